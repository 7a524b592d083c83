/*
 * On confirm, shows a loading dialog and submits BitmapSaveTask to the shared executor; saveCopy
 * decides whether that task also adds the file to the media store. Declining finishes the activity
 * without saving.
 */
package app.photo.tasks;

import app.ActionNames;
import app.dialog.ChoiceDialog;
import app.dialog.LoadingDialog;

import com.raldevia.youth.activity.LayerPictureActivity;

/**
 * Listener that is notified of the choice made in the save dialog
 */
public class SaveDialogListener implements ChoiceDialog.ChoiceCallback {
  public final LayerPictureActivity activity;
  public final boolean saveCopy;

  public SaveDialogListener(LayerPictureActivity activity, boolean saveCopy) {
    this.activity = activity;
    this.saveCopy = saveCopy;
  }

  @Override public void onChoice(boolean save) {
    if (save) {
      // The dialog is created once and kept on the activity, so repeated confirms reuse it.
      if (activity.loadingDialog == null) {
        activity.loadingDialog = new LoadingDialog(LayerPictureActivity.contextFrom(
                activity));
      }
      activity.loadingDialog.show();
      ActionNames.EXECUTOR.submit(new BitmapSaveTask(SaveDialogListener.this));
    } else {
      activity.finish();
    }
  }
}
