/*
 * Base for list adapters: it keeps the items, a selected position (-1 means none) and an optional
 * click listener for subclasses to call, and subclasses create and bind the views.
 */
package app.widget.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over items, with a selected position and a click listener.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	public final List<T> items = new ArrayList<>();
	public OnItemClickListener itemClickListener;
	public int selectedPosition = -1;

	public interface OnItemClickListener
	{
		void onItemClick(RecyclerView.Adapter<?> adapter, int position);
	}

	public void addItem(T item)
	{
		// No notify call is made, so items must be added before setAdapter or followed by a notify
		// method.
		items.add(item);
	}

	public T getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}
}
