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
  public final int position;

  public MediaScanTask(MirrorPictureActivity activity, int position) {
    this.activity = activity;
    this.position = position;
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
      // Only position 1 also hands the file to the extra step; every other position skips it.
      if (position != 0) {
        if (position == 1) {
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
