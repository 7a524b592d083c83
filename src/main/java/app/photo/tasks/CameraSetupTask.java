/*
 * Runnable that shows CameraActivity's result controls through its static accessor.
 */
package app.photo.tasks;

import com.raldevia.youth.activity.CameraActivity;

public class CameraSetupTask implements Runnable {
  public final CameraActivity activity;

  public CameraSetupTask(CameraActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    CameraActivity.accessShowResultControls(activity);
  }
}
