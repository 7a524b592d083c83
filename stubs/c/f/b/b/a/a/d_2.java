package c.f.b.b.a.a;

import android.content.Context;

/** Stand-in for the mobile-ads SDK's rewarded ad: loads and shows as the interstitial does. */
public class d_2 extends c.f.b.b.a.f
{
	public d_2(Context context)
	{
		super(context);
	}
}
