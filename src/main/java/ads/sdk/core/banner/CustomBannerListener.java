package ads.sdk.core.banner;

import ads.sdk.core.format.listener.AdEventCallback;

import com.applovin.sdk.AppLovinAd;
import com.rendavio.libs.view.InterestView;

/**
 * The custom banner is in the slot from the start of its load; a failed load moves on.
 */
public class CustomBannerListener implements AdEventCallback
{
	public final InterestView view;

	public CustomBannerListener(InterestView view)
	{
		this.view = view;
	}

	/**
	 * Nothing to do here, since the banner is in the slot from the start of its load.
	 */
	@Override
	public void onRendered(AppLovinAd ad)
	{
	}

	@Override
	public void onFail()
	{
		// The failure carries no detail; every failure has the same effect.
		view.scheduleAdvance();
	}
}
