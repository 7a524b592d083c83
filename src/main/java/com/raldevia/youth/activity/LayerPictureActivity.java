/*
 * Edits a collage. CollageView holds the layers, and a five-column sticker grid, filled from the
 * assets stickers folder on every resume, slides down over it. A dropdown CameraDialog adds
 * pictures. Images arrive as Uris, from the launching intent's EXTRA_PATH or from a request 1001
 * result. They go through loadImage, which has Glide decode them as bitmaps and report to
 * BitmapLoadListener. Back and save both go through dismissOrExit, which closes the sticker panel
 * and then either finishes or shows a ChoiceDialog driven by SaveDialogListener. The static access
 * methods expose members to those helper classes.
 */
package com.raldevia.youth.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;

import com.bumptech.glide.Glide;

import app.camera.CameraDialog;
import app.dialog.ChoiceDialog;
import app.dialog.LoadingDialog;
import app.photo.tasks.BitmapLoadListener;
import app.photo.tasks.HideViewOnAnimationEnd;
import app.photo.tasks.PictureItemClickListener;
import app.photo.tasks.SaveDialogListener;

import app.util.PhotoUtils;
import youth.photo.ui.adapter.PictureAdapter;

import com.rendavio.libs.view.InterestView;
import com.raldevia.youth.R;
import com.raldevia.youth.activity.base.BaseActivity;
import com.raldevia.youth.collage.CollageView;

import app.util.AppUtils;
import app.ActionNames;

import java.io.File;

public class LayerPictureActivity extends BaseActivity
{
	public ChoiceDialog exitDialog;
	public CameraDialog popupMenu;
	public CollageView collageView;
	public PictureAdapter adapter;
	public RecyclerView recyclerView;
	public LoadingDialog loadingDialog;
    /**
     * Set once in onCreate to a uniquely named .png in the external cache directory.
     */
    public String outputPath;
	
	public final Handler handler = new Handler();

	// Entry points used by the picture helper classes
	public static void accessLoadImage(LayerPictureActivity activity, Uri uri, boolean isPhoto)
	{
		activity.loadImage(uri, isPhoto);
	}

	public static Context contextOf(LayerPictureActivity activity)
	{
		return activity.context;
	}

	/**
	 * Returns the same context as contextOf.
	 */
	public static Context contextFrom(LayerPictureActivity activity)
	{
		return activity.context;
	}

	public static void accessSlideOutView(LayerPictureActivity activity, View view)
	{
		activity.slideOutView(view);
	}

	public static Handler getHandler(LayerPictureActivity activity)
	{
		return activity.handler;
	}
	
	/**
	 * A null uri is ignored. The loaded bitmap reaches BitmapLoadListener, and isPhoto is
	 * passed through to it.
	 */
	public final void loadImage(Uri uri, final boolean isPhoto)
	{
		if(uri == null)
			return;
		
		try
		{
			// submit() runs the load asynchronously; the catch only covers errors raised while
			// starting the request, and load results reach the listener.
			Glide.with(this).asBitmap().load(uri).listener(new BitmapLoadListener(this, isPhoto)).submit();
        }
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
    
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
        
        if(resultCode != RESULT_OK)
			return;
        
        switch(requestCode)
        {
            case 1001:
                try
                {
                    // Prefers a ready file path in EXTRA_PATH and otherwise resolves the returned
                    // content Uri. If both are empty, new File(null) throws and the catch drops
                    // the result.
                    String realPath = data.getStringExtra(ActionNames.EXTRA_PATH);
                    
                    if(TextUtils.isEmpty(realPath))
                    {
                        realPath = PhotoUtils.getRealPath(context, data.getData());
                    }
                    
                    loadImage(Uri.fromFile(new File(realPath)), true);
                }
                catch(Exception ex)
                {
                    ex.printStackTrace();
                }
               
                break;
                
            default:
                break;
        }
    }
	
	@Override
	public void onClick(View v)
	{
		final int id = v.getId();

		if(id == R.id.iv_add_picture)
		{
			// Created on first use and then reused, so repeated taps reopen the same popup.
			if(popupMenu == null)
			{
				popupMenu = new CameraDialog(this);
			}
			
			popupMenu.showAsDropDown(v);
		}
		else if(id == R.id.iv_back)
		{
			dismissOrExit(false);
		}
		else if(id == R.id.iv_save)
		{
			dismissOrExit(true);
		}
		else if(id == R.id.iv_style)
		{
			if(recyclerView == null)
				return;
			
			try
			{
				if(recyclerView.getVisibility() == View.VISIBLE)
				{
					slideOutView(recyclerView);
				}
				else
				{
					// Made visible before animating so the panel is drawn while it slides in.
					recyclerView.setVisibility(View.VISIBLE);
					
					// Unary minus binds first, then integer division truncates: a height of 1921
					// px gives -960, so the panel starts half a screen above and slides to 0 over
					// 200 ms.
					final float offsetY = -screen.heightPixels / 2;
					
					ObjectAnimator anim = ObjectAnimator.ofFloat(recyclerView, "translationY", offsetY, 0);
					
					anim.setInterpolator(new AccelerateDecelerateInterpolator());
					
					anim.setDuration(200);
					
					anim.start();
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
		else if(id == R.id.iv_grid)
		{
			collageView.toggleGrid();
		}
	}
	
	public final void slideOutView(View view)
	{
		if(view == null)
			return;
			
		// Uses the same half-screen offset as the slide-in. With a single target value the
		// animator starts from the view's current translation, and HideViewOnAnimationEnd is
		// registered as its listener.
		final float offsetY = -screen.heightPixels / 2;
		
		ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY", offsetY);
		
		anim.addListener(new HideViewOnAnimationEnd(this, view));
	
		anim.setInterpolator(new AccelerateInterpolator());
		
		anim.setDuration(200);
		
		anim.start();
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_picture_layer);
		
		recyclerView = (RecyclerView)findViewById(R.id.collage_layer_list);
        recyclerView.setAdapter(adapter = new PictureAdapter(context));
		// Clicks on grid cells reach PictureItemClickListener, which holds this activity.
		adapter.itemClickListener = new PictureItemClickListener(this);
		recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
		
		collageView = (CollageView)findViewById(R.id.collage_views);

		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.iv_grid).setOnClickListener(this);
		findViewById(R.id.iv_save).setOnClickListener(this);
		findViewById(R.id.iv_add_picture).setOnClickListener(this);
		findViewById(R.id.iv_style).setOnClickListener(this);
        
        adView = (InterestView)findViewById(R.id.ad_view);
		adView.loadCurrentItem();
        
        Bundle extras = getIntent().getExtras();
        
        // A missing extras bundle is replaced by an empty one so the lookup below cannot hit null.
        if(extras == null)
            extras = new Bundle();
        
        String picturePath = extras.getString(ActionNames.EXTRA_PATH, null);
        
        if(!TextUtils.isEmpty(picturePath))
        {
            loadImage(Uri.fromFile(new File(picturePath)), true);
        }
        
        outputPath = new File(getExternalCacheDir(), AppUtils.generateUniqueId() + ".png").getAbsolutePath();
        
        
        afterCreate();
	}
    
	/**
	 * Always hides the sticker panel first. With force false and collageView.isEmpty() true it leaves
	 * straight away; otherwise it shows the save dialog.
	 */
	public void dismissOrExit(final boolean force)
	{
		if(recyclerView != null)
			try
			{
				if(recyclerView.getVisibility() != View.GONE)
				{
					recyclerView.setVisibility(View.GONE);
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
        
		// Back on an empty collage leaves at once; save (force true) shows the dialog even when
		// empty.
		if(collageView.isEmpty() && !force)
		{
			finish();
            
			return;
		}
		
		exitDialog = new ChoiceDialog(context, new SaveDialogListener(this, force));
		
		exitDialog.show();
	}
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Every back event is consumed, but only the first of a held key, with repeat count 0,
		// acts.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{	
			if(event.getRepeatCount() == 0)
				dismissOrExit(false);

			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}

    @Override
    public void onResume()
    {
        super.onResume();
        
        try
        {
            // Clearing first keeps the grid from doubling each time the activity resumes.
            adapter.items.clear();
            
            for(String name: getAssets().list("stickers"))
            {
                // Each file name in assets/stickers becomes an asset Uri, in the order
                // AssetManager lists them.
                Uri imageUri = AppUtils.assetUri("stickers/" + name);
                
                adapter.addItem(imageUri);
            }
            
            adapter.notifyDataSetChanged();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
	
}
