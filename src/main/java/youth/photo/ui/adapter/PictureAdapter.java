/*
 * Builds each cell in code as a square ImageView and loads its Uri with Glide. The cell at
 * selectedPosition gets a white background that shows through its padding. Clicks go to the
 * inherited itemClickListener with the holder's current position.
 */
package youth.photo.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;

/**
 * Pictures in a list, one image a cell; the selected cell is marked.
 */
public class PictureAdapter extends RecyclerAdapter<Uri>
{
	public final Context context;

	public PictureAdapter(Context context)
	{
		this.context = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// 64 dp in pixels: at density 2.0 the cell is 128 px with 12 px padding each side, leaving
		// a 104 px image.
		int size = (int) (64 * context.getResources().getDisplayMetrics().density);
		ImageView image = new ImageView(context);

		image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
		image.setPadding(size / 10, size / 10, size / 10, size / 10);

		// The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
		final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(image) {};

		image.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The position is read at click time, so it stays right after items move; it is
				// NO_POSITION (-1) if the cell is clicked while its item is being removed.
				if(itemClickListener != null)
					itemClickListener.onItemClick(PictureAdapter.this, holder.getAdapterPosition());
			}
		});

		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		ImageView image = (ImageView) holder.itemView;

		// The colour is set on every bind, so a recycled cell loses an old mark, and a notify
		// after selectedPosition changes moves the mark.
		image.setBackgroundColor(position == selectedPosition ? 0xFFFFFFFF : 0);

		Glide.with(context).load(getItem(position)).into(image);
	}
}
