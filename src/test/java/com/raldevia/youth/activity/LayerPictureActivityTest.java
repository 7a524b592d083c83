/*
 * Exercises the collage editor. A photo path in the intent is loaded in the background and fitted
 * under the stickers, and the sticker panel adds draggable layers. The add-picture popup opens the
 * camera or the gallery and loads their result, the grid button toggles lines, and save or
 * back-with-save writes a PNG. The helpers build a red photo file, open the editor and wait for
 * its photo, render a view to pixels, and click a button of the latest dialog. They idle the main
 * looper so that posted work runs.
 */
package com.raldevia.youth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.ActionNames;

import app.util.PhotoUtils;

import com.raldevia.youth.Host;
import com.raldevia.youth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LayerPictureActivityTest
{
	/**
	 * Opaque red in ARGB, compared with rendered and saved pixels.
	 */
	static final int RED = 0xFFFF0000;

	/** A 40x20 red photo file, as the camera or the gallery gives one. */
	static String photo() throws Exception
	{
		// The photo is twice as wide as it is tall, so fitting it into the view leaves empty bands
		// above and below.
		Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");

		photo.eraseColor(RED);
		PhotoUtils.savePng(photo, file);

		return file.getPath();
	}

	/**
	 * Puts the path in EXTRA_PATH and sets the editor up. With a path it then waits until the
	 * background load has set the collage photo; with null it returns at once, since nothing
	 * loads.
	 */
	static LayerPictureActivity open(String path) throws Exception
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LayerPictureActivity.class);
		LayerPictureActivity collage = Robolectric.buildActivity(LayerPictureActivity.class, intent.putExtra(ActionNames.EXTRA_PATH, path)).setup().get();

		if(path != null)
			Host.until(() -> collage.collageView.photo != null);

		return collage;
	}

	static Bitmap pixels(View view)
	{
		// Renders the view as it currently stands, for pixel checks.
		return PhotoUtils.drawToBitmap(view);
	}

	/** Adds the first sticker through the sticker panel. */
	static void addSticker(LayerPictureActivity collage) throws Exception
	{
		// The style button shows the sticker list. Idling 300 ms of looper time lets its posted
		// work run before a sticker is tapped.
		collage.findViewById(R.id.iv_style).performClick();
		assertEquals(View.VISIBLE, collage.recyclerView.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

		// Tapping the first sticker adds it as a layer off the main thread. Once it is there and
		// another 300 ms has passed, the panel must be hidden again.
		collage.recyclerView.getChildAt(0).performClick();
		Host.until(() -> collage.collageView.layers.size() == 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(View.GONE, collage.recyclerView.getVisibility());
	}

	/** Answers the latest save dialog. */
	static void answer(int button)
	{
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		// Idling runs the work that the click posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void photoFromTheCameraIsFittedUnderEverything() throws Exception
	{
		LayerPictureActivity collage = open(photo());
		Bitmap shown = pixels(collage.collageView);

		// The 40-pixel photo is fitted by width: red reaches both side edges at mid height, while
		// 2 px from the top stays transparent (0), because the view is taller than the photo's 2:1
		// shape needs.
		assertEquals(40, collage.collageView.photo.getWidth());
		assertEquals(RED, shown.getPixel(2, shown.getHeight() / 2));
		assertEquals(RED, shown.getPixel(shown.getWidth() - 2, shown.getHeight() / 2));
		assertEquals(0, shown.getPixel(shown.getWidth() / 2, 2));
		assertFalse(collage.collageView.isEmpty());
	}

	@Test
	public void stickerPanelAddsADraggableLayer() throws Exception
	{
		// The editor is opened without a path and passed through pause and resume before its panel
		// is used. The panel must offer three stickers.
		LayerPictureActivity collage = Robolectric.buildActivity(LayerPictureActivity.class).setup().pause().resume().get();

		assertEquals(3, collage.adapter.getItemCount());

		addSticker(collage);

		View view = collage.collageView;
		// A touch down at the view's centre followed by a move 30 px right and 20 px down must
		// leave the first layer centred at the move point, with a drawn pixel there.
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();

		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x + 30, y + 20, 0));

		assertEquals(x + 30, collage.collageView.centres.get(0).x, 0.1);
		assertEquals(y + 20, collage.collageView.centres.get(0).y, 0.1);
		assertTrue(pixels(view).getPixel((int) x + 30, (int) y + 20) != 0);
	}

	@Test
	public void addPictureOffersCameraAndGalleryAndLoadsTheResult() throws Exception
	{
		LayerPictureActivity collage = open(null);

		// The popup offers the camera and the gallery, and choosing either closes it.
		collage.findViewById(R.id.iv_add_picture).performClick();
		assertTrue(collage.popupMenu.isShowing());

		collage.popupMenu.getContentView().findViewById(R.id.tv_camera).performClick();
		assertEquals(CameraActivity.class.getName(), shadowOf(collage).getNextStartedActivityForResult().intent.getComponent().getClassName());
		assertFalse(collage.popupMenu.isShowing());

		collage.findViewById(R.id.iv_add_picture).performClick();
		collage.popupMenu.getContentView().findViewById(R.id.tv_gallery).performClick();
		assertEquals(1001, shadowOf(collage).getNextStartedActivityForResult().requestCode);

		// A gallery result may carry a path in EXTRA_PATH or a file URI as data, and both must
		// load a photo. The photo is cleared in between so that the second wait sees its own load.
		collage.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra(ActionNames.EXTRA_PATH, photo()));
		Host.until(() -> collage.collageView.photo != null);

		collage.collageView.photo = null;
		collage.onActivityResult(1001, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(photo()))));
		Host.until(() -> collage.collageView.photo != null);
	}

	@Test
	public void gridLinesShowAndHide() throws Exception
	{
		LayerPictureActivity collage = open(null);
		View view = collage.collageView;

		collage.findViewById(R.id.iv_grid).performClick();
		// With the grid on, a white line crosses one third of the width at mid height. With it
		// off, the same pixel is transparent.
		assertEquals(0xFFFFFFFF, pixels(view).getPixel(view.getWidth() / 3, view.getHeight() / 2));

		collage.findViewById(R.id.iv_grid).performClick();
		assertEquals(0, pixels(view).getPixel(view.getWidth() / 3, view.getHeight() / 2));
	}

	@Test
	public void saveWritesThePngAddsItToTheMediaStoreAndCloses() throws Exception
	{
		LayerPictureActivity collage = open(photo());

		// Save asks first. The positive answer writes the PNG in the background, then the screen
		// hands it to the media scanner, shows the saved toast, dismisses the loading dialog and
		// finishes.
		collage.findViewById(R.id.iv_save).performClick();
		answer(AlertDialog.BUTTON_POSITIVE);
		Host.until(collage::isFinishing);

		Bitmap saved = Host.decode(collage.outputPath);

		// The PNG keeps the view's width and the photo's red at the left edge.
		assertEquals(collage.collageView.getWidth(), saved.getWidth());
		assertEquals(RED, saved.getPixel(2, saved.getHeight() / 2));
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(collage.outputPath));
		assertEquals(collage.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
		assertEquals(collage.loadingDialog, ShadowAlertDialog.getLatestDialog());
		assertFalse(collage.loadingDialog.isShowing());
	}

	@Test
	public void backClosesAtOnceOnlyWhileNothingWasAdded() throws Exception
	{
		// With no photo and no layers, back closes at once. After a photo has loaded, back asks
		// first: the negative answer closes without writing the file.
		LayerPictureActivity empty = open(null);

		empty.findViewById(R.id.iv_back).performClick();
		assertTrue(empty.isFinishing());

		LayerPictureActivity discarded = open(photo());

		discarded.findViewById(R.id.iv_back).performClick();
		assertFalse(discarded.isFinishing());
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(discarded.isFinishing());
		assertFalse(new File(discarded.outputPath).exists());

		LayerPictureActivity kept = open(photo());

		kept.findViewById(R.id.iv_back).performClick();
		// The positive answer from back writes a non-empty file. Unlike the save button, this path
		// does not hand the file to the media scanner.
		answer(AlertDialog.BUTTON_POSITIVE);
		Host.until(kept::isFinishing);
		assertTrue(new File(kept.outputPath).length() > 0);
		assertFalse(ShadowMediaScannerConnection.getSavedPaths().contains(kept.outputPath));
	}

	@Test
	public void saveAfterBackFollowsTheSaveButton() throws Exception
	{
		LayerPictureActivity collage = open(photo());

		collage.findViewById(R.id.iv_back).performClick();
		// Dismissing the back dialog and then saving must follow the save button's path, media
		// scan included, not the back path.
		ShadowAlertDialog.getLatestDialog().dismiss();
		collage.findViewById(R.id.iv_save).performClick();
		answer(AlertDialog.BUTTON_POSITIVE);

		Host.until(collage::isFinishing);
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(collage.outputPath));
	}
}
