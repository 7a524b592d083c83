package ads.sdk.core;

import android.app.Application;
import android.content.Context;

/**
 * Set up once by the application; keeps its context for the settings store and the helpers.
 */
public class ActiveSessions
{
	/**
	 * Null until init runs; the settings store and the toast helper both read it.
	 */
	public static Context context;

	public static void init(Application application, String appKey, Class<?> splash, String facebookAppId, int a, int b, int c, int d)
	{
		// The application context, not an activity, so it stays valid across screens.
		context = application.getApplicationContext();
	}
}
