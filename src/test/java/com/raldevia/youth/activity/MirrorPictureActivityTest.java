/*
 * Checks the mirror-frame editor. The photo in the intent is loaded on the shared executor while a
 * progress view shows, then shown sharp over a blurred copy inside the first frame. Choosing
 * another frame redraws the picture through that frame's matte. Save writes the framed picture,
 * broadcasts its path and adds it to the media scanner.
 */
package com.raldevia.youth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ActionNames;

import app.util.PhotoUtils;

import com.raldevia.youth.Host;
import com.raldevia.youth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MirrorPictureActivityTest
{
	/**
	 * Frame colours the tests probe for: GOLD is at the left edge of the first frame, PINK is in
	 * the corner of the second.
	 */
	static final int GOLD = 0xFFFFC107, PINK = 0xFFEC407A;

	/** Opens the editor on a photo whose left half is black and right half white. */
	MirrorPictureActivity open() throws Exception
	{
		// Pixel i lies in column i % 64, so columns 0 to 31 are black and 32 to 63 white. For
		// example, i = 100 is column 36, which is white.
		int[] pixels = new int[64 * 64];

		for(int i = 0; i < pixels.length; i++)
			pixels[i] = i % 64 < 32 ? 0xFF000000 : 0xFFFFFFFF;

		Bitmap photo = Bitmap.createBitmap(pixels, 64, 64, Bitmap.Config.ARGB_8888);
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
		CountDownLatch loading = new CountDownLatch(1);

		PhotoUtils.savePng(photo, file);

		ActionNames.EXECUTOR.submit(() -> loading.await(10, TimeUnit.SECONDS));   // holds the load until the progress view is seen

		Intent intent = new Intent().putExtra(ActionNames.EXTRA_PATH, file.getPath());
		MirrorPictureActivity mirror = Robolectric.buildActivity(MirrorPictureActivity.class, intent).setup().get();

		// While the latch holds, the progress view must be visible. Releasing the latch lets the
		// load finish, after which progress hides and a frame is set.
		assertEquals(View.VISIBLE, mirror.progressView.getVisibility());
		loading.countDown();
		Host.until(() -> mirror.progressView.getVisibility() == View.GONE && mirror.mirrorView.frame != null);

		return mirror;
	}

	@Test
	public void openingShowsThePhotoOverItsBlurredCopyInTheFirstFrame() throws Exception
	{
		MirrorPictureActivity mirror = open();
		Bitmap shown = ((BitmapDrawable) mirror.previewImage.getDrawable()).getBitmap();
		Bitmap blurred = mirror.mirrorView.background;
		int middle = blurred.getWidth() / 2, row = blurred.getHeight() / 2;

		// The preview shows the untouched source, so 10 px either side of the middle is still pure
		// black and pure white. At the same points the blur has mixed the two in the background.
		assertEquals(mirror.sourceBitmap, shown);
		assertEquals(0xFF000000, shown.getPixel(middle - 10, row));
		assertEquals(0xFFFFFFFF, shown.getPixel(middle + 10, row));
		assertNotEquals(0xFF000000, blurred.getPixel(middle - 10, row));
		assertNotEquals(0xFFFFFFFF, blurred.getPixel(middle + 10, row));
		assertEquals(0, mirror.adapter.selectedPosition);

		// Drawn in the first frame, the view shows gold 2 px from its left edge and the picture at
		// its centre.
		Bitmap frame = PhotoUtils.drawToBitmap(mirror.mirrorView);

		assertEquals(GOLD, frame.getPixel(2, frame.getHeight() / 2));
		assertNotEquals(GOLD, frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2));
	}

	@Test
	public void choosingAFrameDrawsItThroughItsMatteAndBackCloses() throws Exception
	{
		MirrorPictureActivity mirror = open();

		((RecyclerView) mirror.findViewById(R.id.mirror_list)).getChildAt(1).performClick();
		// A frame change loads asynchronously, so the wait covers both the selection and the new
		// frame bitmap, which is pink at (0, 0).
		Host.until(() -> mirror.adapter.selectedPosition == 1 && mirror.mirrorView.frame.getPixel(0, 0) == PINK);

		Bitmap frame = PhotoUtils.drawToBitmap(mirror.mirrorView);

		// The pink matte covers the corner (1, 1), but at 2 px from the left edge, mid height, the
		// picture shows through, unlike with the gold frame.
		assertEquals(PINK, frame.getPixel(1, 1));
		assertNotEquals(PINK, frame.getPixel(2, frame.getHeight() / 2));

		mirror.findViewById(R.id.iv_back).performClick();
		assertTrue(mirror.isFinishing());
	}

	@Test
	public void saveWritesTheFramedPictureBroadcastsItAndAddsItToTheMediaStore() throws Exception
	{
		MirrorPictureActivity mirror = open();

		mirror.findViewById(R.id.iv_save).performClick();
		// Save shows the progress view while it works in the background and hides it when done.
		assertEquals(View.VISIBLE, mirror.progressView.getVisibility());
		Host.until(() -> mirror.progressView.getVisibility() == View.GONE);

		String path = mirror.outputFile.getPath();
		Bitmap saved = Host.decode(path);
		List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		Intent sent = broadcasts.get(broadcasts.size() - 1);

		// The file has the container's width, and the black/white split survives: red is below 20
		// left of centre and above 235 right of it.
		assertEquals(mirror.findViewById(R.id.container).getWidth(), saved.getWidth());
		assertEquals(GOLD, saved.getPixel(2, saved.getHeight() / 2));
		assertTrue(Color.red(saved.getPixel(saved.getWidth() / 2 - 20, saved.getHeight() / 2)) < 20);
		assertTrue(Color.red(saved.getPixel(saved.getWidth() / 2 + 20, saved.getHeight() / 2)) > 235);
		// The newest broadcast uses the package name as its action and carries the saved path
		// under EXTRA_IMAGE_PATH.
		assertEquals(mirror.getPackageName(), sent.getAction());
		assertEquals(path, sent.getStringExtra(ActionNames.EXTRA_IMAGE_PATH));
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
	}
}
