package app.photo.tasks;

import android.graphics.Bitmap;

import c.f.b.b.b.d.d_2;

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
      c.d.a.k builder = c.d.a.c_2.d
        (MirrorPictureActivity.photoContext(activity)).b();
      builder.F = new File(activity.imagePath);
      builder.L = true;
      // Blocks until decoding finishes, so it must run in the background.
      Bitmap bmBackground = (Bitmap) builder.c(
        MirrorPictureActivity.screenMetrics(activity).widthPixels,
              MirrorPictureActivity.displayMetrics(activity).heightPixels)
              .get();
      Bitmap forBlur = d_2.a(bmBackground,
              25, false);
      activity.mirrorView.setBlurredBackground(forBlur);
      MirrorPictureActivity.selectMirror(activity ,activity.adapter.selectedPosition);
      MirrorPictureActivity.loadHandler(activity).post(new MirrorImageUpdateTask(MirrorImageLoadTask.this,bmBackground));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
