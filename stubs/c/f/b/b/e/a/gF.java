package c.f.b.b.e.a;

import android.content.Context;

/** Stand-in for the mobile-ads SDK's initialisation: keeps the app id it was given. */
public class gF
{
	public static final gF INSTANCE = new gF();

	public String appId;

	public static gF a()
	{
		return INSTANCE;
	}

	public void a(Context context, String appId, Object settings)
	{
		this.appId = appId;
	}
}
