/*
 * Drives the camera screen through its buttons. Shooting swaps the shutter for the confirm and
 * retake buttons and stops the preview. Confirming returns the JPEG path as the activity result,
 * and retaking deletes the file and restarts the preview. Flash, flip, pause/resume and close
 * change the camera view's state. Each test gets a fresh, fully set-up activity from the field
 * initialisers.
 */
package com.raldevia.youth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.View;

import app.ActionNames;

import com.google.android.cameraview.CameraView;
import com.raldevia.youth.Host;
import com.raldevia.youth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest
{
	ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
	CameraActivity camera = controller.get();

	View button(int id)
	{
		return camera.findViewById(id);
	}

	/**
	 * The capture finishes off the main thread, so the shutter click is followed by pumping the
	 * main looper until the confirm button shows. By then the shutter must be gone, retake shown
	 * and the preview stopped.
	 */
	File shoot() throws Exception
	{
		button(R.id.iv_camera).performClick();
		Host.until(() -> button(R.id.iv_camera_ok).getVisibility() == View.VISIBLE);

		assertEquals(View.GONE, button(R.id.iv_camera).getVisibility());
		assertEquals(View.VISIBLE, button(R.id.iv_camera_save).getVisibility());
		assertFalse(camera.cameraView.started);

		return new File(camera.photoPath);
	}

	@Test
	public void takenPhotoIsReturnedAsAJpegFile() throws Exception
	{
		File photo = shoot();
		byte[] jpeg = Files.readAllBytes(photo.toPath());

		// The photo is written to the external cache directory and must decode as an image 64
		// pixels wide.
		assertEquals(camera.getExternalCacheDir(), photo.getParentFile());
		assertEquals(64, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());

		// Confirming hands the path back under EXTRA_PATH with RESULT_OK and closes the screen.
		button(R.id.iv_camera_ok).performClick();

		assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
		assertEquals(photo.getPath(), shadowOf(camera).getResultIntent().getStringExtra(ActionNames.EXTRA_PATH));
		assertTrue(camera.isFinishing());
	}

	@Test
	public void retakeDeletesThePhotoAndRestartsTheCamera() throws Exception
	{
		File photo = shoot();

		button(R.id.iv_camera_save).performClick();

		// Retaking removes the file from disk and returns to the shutter state with the preview
		// running again.
		assertFalse(photo.exists());
		assertEquals(View.VISIBLE, button(R.id.iv_camera).getVisibility());
		assertEquals(View.GONE, button(R.id.iv_camera_ok).getVisibility());
		assertTrue(camera.cameraView.started);
	}

	@Test
	public void flashFlipPauseAndClose()
	{
		View flash = button(R.id.iv_camera_flash);

		// Each flash click toggles between torch and off, and the button's activated state follows
		// it.
		flash.performClick();
		assertEquals(CameraView.FLASH_TORCH, camera.cameraView.flash);
		assertTrue(flash.isActivated());

		flash.performClick();
		assertEquals(CameraView.FLASH_OFF, camera.cameraView.flash);
		assertFalse(flash.isActivated());

		button(R.id.iv_camera_flip).performClick();
		assertEquals(CameraView.FACING_FRONT, camera.cameraView.facing);
		button(R.id.iv_camera_flip).performClick();
		assertEquals(CameraView.FACING_BACK, camera.cameraView.facing);

		// Pausing the activity stops the preview and resuming restarts it.
		controller.pause();
		assertFalse(camera.cameraView.started);
		controller.resume();
		assertTrue(camera.cameraView.started);

		button(R.id.iv_camera_close).performClick();
		assertTrue(camera.isFinishing());
	}
}
