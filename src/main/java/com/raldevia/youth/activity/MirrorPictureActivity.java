/*
 * Frame editor screen. onCreate fills a horizontal list with every picture under assets/icons,
 * starts the banner, shows the progress view and queues MirrorImageLoadTask. Item clicks go to
 * MirrorItemClickListener, selectMirror queues MatteLoadTask, and save queues MediaScanTask. All
 * of these run on the single-thread EXECUTOR in the order they were submitted. The static
 * accessors hand the task classes the activity's context, screen metrics and handler.
 */
package com.raldevia.youth.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ActionNames;
import app.photo.tasks.MatteLoadTask;
import app.photo.tasks.MediaScanTask;
import app.photo.tasks.MirrorImageLoadTask;
import app.photo.tasks.MirrorItemClickListener;
import app.util.AppUtils;

import youth.photo.ui.adapter.PictureAdapter;

import com.rendavio.libs.view.InterestView;
import com.raldevia.youth.R;
import com.raldevia.youth.activity.base.BaseActivity;
import com.raldevia.youth.mirror.MirrorView;

import java.io.File;

/**
 * Frame editor: the photo from EXTRA_PATH over its blurred copy, inside the chosen frame.
 */
public class MirrorPictureActivity extends BaseActivity
{
	public PictureAdapter adapter;
	public MirrorView mirrorView;
	public String imagePath;
	public View progressView;
	public ImageView previewImage;
	public File outputFile;
	public Bitmap sourceBitmap;

	public final Handler handler = new Handler();

	// Entry points used by the mirror helper classes
	public static Context iconContext(MirrorPictureActivity activity)
	{
		// All four context accessors return BaseActivity's context field, which is the activity
		// itself.
		return activity.context;
	}

	public static Context matteContext(MirrorPictureActivity activity)
	{
		return activity.context;
	}

	public static Context photoContext(MirrorPictureActivity activity)
	{
		return activity.context;
	}

	public static Context scanContext(MirrorPictureActivity activity)
	{
		return activity.context;
	}

	public static DisplayMetrics screenMetrics(MirrorPictureActivity activity)
	{
		// Both metrics accessors return the screen set in BaseActivity.onCreate, which is null
		// until super.onCreate has run.
		return activity.screen;
	}

	public static DisplayMetrics displayMetrics(MirrorPictureActivity activity)
	{
		return activity.screen;
	}

	public static Handler loadHandler(MirrorPictureActivity activity)
	{
		// Both handler accessors return the same Handler. It was created on the main thread with
		// the activity, so tasks posted from the executor run on the UI thread.
		return activity.handler;
	}

	public static Handler saveHandler(MirrorPictureActivity activity)
	{
		return activity.handler;
	}

	/**
	 * Marks the frame as selected and loads it with its matte in the background.
	 */
	public static void selectMirror(MirrorPictureActivity activity, int position)
	{
		// The redraw is posted through the handler, so notifyDataSetChanged runs on the main
		// thread even when selectMirror is called from a background task.
		activity.adapter.selectedPosition = position;
		activity.handler.post(activity.adapter::notifyDataSetChanged);

		// The matte load waits behind any task already on EXECUTOR, such as the initial image
		// load.
		ActionNames.EXECUTOR.submit(new MatteLoadTask(activity, position));
	}

	public static void setSourceBitmap(MirrorPictureActivity activity, Bitmap bitmap)
	{
		activity.sourceBitmap = bitmap;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_picture_mirror);

		mirrorView = (MirrorView)findViewById(R.id.mirror_view);
		previewImage = (ImageView)findViewById(R.id.preview_image);
		progressView = findViewById(R.id.progress);

		adapter = new PictureAdapter(context);
		adapter.selectedPosition = 0;
		adapter.itemClickListener = new MirrorItemClickListener(this);

		try
		{
			// Each file in assets/icons becomes one item, in the order list returns. If listing
			// fails, the list stays empty and the screen still opens.
			for(String name: getAssets().list("icons"))
				adapter.addItem(AppUtils.assetUri("icons/" + name));
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		RecyclerView list = (RecyclerView)findViewById(R.id.mirror_list);
		list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
		list.setAdapter(adapter);

		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.iv_save).setOnClickListener(this);

		// Stored in BaseActivity's adView field; loadCurrentItem starts the banner slot on its
		// current waterfall item.
		adView = (InterestView)findViewById(R.id.ad_view);
		adView.loadCurrentItem();

		imagePath = getIntent().getStringExtra(ActionNames.EXTRA_PATH);
		// A new UUID-named PNG in the external cache dir each time the screen is created, so
		// outputs from different sessions don't collide.
		outputFile = new File(getExternalCacheDir(), AppUtils.generateUniqueId() + ".png");

		progressView.setVisibility(View.VISIBLE);
		ActionNames.EXECUTOR.submit(new MirrorImageLoadTask(this));
	}

	@Override
	public void onClick(View v)
	{
		if(v.getId() == R.id.iv_back)
		{
			finish();
		}
		else if(v.getId() == R.id.iv_save)
		{
			// The save task queues behind the image load submitted in onCreate, so it can't start
			// before that load has finished.
			progressView.setVisibility(View.VISIBLE);
			ActionNames.EXECUTOR.submit(new MediaScanTask(this, 1));
		}
	}
}
