/*
 * Runnable that opens the home screen through InitActivity's static openHome.
 */
package app.photo.tasks;

import com.raldevia.youth.activity.InitActivity;

public class InitSetupTask implements Runnable {
  public final InitActivity activity;

  public InitSetupTask(InitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    InitActivity.openHome(activity);
  }
}
