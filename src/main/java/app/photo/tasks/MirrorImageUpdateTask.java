/*
 * Runs on the handler after MirrorImageLoadTask. When that load failed, bitmap is null, so the
 * preview is cleared and the progress view is still hidden.
 */
package app.photo.tasks;

import android.graphics.Bitmap;
import android.view.View;

import com.raldevia.youth.activity.MirrorPictureActivity;

public class MirrorImageUpdateTask implements Runnable {
  public final MirrorImageLoadTask holder;
  public final Bitmap bitmap;

  public MirrorImageUpdateTask(MirrorImageLoadTask holder, Bitmap bitmap) {
    this.holder = holder;
    this.bitmap = bitmap;
  }

  @Override
  public void run() {
    MirrorPictureActivity.setSourceBitmap(holder.activity,bitmap);
    holder.activity.previewImage.setImageBitmap(bitmap);
    holder.activity.progressView.setVisibility(View.GONE);
  }
}
