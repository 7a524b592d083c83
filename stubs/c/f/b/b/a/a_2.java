package c.f.b.b.a;

/** Stand-in for the mobile-ads SDK's ad listener. */
public abstract class a_2
{
	public void onAdLoaded()
	{
	}

	public void onAdFailedToLoad(int errorCode)
	{
	}

	public void onClose()
	{
	}
}
