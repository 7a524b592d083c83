/*
 * Animator listener that sets the given view to GONE when the animation ends, so the view stops
 * taking layout space.
 */
package app.photo.tasks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.raldevia.youth.activity.LayerPictureActivity;

/**
 * Hides a view once the animation has finished
 */
public class HideViewOnAnimationEnd extends AnimatorListenerAdapter {
  public final View view;

  public HideViewOnAnimationEnd(LayerPictureActivity activity,View view) {
    this.view = view;
  }

  @Override public void onAnimationEnd(Animator animation) {
    view.setVisibility(View.GONE);
  }
}
