/*
 * Runnable, posted on the activity handler, that sets the loaded bitmap as a collage layer using
 * the listener's isPhoto flag.
 */
package app.photo.tasks;

import android.graphics.Bitmap;

public class BitmapPostTask implements Runnable {
  public final BitmapLoadListener holder;
  public final Bitmap bitmap;

  public BitmapPostTask(BitmapLoadListener holder, Bitmap bitmap) {
    this.holder = holder;
    this.bitmap = bitmap;
  }

  @Override
  public void run() {
    holder.activity.collageView.setLayerBitmap(bitmap,holder.isPhoto);
  }
}
