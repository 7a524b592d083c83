package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the camera device's view: takePicture() while started delivers a JPEG of a plain
 * frame (grey from the back, blue from the front) on the main thread to every callback.
 */
public class CameraView extends View
{
	public static final int FACING_BACK = 0, FACING_FRONT = 1;
	public static final int FLASH_OFF = 0, FLASH_TORCH = 2;

	public int facing = FACING_BACK, flash = FLASH_OFF;
	public boolean started;
	public final List<Callback> callbacks = new ArrayList<>();

	public abstract static class Callback
	{
		public void onPictureTaken(CameraView cameraView, byte[] jpeg)
		{
		}
	}

	public CameraView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setFacing(int facing)
	{
		this.facing = facing;
	}

	/**
	 * The flash mode is stored but has no effect here, unlike the real view, which drives the
	 * camera's flash.
	 */
	public void setFlash(int flash)
	{
		this.flash = flash;
	}

	public void addCallback(Callback callback)
	{
		callbacks.add(callback);
	}

	/**
	 * No onCameraOpened call reaches the callbacks here, unlike the real view.
	 */
	public void start()
	{
		started = true;
		setBackgroundColor(0xFF607D8B);
	}

	public void stop()
	{
		started = false;
		setBackgroundColor(0xFF000000);
	}

	public void takePicture()
	{
		if(!started)
			return;

		Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();

		frame.eraseColor(facing == FACING_BACK ? 0xFF808080 : 0xFF2060C0);
		frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);

		new Handler(Looper.getMainLooper()).post(() -> {
			for(Callback callback: callbacks)
				callback.onPictureTaken(this, jpeg.toByteArray());
		});
	}
}
