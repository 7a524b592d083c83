/*
 * Shows the home screen with three actions: open an empty LayerPictureActivity, pick a photo from
 * the gallery, or take one with CameraActivity. Each click first stores the action in
 * selectedAction. It then runs the action at once if the needed permissions are held, or requests
 * them, and onPermissionsGranted later runs the stored action. Results come back to
 * onActivityResult, which forwards a camera photo (request 1) to LayerPictureActivity and a
 * gallery pick (request 1001) to MirrorPictureActivity. Back must be pressed twice within 1.5 s to
 * leave.
 */
package com.raldevia.youth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import app.util.AppUtils;

import app.ActionNames;
import app.util.PhotoUtils;

import com.rendavio.libs.view.InterestView;
import com.raldevia.youth.R;
import com.raldevia.youth.activity.base.BaseActivity;

import java.util.List;

public class HomeActivity extends BaseActivity
{
	/**
	 * 0 means layer editor, 1 camera, 2 gallery; it is set before any permission request so the
	 * right action resumes afterwards.
	 */
	public int selectedAction;

	/**
	 * Starts at 0, so the first back press is always far outside the window and only shows the
	 * toast.
	 */
	public long lastBackPress;

	@Override
	public void onPermissionsGranted(int requestCode, List<String> granted)
	{
		// The request code is ignored; only the remembered click decides which action runs.
		switch(selectedAction)
		{
			case 1:
				Intent cameraIntent = new Intent(this, CameraActivity.class);

				startActivityForResult(cameraIntent, 1);
				break;

			case 2:
				PhotoUtils.pickFromGallery(this);
				break;

			case 0:
				Intent layerPictureIntent = new Intent(this, LayerPictureActivity.class);

				startActivity(layerPictureIntent);
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled or failed results are dropped without opening anything.
		if(resultCode != RESULT_OK)
			return;

		try
		{
			Intent intent = new Intent();

			switch(requestCode)
			{
				case 1:
					intent.setClass(this, LayerPictureActivity.class);
					// Copies all of the camera's extras, including EXTRA_PATH, so
					// LayerPictureActivity loads the captured file.
					intent.putExtras(data);
					break;

				case 1001:
					intent.setClass(this, MirrorPictureActivity.class);

					// Resolves the gallery Uri to a file path, because MirrorPictureActivity is
					// given a path rather than a Uri.
					String realPath = PhotoUtils.getRealPath(context, data.getData());

					intent.putExtra(ActionNames.EXTRA_PATH, realPath);

				default:
					break;
			}

			startActivity(intent);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.iv_layer:
				selectedAction = 0;

				// Each action first checks its permissions. Without them it requests them and
				// finishes later in onPermissionsGranted().
				if(!PhotoUtils.hasPermissions(this, storagePermissions))
				{
					reqStore();
				}
				else
				{
					startActivity(new Intent(this, LayerPictureActivity.class));
				}
				break;

			case R.id.iv_rate:
				selectedAction = 2;

				if(!PhotoUtils.hasPermissions(this, storagePermissions))
				{
					reqStore();
				}
				else
				{
					PhotoUtils.pickFromGallery(this);
				}
				break;

			case R.id.iv_camera_home:
				selectedAction = 1;

				if(!PhotoUtils.hasPermissions(this, cameraPermissions))
				{
					reqCamera();
				}
				else
				{
					Intent cameraIntent = new Intent(this, CameraActivity.class);

					startActivityForResult(cameraIntent, 1);
				}
				break;
		}     
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_home);

		findViewById(R.id.iv_layer).setOnClickListener(this);
		findViewById(R.id.iv_rate).setOnClickListener(this);
		findViewById(R.id.iv_camera_home).setOnClickListener(this);
        
        adView = (InterestView)findViewById(R.id.ad_view);
		adView.loadCurrentItem();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// A repeat count of 0 ignores the repeat events sent while the key is held down.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{	
            // For example, a press at t=0 shows the toast, and a press at t=1200 ms finishes. A
            // press at t=2000 ms instead shows the toast again and restarts the window.
            if(System.currentTimeMillis() - lastBackPress < 1500)
            {
                finish();
            }
            else
            {
                lastBackPress = System.currentTimeMillis();
                
                AppUtils.showToast(getString(R.string.press_back));
            }

			// Consuming the event stops the default back handling from finishing on the first
			// press.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
	
}
