package app.photo.tasks;

import android.graphics.Bitmap;

import app.util.PhotoUtils;

import com.bumptech.glide.Glide;
import com.raldevia.youth.activity.MirrorPictureActivity;

import java.io.File;

public class MirrorImageLoadTask implements Runnable {
  public final MirrorPictureActivity activity;

  public MirrorImageLoadTask(MirrorPictureActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    try {
      // Loads the photo scaled to the screen width and height, blurs a copy with radius 25 and
      // selects the current mirror before the UI update.
      // Blocks until decoding finishes, so it must run in the background.
      Bitmap bmBackground = Glide.with
        (MirrorPictureActivity.photoContext(activity)).asBitmap().load(new File(activity.imagePath)).submit(
        MirrorPictureActivity.screenMetrics(activity).widthPixels,
              MirrorPictureActivity.displayMetrics(activity).heightPixels)
              .get();
      activity.mirrorView.setBlurredBackground(PhotoUtils.blur(bmBackground, 25, false));
      MirrorPictureActivity.selectMirror(activity ,activity.adapter.selectedPosition);
      MirrorPictureActivity.loadHandler(activity).post(new MirrorImageUpdateTask(MirrorImageLoadTask.this,bmBackground));
    } catch (Exception e) {
      e.printStackTrace();
      MirrorPictureActivity.loadHandler(activity).post(new MirrorImageUpdateTask(MirrorImageLoadTask.this, null));
    }
  }
}
