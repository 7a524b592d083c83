package ads.sdk.core.banner;

import com.rendavio.libs.view.InterestView;

/**
 * Moves the banner slot on to its next item.
 */
public class AdvanceRunnable implements Runnable
{
	public final InterestView view;

	public AdvanceRunnable(InterestView view)
	{
		this.view = view;
	}

	@Override
	public void run()
	{
		// A Runnable, so the move can be posted and run later instead of inline.
		InterestView.accessMoveToNextItem(view);
	}
}
