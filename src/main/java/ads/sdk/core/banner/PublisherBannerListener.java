package ads.sdk.core.banner;

import com.rendavio.libs.view.InterestView;

/**
 * Shows the loaded Ad Manager banner in the slot; a failed load moves on to the next item.
 */
public class PublisherBannerListener extends AdMobBannerListener
{
	public PublisherBannerListener(InterestView view)
	{
		super(view);
	}

	@Override
	public void onAdLoaded()
	{
		// Same as the parent, but puts the publisher banner, not the AdMob one, in the slot.
		view.removeAllViews();
		view.addView(view.publisherBanner);
	}
}
