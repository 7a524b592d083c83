/*
 * Checks the launch path: the application must already be the ad SDK's session context, and the
 * launcher intent opens the splash activity, which starts the home screen at exactly 1000 ms of
 * the host's clock and finishes itself.
 */
package com.raldevia.youth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import ads.sdk.core.ActiveSessions;

import com.raldevia.youth.activity.HomeActivity;
import com.raldevia.youth.activity.InitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
	@Test
	public void splashOpensHomeAfterOneSecond() throws Exception
	{
		App app = (App) RuntimeEnvironment.getApplication();

		assertEquals(app, ActiveSessions.context);

		// The uptime is taken before the splash is built, so the clock time that setup uses counts
		// against the 1000 ms.
		long created = SystemClock.uptimeMillis();
		Activity splash = Start.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		ShadowActivity shadow = shadowOf(splash);

		assertEquals(InitActivity.class, splash.getClass());

		// Showing the splash takes a few frames of the host's clock.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999 - (SystemClock.uptimeMillis() - created)));
		// Idling for 999 ms minus the time setup used lands 1 ms short of the deadline. For
		// example, 16 ms of setup gives an idle of 983 ms, so nothing may have started yet.
		assertNull(shadow.getNextStartedActivity());

		// This last millisecond crosses the 1000 ms mark, so exactly then the home intent must
		// appear and the splash must be finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		Intent home = shadow.getNextStartedActivity();

		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		assertEquals(true, splash.isFinishing());
	}
}
