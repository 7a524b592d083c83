/*
 * Glide listener that hands a decoded bitmap to the LayerPictureActivity handler, where
 * BitmapPostTask applies it to the collage view as a photo or non-photo layer.
 */
package app.photo.tasks;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.raldevia.youth.activity.LayerPictureActivity;

public class BitmapLoadListener implements RequestListener<Bitmap> {
  public final LayerPictureActivity activity;
  public final boolean isPhoto;

  public BitmapLoadListener(LayerPictureActivity activity, boolean isPhoto) {
    this.activity = activity;
    this.isPhoto = isPhoto;
  }

  @Override
  public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                   DataSource dataSource, boolean isFirstResource) {
    // Returning false leaves Glide's own handling of the target in place.
    LayerPictureActivity.getHandler(activity).post(new BitmapPostTask(BitmapLoadListener.this,resource));
    return false;
  }

  @Override
  public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
    // A failed load posts nothing, so the collage keeps its current layer.
    return false;
  }
}
