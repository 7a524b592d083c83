package app.photo.tasks;

import app.ActionNames;

import com.google.android.cameraview.CameraView;
import com.raldevia.youth.activity.CameraActivity;

/**
 * Class that holds the picture-taken callback functionality
 */
public class CameraPictureCallback extends CameraView.a_2 {
  public final CameraActivity activity;

  public CameraPictureCallback(CameraActivity activity) {
    this.activity = activity;
  }

  /**
   * Stops the camera preview and moves the file write off the callback thread.
   */
  @Override public void a( CameraView cameraView, final byte[] data) {
    cameraView.c();
    ActionNames.EXECUTOR.submit(new PhotoSaveTask(CameraPictureCallback.this,data));
  }
}
