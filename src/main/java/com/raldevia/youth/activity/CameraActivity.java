/*
 * Runs a camera preview screen whose shutter, flash, lens flip, close, retake and confirm buttons
 * all go through one onClick. After a capture, showResultControls swaps the shutter for the retake
 * and confirm buttons. Retake deletes the file at photoPath and restores the shutter, while
 * confirm returns photoPath to the caller under EXTRA_PATH. The preview is started in onResume and
 * stopped in onPause, so it only runs while the activity is in the foreground.
 */
package com.raldevia.youth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import app.photo.tasks.CameraPictureCallback;
import app.photo.tasks.CameraSetupTask;

import app.ActionNames;

import com.rendavio.libs.view.InterestView;
import com.google.android.cameraview.CameraView;
import com.raldevia.youth.R;
import com.raldevia.youth.activity.base.BaseActivity;

import java.io.File;

public class CameraActivity extends BaseActivity
{
	public CameraView cameraView;
	/**
	 * Current lens and flash state, kept here so each toggle knows which value to switch to and
	 * can write the new value back in the same expression.
	 */
	public int facing = CameraView.FACING_BACK;
	public int flashMode = CameraView.FLASH_OFF;
	/**
	 * Path of the last captured file: retake deletes it and resets it to null, and confirm returns
	 * it.
	 */
	public String photoPath;
	
	public Handler handler = new Handler();
	/**
	 * Handed to helper classes through accessShowControlsRunnable.
	 */
	public final Runnable showControlsRunnable = new CameraSetupTask(this);

	// Entry points used by the camera helper classes
	public static void accessShowResultControls(CameraActivity activity)
	{
		activity.showResultControls();
	}

	public static Runnable accessShowControlsRunnable(CameraActivity activity)
	{
		return activity.showControlsRunnable;
	}
	
	public final void showResultControls()
	{
		try{
		findViewById(R.id.iv_camera).setVisibility(View.GONE);
		findViewById(R.id.iv_camera_save).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_camera_ok).setVisibility(View.VISIBLE);}
		catch(Exception ex){ex.printStackTrace();}
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			final int id = v.getId();

			if(id ==  R.id.iv_camera_flash)
			{
				// Flash only alternates between OFF and TORCH, so the light stays on during the
				// preview rather than firing once at capture.
				if(flashMode == CameraView.FLASH_OFF)
				{
				 	cameraView.setFlash(flashMode = CameraView.FLASH_TORCH);
				}
				else
				{
					cameraView.setFlash(flashMode = CameraView.FLASH_OFF);
				}
                
                // The activated state mirrors the torch, letting the button's drawable show on or
                // off.
                v.setActivated(flashMode != CameraView.FLASH_OFF);
			}
			else if(id == R.id.iv_camera)
			{
				cameraView.takePicture();
            }
			else if(id == R.id.iv_camera_flip)
			{
				if(facing == CameraView.FACING_BACK)
				{
					cameraView.setFacing(facing = CameraView.FACING_FRONT);
				}
				else
				{
					cameraView.setFacing(facing = CameraView.FACING_BACK);
				}
			}
			else if(id == R.id.iv_camera_close)
			{
				finish();
			}
			else if(id == R.id.iv_camera_save)
			{
				// isEmpty covers both null and "", so a retake with no stored file only resets the
				// buttons.
				if(!TextUtils.isEmpty(photoPath))
				{
					new File(photoPath).delete();
					photoPath = null;
				}
				
				try
				{
					findViewById(R.id.iv_camera).setVisibility(View.VISIBLE);
					findViewById(R.id.iv_camera_save).setVisibility(View.GONE);
					findViewById(R.id.iv_camera_ok).setVisibility(View.GONE);
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
				
				// Calls start() so the preview is running again for the next shot.
				cameraView.start();
			}
			else if(id == R.id.iv_camera_ok)
			{
				Intent intent = new Intent();
                
				intent.putExtra(ActionNames.EXTRA_PATH, photoPath);
				
				setResult(RESULT_OK, intent);
				
				finish();
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Although it is declared after onClick, Java initializes it with the other fields at
	 * construction, so it already exists when onCreate registers it.
	 */
	public final CameraView.Callback cameraListener = new CameraPictureCallback(this);
	
    @Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_camera);
		
		cameraView = (CameraView)findViewById(R.id.camera_view);
		cameraView.addCallback(cameraListener);
		
		findViewById(R.id.iv_camera).setOnClickListener(this);
		findViewById(R.id.iv_camera_save).setOnClickListener(this);
		findViewById(R.id.iv_camera_ok).setOnClickListener(this);
		findViewById(R.id.iv_camera_close).setOnClickListener(this);
		findViewById(R.id.iv_camera_flash).setOnClickListener(this);
		findViewById(R.id.iv_camera_flip).setOnClickListener(this);

		adView = (InterestView)findViewById(R.id.ad_view);
		adView.loadCurrentItem();
	}

    @Override
	public void onPause()
	{
		super.onPause();
		
		try
		{
			// Camera start and stop errors are caught so a camera failure cannot crash a lifecycle
			// callback.
			cameraView.stop();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
    @Override
	public void onResume()
	{
		super.onResume();
		
		try
		{
			cameraView.start();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
