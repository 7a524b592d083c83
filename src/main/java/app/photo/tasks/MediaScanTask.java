package app.photo.tasks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import app.ActionNames;

import app.util.PhotoUtils;

import com.raldevia.youth.R;
import com.raldevia.youth.activity.MirrorPictureActivity;

public class MediaScanTask implements Runnable {
  public final MirrorPictureActivity activity;
  public final int mode;

  public MediaScanTask(MirrorPictureActivity activity, int mode) {
    this.activity = activity;
    this.mode = mode;
  }

  /**
   * Renders the container view to the output file, then broadcasts its path; nothing is sent if
   * saving failed.
   */
  @Override
  public void run() {
    try {
      View view = activity.findViewById(R.id.container);
      Bitmap save = PhotoUtils.drawToBitmap(view);
      PhotoUtils.savePng(save, activity.outputFile);
      activity.sendBroadcast(new Intent(activity.getPackageName())
              .putExtra(ActionNames.EXTRA_IMAGE_PATH, activity.outputFile.getAbsolutePath()));
      // Only mode 1 also adds the file to the media store; every other mode skips it.
      if (mode != 0) {
        if (mode == 1) {
          PhotoUtils.addToMediaStore(MirrorPictureActivity.scanContext(
                  activity), activity.outputFile);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    MirrorPictureActivity.saveHandler(activity).post(new HideProgressTask(MediaScanTask.this));
  }
}
