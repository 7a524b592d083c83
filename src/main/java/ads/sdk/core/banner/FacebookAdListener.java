package ads.sdk.core.banner;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.rendavio.libs.view.InterestView;

/**
 * The Facebook banner is in the slot from the start of its load; a failed load moves on.
 */
public class FacebookAdListener extends AbstractAdListener
{
	public final InterestView view;

	public FacebookAdListener(InterestView view)
	{
		this.view = view;
	}

	/**
	 * Only errors matter here; a loaded banner is already in the slot.
	 */
	@Override
	public void onError(Ad ad, AdError error)
	{
		view.scheduleAdvance();
	}
}
