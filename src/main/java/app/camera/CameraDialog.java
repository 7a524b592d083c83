/*
 * Popup built from popup_camera with two text items. Each tap dismisses the popup and starts
 * either CameraActivity or the gallery picker, and the host activity receives the picture in
 * onActivityResult.
 */
package app.camera;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.util.PhotoUtils;

import com.raldevia.youth.R;
import com.raldevia.youth.activity.CameraActivity;

/**
 * Drop-down that adds a picture from the camera or the gallery; both answer request 1001.
 */
public class CameraDialog extends PopupWindow implements View.OnClickListener
{
	public final Activity activity;

	public CameraDialog(Activity activity)
	{
		super(activity.getLayoutInflater().inflate(R.layout.popup_camera, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		this.activity = activity;

		getContentView().findViewById(R.id.tv_camera).setOnClickListener(this);
		getContentView().findViewById(R.id.tv_gallery).setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		// Dismissed first, whichever item was tapped, so the popup is gone before the next screen
		// opens.
		dismiss();

		// Any click other than tv_camera counts as the gallery, since only these two views have
		// this listener.
		if(v.getId() == R.id.tv_camera)
			activity.startActivityForResult(new Intent(activity, CameraActivity.class), 1001);
		else
			PhotoUtils.pickFromGallery(activity);
	}
}
