/*
 * Draws, in order, the photo scaled to fit and centred, each sticker layer around its centre
 * point, and two lines each way when the grid is on. layers and centres are parallel lists that
 * setLayerBitmap keeps the same length, with index i of one belonging to index i of the other, and
 * later layers draw over earlier ones. A touch-down picks the topmost layer under the finger, and
 * each move shifts that layer's centre by the finger's delta.
 */
package com.raldevia.youth.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The collage: a photo fitted under everything, sticker layers on top of it, and optional grid
 * lines. One finger drags the top sticker under it.
 */
public class CollageView extends View
{
	public Bitmap photo;
	public final List<Bitmap> layers = new ArrayList<>();
	public final List<PointF> centres = new ArrayList<>();
	public boolean gridShown;
	/**
	 * Index into layers of the sticker being dragged, or -1 when the current gesture began on no
	 * sticker.
	 */
	public int dragged = -1;
	/**
	 * Pointer position from the previous touch event, used to turn ACTION_MOVE into a delta.
	 */
	public float lastX, lastY;
	/**
	 * FILTER_BITMAP_FLAG smooths scaled bitmaps; the white colour set in the constructor is what
	 * the grid lines use.
	 */
	public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public CollageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		paint.setColor(0xFFFFFFFF);
	}

	/**
	 * photo true sets the picture under everything; false adds a sticker layer, centred, on top.
	 */
	public void setLayerBitmap(Bitmap bitmap, boolean isPhoto)
	{
		if(isPhoto)
		{
			photo = bitmap;
		}
		else
		{
			layers.add(bitmap);
			// Uses the view's current middle; before layout getWidth and getHeight are 0, so the
			// sticker starts centred on (0, 0).
			centres.add(new PointF(getWidth() / 2f, getHeight() / 2f));
		}

		invalidate();
	}

	/** True while nothing was added. */
	public boolean isEmpty()
	{
		return photo == null && layers.isEmpty();
	}

	/** Shows or hides the grid lines. */
	public void toggleGrid()
	{
		gridShown = !gridShown;

		invalidate();
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		if(photo != null)
		{
			Matrix fit = new Matrix();

			// CENTER keeps the aspect ratio. A 2000×1000 photo in a 1000×1000 view scales by 0.5
			// to 1000×500 and sits at y 250.
			fit.setRectToRect(new RectF(0, 0, photo.getWidth(), photo.getHeight()), new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
			canvas.drawBitmap(photo, fit, paint);
		}

		for(int i = 0; i < layers.size(); i++)
		{
			Bitmap layer = layers.get(i);

			// Placed by its centre: a 200×100 sticker centred at (500, 500) has its top-left at
			// (400, 450).
			canvas.drawBitmap(layer, centres.get(i).x - layer.getWidth() / 2f, centres.get(i).y - layer.getHeight() / 2f, paint);
		}

		// i = 1 and 2 give lines at one third and two thirds of the width and height.
		for(int i = 1; gridShown && i < 3; i++)
		{
			canvas.drawLine(getWidth() * i / 3f, 0, getWidth() * i / 3f, getHeight(), paint);
			canvas.drawLine(0, getHeight() * i / 3f, getWidth(), getHeight() * i / 3f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		float x = event.getX(), y = event.getY();

		if(event.getActionMasked() == MotionEvent.ACTION_DOWN)
		{
			dragged = -1;

			// Searches from the last-added layer down, so the sticker drawn on top wins where they
			// overlap. The hit area is the sticker's unscaled bounds around its centre.
			for(int i = layers.size() - 1; i >= 0 && dragged < 0; i--)
				if(Math.abs(x - centres.get(i).x) <= layers.get(i).getWidth() / 2f && Math.abs(y - centres.get(i).y) <= layers.get(i).getHeight() / 2f)
					dragged = i;
		}
		else if(event.getActionMasked() == MotionEvent.ACTION_MOVE && dragged >= 0)
		{
			// Moves by the change since the last event, so the sticker keeps its offset from the
			// finger instead of jumping to centre on it.
			centres.get(dragged).offset(x - lastX, y - lastY);

			invalidate();
		}

		// Recorded on every event, down included, so the first move's delta starts from the
		// touch-down point.
		lastX = x;
		lastY = y;

		// Returning true claims the whole gesture, so move events keep arriving even when the down
		// hit no sticker.
		return true;
	}
}
