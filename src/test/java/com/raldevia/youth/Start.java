package com.raldevia.youth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (not part of the test suite; the README's start command runs it): Robolectric, the
 * host here, starts the launcher activity, lets the splash's 1000 ms pass, starts the activity
 * it opens, prints that activity's name and writes a PNG of its screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void start() throws Exception
	{
		App app = (App) RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = start(launch);

		// Lets the splash's one-second delay run out, so that it starts its next activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

		// Robolectric only records the started intent, so the activity it names has to be built
		// here.
		Activity shown = start(shadowOf(splash).getNextStartedActivity());

		System.out.println("Showing: " + shown.getClass().getName());

		View screen = shown.getWindow().getDecorView();
		Bitmap png = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);

		screen.draw(new android.graphics.Canvas(png));

		// Throws if the target directory does not exist, since the path is relative to the working
		// directory.
		try(FileOutputStream out = new FileOutputStream("target/start.png"))
		{
			png.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** The host's part: the activity that an intent names, created and shown. */
	public static Activity start(Intent intent) throws Exception
	{
		// The intent must name a component. An implicit intent has a null component and fails
		// here.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);

		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
