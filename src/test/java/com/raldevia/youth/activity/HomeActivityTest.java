/*
 * Tests the home screen's buttons and back key. The collage, frame and camera buttons check
 * runtime permissions first: when they are granted the target opens at once, otherwise the screen
 * asks and opens it only after a positive answer. Results from the gallery picker (request 1001)
 * and the camera (request 1) pass a file path on to the mirror editor or the collage. A fresh
 * activity and its shadow are created for each test.
 */
package com.raldevia.youth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;

import app.ActionNames;

import com.raldevia.youth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest
{
	HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
	ShadowActivity shadow = shadowOf(home);

	/** Clicks the button, answers the permission request it makes, and returns what opened. */
	Intent clickAndAnswer(int button, int answer)
	{
		// The click must first start the system permission request. That request is then answered
		// by calling the activity's callback with the same result for every requested permission.
		home.findViewById(button).performClick();
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());

		ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
		// The answer uses Android's codes: 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED.
		int[] results = new int[request.requestedPermissions.length];

		java.util.Arrays.fill(results, answer);
		home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);

		// This is null when the answer led the screen to open nothing.
		return shadow.getNextStartedActivity();
	}

	void grant(String... permissions)
	{
		// Granting on the application makes later permission checks pass, so a button opens its
		// target without a request.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
	}

	@Test
	public void collageAsksForStorageThenOpens()
	{
		Intent opened = clickAndAnswer(R.id.iv_layer, 0);

		assertEquals(LayerPictureActivity.class.getName(), opened.getComponent().getClassName());

		// Once storage is granted, the same click goes straight to the collage with no request in
		// between.
		grant(home.storagePermissions);
		home.findViewById(R.id.iv_layer).performClick();
		assertEquals(LayerPictureActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void frameOpensPickerThenEditorWithThePickedPath()
	{
		grant(home.storagePermissions);
		home.findViewById(R.id.iv_rate).performClick();

		ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();

		assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
		assertEquals(1001, picker.requestCode);

		home.onActivityResult(1001, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/a.png")));
		assertEquals("/sdcard/a.png", shadow.getNextStartedActivity().getStringExtra(ActionNames.EXTRA_PATH));

		ContentValues row = new ContentValues();

		row.put(MediaStore.Images.Media.DISPLAY_NAME, "b.jpg");

		// A media-store content URI carries no file path. The editor must still get an absolute
		// path naming a file that starts with b and ends in .jpg.
		Uri picked = home.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);

		home.onActivityResult(1001, Activity.RESULT_OK, new Intent().setData(picked));

		Intent editor = shadow.getNextStartedActivity();

		assertEquals(MirrorPictureActivity.class.getName(), editor.getComponent().getClassName());
		assertTrue(editor.getStringExtra(ActionNames.EXTRA_PATH).matches("/.*/b[^/]*\\.jpg"));
	}

	@Test
	public void cameraAsksThenOpensAndItsPhotoGoesToTheCollage()
	{
		clickAndAnswer(R.id.iv_camera_home, 0);

		ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();

		assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
		assertEquals(1, camera.requestCode);

		// A cancelled camera result opens nothing. An OK result forwards its EXTRA_PATH to the
		// collage.
		shadow.receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
		assertNull(shadow.getNextStartedActivity());

		shadow.receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra(ActionNames.EXTRA_PATH, "/cache/photo"));

		Intent collage = shadow.getNextStartedActivity();

		assertEquals(LayerPictureActivity.class.getName(), collage.getComponent().getClassName());
		assertEquals("/cache/photo", collage.getStringExtra(ActionNames.EXTRA_PATH));
	}

	@Test
	public void refusedPermissionOpensNothing()
	{
		assertNull(clickAndAnswer(R.id.iv_camera_home, -1));
	}

	@Test
	public void backTwiceWithinOneAndAHalfSecondsCloses() throws InterruptedException
	{
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

		// The first press is consumed and only shows the hint toast.
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(home.getString(R.string.press_back), ShadowToast.getTextOfLatestToast());

		Thread.sleep(1600);   // the screen reads the wall clock
		// After more than 1.5 s the next press counts as a first press again: it shows a second
		// toast and nothing finishes. The immediate third press then closes the screen.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertFalse(home.isFinishing());
		assertEquals(2, ShadowToast.shownToastCount());

		home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(home.isFinishing());
	}
}
