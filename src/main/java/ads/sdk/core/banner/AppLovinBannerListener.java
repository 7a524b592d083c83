package ads.sdk.core.banner;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.rendavio.libs.view.InterestView;

/**
 * The AppLovin banner is in the slot from the start of its load; a failed load moves on.
 */
public class AppLovinBannerListener implements AppLovinAdLoadListener
{
	public final InterestView view;

	public AppLovinBannerListener(InterestView view)
	{
		this.view = view;
	}

	/**
	 * Nothing to do here, since the view sits in the slot from the start of its load.
	 */
	@Override
	public void adReceived(AppLovinAd ad)
	{
	}

	@Override
	public void failedToReceiveAd(int errorCode)
	{
		// Any error code has the same effect.
		view.scheduleAdvance();
	}
}
