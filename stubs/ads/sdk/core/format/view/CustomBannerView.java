package ads.sdk.core.format.view;

import android.content.Context;
import android.widget.FrameLayout;

import ads.sdk.core.format.listener.AdEventCallback;

import standin.AdNetwork;

/** Stand-in for the maker's house banner: mode 1 is the tall banner, 0 the plain one. */
public class CustomBannerView extends FrameLayout
{
	public final int mode;
	public AdEventCallback listener;

	public CustomBannerView(Context context, int mode)
	{
		super(context);

		this.mode = mode;
	}

	public void setAdListener(AdEventCallback listener)
	{
		this.listener = listener;
	}

	public void loadAd()
	{
		AdNetwork.load(getContext(), () -> { AdNetwork.fill(this, mode == 1 ? 100 : 50); listener.onRendered(null); }, listener::onFail);
	}
}
