package app.dialog;

import android.app.ProgressDialog;
import android.content.Context;

import com.raldevia.youth.R;

/**
 * A plain progress dialog shown while a picture is saved.
 */
public class LoadingDialog extends ProgressDialog
{
	public LoadingDialog(Context context)
	{
		super(context);

		setMessage(context.getString(R.string.loading));
		// Back cannot close it, so whoever shows it must dismiss it.
		setCancelable(false);
	}
}
