/*
 * Draws the background stretched over the whole view. Then, in an offscreen layer, it draws the
 * matte and the frame over it with SRC_IN, so the frame shows only where the matte has alpha. All
 * three bitmaps are stretched to the view's bounds whatever their aspect ratio.
 */
package com.raldevia.youth.mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The frame view: the blurred photo filling the view, then the frame picture through the matte's
 * alpha. The setters may be called off the UI thread.
 */
public class MirrorView extends View
{
	public Bitmap background, matte, frame;
	public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	public final Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public MirrorView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		// SRC_IN keeps the frame's colour and the alpha of what is already in the layer, which is
		// the matte.
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	}

	public void setBlurredBackground(Bitmap bitmap)
	{
		background = bitmap;

		postInvalidate();
	}

	public void setFrame(Bitmap matte, Bitmap frame)
	{
		this.matte = matte;
		this.frame = frame;

		postInvalidate();
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		Rect view = new Rect(0, 0, getWidth(), getHeight());

		if(background != null)
			canvas.drawBitmap(background, null, view, paint);

		// No part of the frame is drawn until both the matte and the frame are set.
		if(matte != null && frame != null)
		{
			// The layer isolates the composite, so SRC_IN masks against the matte alone; without
			// it, the frame would also show wherever the background is opaque.
			int layer = canvas.saveLayer(null, null);

			canvas.drawBitmap(matte, null, view, paint);
			canvas.drawBitmap(frame, null, view, maskPaint);
			canvas.restoreToCount(layer);
		}
	}
}
