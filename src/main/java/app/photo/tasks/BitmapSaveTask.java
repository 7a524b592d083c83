package app.photo.tasks;

import android.graphics.Bitmap;

import app.util.PhotoUtils;

import com.raldevia.youth.activity.LayerPictureActivity;

import java.io.File;

public class BitmapSaveTask implements Runnable {
  public final SaveDialogListener holder;

  public BitmapSaveTask(SaveDialogListener holder) {
    this.holder = holder;
  }

  /**
   * Runs off the UI thread; the finish step is posted even if saving throws, so the dialog always
   * closes.
   */
  @Override
  public void run() {
    try {
      // Generate final collage image
      Bitmap finalCollage = PhotoUtils.drawToBitmap(holder.activity.collageView);

      // Save the bitmap to file
      File outputFile = new File(holder.activity.outputPath);
      PhotoUtils.savePng(finalCollage,outputFile);

      // Add the saved file to the media store if requested
      if (holder.saveCopy) {
        PhotoUtils.addToMediaStore(LayerPictureActivity.contextOf(holder.activity), outputFile);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    LayerPictureActivity.getHandler(holder.activity).post(new DismissAndFinishTask(BitmapSaveTask.this));
  }
}
