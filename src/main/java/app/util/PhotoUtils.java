package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.facebook.appevents.AppEventsLogger;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's static helpers: permissions, the gallery picker, picture files and the event report.
 */
public class PhotoUtils
{
	/** True when every permission is granted. */
	public static boolean hasPermissions(Context context, String[] permissions)
	{
		// An empty array gives true.
		for(String permission: permissions)
			if(context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
				return false;

		return true;
	}

	/** Opens the gallery picker; the picture comes back to onActivityResult as request 1001. */
	public static void pickFromGallery(Activity activity)
	{
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1001);
	}

	/** The file path of a picked picture: a file Uri's path, else the media store's DATA column. */
	public static String getRealPath(Context context, Uri uri)
	{
		// A file Uri already carries the path, so the media store is not queried.
		if("file".equals(uri.getScheme()))
			return uri.getPath();

		// The cursor is closed on every path. A null cursor, or one with no rows, gives null.
		try(Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null))
		{
			return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
		}
	}

	/** Draws a view, as it is laid out, into a new bitmap. */
	public static Bitmap drawToBitmap(View view)
	{
		// The view must be laid out; a width or height of 0 makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

		view.draw(new Canvas(bitmap));

		return bitmap;
	}

	public static void savePng(Bitmap bitmap, File file) throws Exception
	{
		// The stream is closed even when compress fails.
		try(FileOutputStream out = new FileOutputStream(file))
		{
			// PNG is lossless, so the quality value has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Adds the file to the media store. */
	public static void addToMediaStore(Context context, File file)
	{
		MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
	}

	/**
	 * Box blur, one horizontal and one vertical pass over radius pixels each side; reuse writes into
	 * the given bitmap when it is mutable, otherwise into a copy.
	 */
	public static Bitmap blur(Bitmap bitmap, int radius, boolean reuse)
	{
		// The returned bitmap is always mutable, since setPixels needs that.
		Bitmap out = reuse && bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
		int w = out.getWidth(), h = out.getHeight();
		// All pixels are processed in one array, row by row, w per row.
		int[] pixels = new int[w * h];

		out.getPixels(pixels, 0, w, 0, 0, w, h);
		// Horizontal pass: each row is w long, h rows, neighbours 1 apart, rows w apart.
		blurLines(pixels, w, h, 1, w, radius);
		// Vertical pass over the same array: each column is h long, w columns, neighbours w apart,
		// columns 1 apart.
		blurLines(pixels, h, w, w, 1, radius);
		out.setPixels(pixels, 0, w, 0, 0, w, h);

		return out;
	}

	/**
	 * Averages each of the lines (count of them, length long) over a window of radius pixels each
	 * side, kept as a running sum per channel while the window slides.
	 */
	public static void blurLines(int[] pixels, int length, int count, int step, int lineStep, int radius)
	{
		// The current line is copied out, because pixels is overwritten while the window still
		// needs the original values.
		int[] line = new int[length], sum = new int[4];

		for(int l = 0; l < count; l++)
		{
			int start = l * lineStep;

			for(int i = 0; i < length; i++)
				line[i] = pixels[start + i * step];

			// Each line starts its own sum.
			java.util.Arrays.fill(sum, 0);

			// The window for i = 0 covers pixels 0 through radius, clipped at the line end.
			for(int j = 0; j <= Math.min(length - 1, radius); j++)
				addPixel(sum, line[j], 1);

			for(int i = 0; i < length; i++)
			{
				// Pixels in the window after clipping at both ends. For length 10 and radius 2: i
				// = 0 gives 3, i = 5 gives 5, i = 9 gives 3.
				int n = Math.min(length - 1, i + radius) - Math.max(0, i - radius) + 1;

				// Channel c sits in bits c*8; 3 is alpha. Each average is at most 255, so the
				// channels never overlap.
				pixels[start + i * step] = (sum[3] / n) << 24 | (sum[2] / n) << 16 | (sum[1] / n) << 8 | sum[0] / n;

				// Slides the window for i + 1: adds its new right pixel here, then drops pixel i -
				// radius below.
				if(i + radius + 1 < length)
					addPixel(sum, line[i + radius + 1], 1);

				if(i - radius >= 0)
					addPixel(sum, line[i - radius], -1);
			}
		}
	}

	public static void addPixel(int[] sum, int pixel, int sign)
	{
		// The unsigned shift and the mask take each byte as 0 to 255. A sign of -1 removes a pixel
		// from the sum.
		for(int c = 0; c < 4; c++)
			sum[c] += sign * ((pixel >>> (c * 8)) & 0xff);
	}

	/** Reports an event with its value through the app-events logger. */
	public static void logEvent(Context context, String event, String value)
	{
		Bundle parameters = new Bundle();

		// The value always goes under the parameter name "value".
		parameters.putString("value", value);

		AppEventsLogger.newLogger(context).logEvent(event, parameters);
	}
}
