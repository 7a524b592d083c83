package c.f.b.b.a;

import android.content.Context;

import standin.AdNetwork;

/**
 * Stand-in for the mobile-ads SDK's interstitial; a_5, the SDK's inner ad, is the ad itself.
 */
public class f
{
	public final f a_5 = this;
	public final Context context;
	public String unitId;
	public a_2 listener;
	public boolean loaded;

	public f(Context context)
	{
		this.context = context;
	}

	public void a(String unitId)
	{
		this.unitId = unitId;
	}

	public void a(a_2 listener)
	{
		this.listener = listener;
	}

	public void a(c_2 request)
	{
		AdNetwork.load(context, () -> { loaded = true; listener.onAdLoaded(); }, () -> listener.onAdFailedToLoad(AdNetwork.NETWORK_ERROR));
	}

	public boolean b()
	{
		return loaded;
	}

	public void c()
	{
		loaded = false;
		AdNetwork.show(context, listener::onClose);
	}
}
