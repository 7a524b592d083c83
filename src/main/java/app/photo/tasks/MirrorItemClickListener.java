/*
 * Click handler that passes only the clicked position to MirrorPictureActivity.selectMirror; the
 * adapter argument is not used.
 */
package app.photo.tasks;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.adapter.RecyclerAdapter;

import com.raldevia.youth.activity.MirrorPictureActivity;

/**
 * Selects the mirror for the clicked item
 */
public class MirrorItemClickListener implements RecyclerAdapter.OnItemClickListener {
  public final MirrorPictureActivity activity;

  public MirrorItemClickListener(MirrorPictureActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(RecyclerView.Adapter<?> adapter, int position) {
    MirrorPictureActivity.selectMirror(activity,position);
  }
}
