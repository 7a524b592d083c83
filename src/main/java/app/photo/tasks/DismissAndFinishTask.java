/*
 * Posted by BitmapSaveTask even when saving threw. It dismisses the loading dialog if there is
 * one, shows the saved toast and finishes the activity.
 */
package app.photo.tasks;

import app.util.AppUtils;

import com.raldevia.youth.R;

public class DismissAndFinishTask implements Runnable {
  public final BitmapSaveTask holder;

  public DismissAndFinishTask(BitmapSaveTask holder) {
    this.holder = holder;
  }

  @Override
  public void run() {
    if (holder.holder.activity.loadingDialog != null) {
      holder.holder.activity.loadingDialog.dismiss();
    }
    AppUtils.showToast(holder.holder.activity.getString(R.string.saved));
    holder.holder.activity.finish();
  }
}
