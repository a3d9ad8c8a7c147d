/*
 * Base AsyncTask for uploads: it shows a horizontal progress dialog on the owning activity before
 * the work starts, reports progress as a photo count, and dismisses the dialog when the work ends.
 * Subclasses supply the doInBackground(String...) work.
 */
package com.torvolio.gqt1872.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

public abstract class PhotoUploadUtils extends AsyncTask<String, Integer, String> {
	private Activity activity;

	public PhotoUploadUtils(Activity activity) {
		this.activity = activity;
	}

	private ProgressDialog dialog = null;
	String applyNumber = "";

	@Override
	protected void onPreExecute() {
		// The message assumes a fixed total of seven photos. The dialog shows until onPostExecute.
		dialog = new ProgressDialog(activity);
		dialog.setTitle("正在上传...");
		dialog.setMessage("0张/7张");
		dialog.setIndeterminate(false);
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setProgress(0);
		dialog.show();
	}

	protected String doInBackground(Void... params) {

		return "";
	}

	protected void onProgressUpdate(Integer... progress) {
		// The same value drives both the bar and the count text, e.g. 3 shows "3张/7张".
		dialog.setProgress(progress[0]);
		dialog.setMessage(progress[0] + "张/7张");
	}

	protected void onPostExecute(String result) {
		dialog.dismiss();
	}

}
