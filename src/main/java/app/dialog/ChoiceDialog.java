/*
 * Wraps a two-button AlertDialog and turns the tapped button into a boolean for ChoiceCallback;
 * the same object listens to both buttons.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.raldevia.youth.R;

/**
 * Asks whether to save: Save answers true, Discard false.
 */
public class ChoiceDialog implements DialogInterface.OnClickListener
{
	public final Context context;
	public final ChoiceCallback callback;

	public interface ChoiceCallback
	{
		void onChoice(boolean save);
	}

	public ChoiceDialog(Context context, ChoiceCallback callback)
	{
		this.context = context;
		this.callback = callback;
	}

	public void show()
	{
		new AlertDialog.Builder(context)
			.setMessage(R.string.save_ask)
			.setPositiveButton(R.string.save, this)
			.setNegativeButton(R.string.discard, this)
			.show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// The callback runs only for a button tap; closing the dialog with back or an outside
		// touch calls nothing.
		callback.onChoice(which == DialogInterface.BUTTON_POSITIVE);
	}
}
