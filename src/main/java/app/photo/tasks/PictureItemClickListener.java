/*
 * Loads the clicked picture into the collage, then slides the list out. Both steps share one try
 * block, so if loading throws, the list stays on screen.
 */
package app.photo.tasks;

import androidx.recyclerview.widget.RecyclerView;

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

  @Override public void onItemClick(RecyclerView.Adapter<?> adapter, int position)  {
    try {
      LayerPictureActivity.accessLoadImage(activity,activity.adapter.getItem(position), false);
      LayerPictureActivity.accessSlideOutView(activity,activity.recyclerView);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
