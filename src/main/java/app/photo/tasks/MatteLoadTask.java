/*
 * Loads an adapter item's icon and its matching matte image through Glide, then passes both to the
 * mirror view. Both get() calls block until decoding finishes.
 */
package app.photo.tasks;

import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.raldevia.youth.activity.MirrorPictureActivity;

public class MatteLoadTask implements Runnable {
  public final MirrorPictureActivity activity;
  public final int position;

  public MatteLoadTask(MirrorPictureActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void run() {
    try {
      String imagePath = activity.adapter.getItem(position).toString();
      String matteImage = imagePath.replaceAll("icons", "matte");
      // The dot index comes from imagePath but is applied to matteImage; this lines up because
      // "icons" and "matte" have the same length. Example: .../icons/m1.png becomes
      // .../matte/m1s.png.
      String sample = matteImage.substring(0, imagePath.lastIndexOf(".")) + "s.png";
      Bitmap bmBackground = Glide.with
        (MirrorPictureActivity.iconContext(activity)).asBitmap().load(Uri.parse(imagePath)).submit().get();
      Bitmap bmMatte = Glide.with
              (MirrorPictureActivity.matteContext(activity)).asBitmap().load(Uri.parse(sample)).submit().get();
      activity.mirrorView.setFrame(bmMatte, bmBackground);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
