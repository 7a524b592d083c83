package app.photo.tasks;

import android.graphics.Bitmap;

import c.d.a.c.b.A;

import com.raldevia.youth.activity.LayerPictureActivity;

public class BitmapLoadListener implements c.d.a.g.g {
  public final LayerPictureActivity activity;
  public final boolean saveCopy;

  public BitmapLoadListener(LayerPictureActivity activity, boolean saveCopy) {
    this.activity = activity;
    this.saveCopy = saveCopy;
  }

  /**
   * Load succeeded: the result is posted to the UI thread; returning false lets the image loader
   * continue its own handling.
   */
  @Override
  public boolean a(Object o, Object o2, c.d.a.g.a.h target,
                   c.d.a.c.a_2 dataSource, boolean b) {
    final Bitmap bitmap = (Bitmap) o;
    LayerPictureActivity.getHandler(activity).post(new BitmapPostTask(BitmapLoadListener.this,bitmap));
    return false;
  }

  /**
   * Load failures are not handled here and are passed back by returning false.
   */
  @Override
  public boolean a(A e, Object o, c.d.a.g.a.h target, boolean b) {
    return false;
  }
}
