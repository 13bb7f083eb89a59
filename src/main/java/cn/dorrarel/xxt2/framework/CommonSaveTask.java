/*
 * Base AsyncTask for background saving: a subclass overrides doInBackground, and once it ends
 * onPostExecute hands the tClientPackage field to the FinishListener, if one is set. The Boolean
 * result is not passed on.
 */
package cn.dorrarel.xxt2.framework;

import android.content.Context;
import android.os.AsyncTask;

import com.qt.Apollo.TClientPackage;

public class CommonSaveTask extends AsyncTask<Void, Void, Boolean> {
	/**
	 * Starts false and is the value doInBackground returns; a subclass may set it to true while
	 * saving.
	 */
	boolean isSuccess=false;
	String currentId;
	FinishListener finishListener;
	Context context;
	public CommonSaveTask(Context context,String currentId) {
		this.context=context;
		this.currentId=currentId;
		
	}

	public void setFinishListener(FinishListener finishListener) {
		this.finishListener = finishListener;
	}

	@Override
	protected void onPreExecute() {
	}

	TClientPackage tClientPackage;

	@Override
	protected Boolean doInBackground(Void... arg0) {
		
		return isSuccess;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (finishListener != null) {
			// Passes the tClientPackage field rather than the result, so a subclass that never
			// assigns it gives the listener null.
			finishListener.onFinished(tClientPackage);
		}
	}
}
