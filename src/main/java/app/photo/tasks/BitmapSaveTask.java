package app.photo.tasks;

import android.graphics.Bitmap;

import c.f.b.b.b.d.d_2;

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
      // 1. Generate final collage image
      Bitmap finalCollage = d_2.a(holder.activity.collageView);

      // 2. Save the bitmap to file
      File outputFile = new File(holder.activity.outputPath);
      d_2.a(finalCollage,outputFile);

      // 3. Pass the saved file on with the activity context if requested
      if (holder.saveCopy) {
        d_2.a(LayerPictureActivity.contextOf(holder.activity), outputFile);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    LayerPictureActivity.getHandler(holder.activity).post(new DismissAndFinishTask(BitmapSaveTask.this));
  }
}
