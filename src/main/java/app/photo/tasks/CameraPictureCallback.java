/*
 * Stops the camera once a picture arrives and submits the captured bytes to PhotoSaveTask on the
 * shared executor, so the file write does not run on the callback thread.
 */
package app.photo.tasks;

import app.ActionNames;

import com.google.android.cameraview.CameraView;
import com.raldevia.youth.activity.CameraActivity;

/**
 * Class that holds the picture-taken callback functionality
 */
public class CameraPictureCallback extends CameraView.Callback {
  public final CameraActivity activity;

  public CameraPictureCallback(CameraActivity activity) {
    this.activity = activity;
  }

  @Override public void onPictureTaken( CameraView cameraView, final byte[] data) {
    cameraView.stop();
    ActionNames.EXECUTOR.submit(new PhotoSaveTask(CameraPictureCallback.this,data));
  }
}
