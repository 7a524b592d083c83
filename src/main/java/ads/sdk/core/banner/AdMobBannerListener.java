package ads.sdk.core.banner;

import com.google.android.gms.ads.AdListener;
import com.rendavio.libs.view.InterestView;

/**
 * Shows the loaded AdMob banner in the slot; a failed load moves on to the next item.
 */
public class AdMobBannerListener extends AdListener
{
	public final InterestView view;

	public AdMobBannerListener(InterestView view)
	{
		this.view = view;
	}

	@Override
	public void onAdLoaded()
	{
		// Clears whatever the slot held before, so only the loaded banner stays.
		view.removeAllViews();
		view.addView(view.gmsBanner);
	}

	@Override
	public void onAdFailedToLoad(int errorCode)
	{
		// A failed load never leaves the slot stuck on this item; the slot moves on.
		view.scheduleAdvance();
	}
}
