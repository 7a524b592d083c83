/*
 * Writes captured camera bytes to a uniquely named file in the external cache directory and
 * records its path as photoPath. It then posts the activity's show-controls runnable.
 */
package app.photo.tasks;

import com.raldevia.youth.activity.CameraActivity;

import app.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;

public class PhotoSaveTask implements Runnable {
  public final CameraPictureCallback holder;
  public final byte[] data;

  public PhotoSaveTask(CameraPictureCallback holder, byte[] data) {
    this.holder = holder;
    this.data = data;
  }

  @Override
  public void run() {
    try {
      FileOutputStream outputStream = null;
      File capturedImage = null;
      try {
        capturedImage = new File(holder.activity.getExternalCacheDir(),
                AppUtils.generateUniqueId());
        // With null data, no file is written and photoPath keeps its earlier value.
        if (data != null) {
          outputStream = new FileOutputStream(capturedImage);
          outputStream.write(data);
          holder.activity.photoPath = capturedImage.getAbsolutePath();
        }
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        // The stream is closed in finally so it is released even when the write throws.
        try {
          if (outputStream != null) {
            outputStream.close();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Posted after either outcome, so the controls return even when saving failed.
    holder.activity.handler.post(CameraActivity.accessShowControlsRunnable(holder.activity));
  }
}
