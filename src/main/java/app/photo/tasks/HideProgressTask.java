/*
 * Posted after MediaScanTask's save attempt, so the progress view is hidden whether saving
 * succeeded or failed.
 */
package app.photo.tasks;

import android.view.View;

public class HideProgressTask implements Runnable {
  public final MediaScanTask holder;

  public HideProgressTask(MediaScanTask holder) {
    this.holder = holder;
  }

  @Override
  public void run() {
    holder.activity.progressView.setVisibility(View.GONE);
  }
}
