package app.photo.tasks;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import app.widget.adapter.RecyclerAdapter;

import com.raldevia.youth.activity.LayerPictureActivity;

/**
 * Loads the selected picture into the main view and slides out the list
 */
public class PictureItemClickListener implements
  RecyclerAdapter.OnItemClickListener {
  public final LayerPictureActivity activity;

  public PictureItemClickListener(LayerPictureActivity activity) {
    this.activity = activity;
  }

  /**
   * Loads the clicked picture into the main view and then slides the list away; errors such as a
   * bad position are only logged.
   */
  @Override public void onItemClick(RecyclerView.a_2<?> adapter, int position)  {
    try {
      Uri uri = (Uri) activity.adapter.getItem(position);
      LayerPictureActivity.loadImageFor(activity,uri, false);
      LayerPictureActivity.slideOutViewFor(activity,activity.recyclerView);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
