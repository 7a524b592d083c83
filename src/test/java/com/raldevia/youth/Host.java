package com.raldevia.youth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/** Test helper: runs the main thread while the background threads (executor, image loader) work. */
public class Host
{
	/** The picture in a file (the host cannot run BitmapFactory.decodeFile). */
	public static Bitmap decode(String path) throws IOException
	{
		byte[] data = Files.readAllBytes(Paths.get(path));

		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	/**
	 * Polls up to 1000 times, idling the main looper and sleeping 10 ms each round, so it waits
	 * about ten seconds before failing with "timed out".
	 */
	public static void until(BooleanSupplier done) throws InterruptedException
	{
		for(int i = 0; i < 1000 && !done.getAsBoolean(); i++)
		{
			// Runs what the background threads posted to the main thread, so that done can become
			// true.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}

		assertTrue("timed out", done.getAsBoolean());
	}
}
