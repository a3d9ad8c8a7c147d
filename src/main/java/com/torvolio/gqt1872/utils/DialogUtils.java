/*
 * Shows and hides Android dialogs: an exit confirmation that can finish the calling Activity, and
 * loading dialogs held in one static field. Each show method cancels any stored loading dialog
 * before creating a new one, so at most one is tracked at a time. hideProgressDialog cancels it
 * and clears the field.
 */
package com.torvolio.gqt1872.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 对话框工具类
 */
public class DialogUtils {

	/** 加载状态对话框 */
	private static ProgressDialog sProgressDialog = null;

	/**
	 *
	 * 描述：显示退出确认对话框 .
	 * @param activity Activity
	 */
	public static void showVisitExitDialog(final Activity activity) {
		// The positive button carries the cancel label and only closes the dialog; the negative
		// button carries the OK label, closes the dialog and finishes the activity.
		Dialog dialog = new AlertDialog.Builder(activity)
				.setPositiveButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				}).setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						activity.finish();
					}
				}).create();
		dialog.show();
	}
    /**
     * 展现正在加载的显示框
     *
     * @param context
     * @param resorceId
     */
    public static void showProgressDialog(Context context, int resorceId) {
        // The resource id is resolved here, so context must be non-null even though the overload
        // it calls checks for null.
        showProgressDialog(context, context.getResources().getString(resorceId));
    }

    /**
     * 展现Loading等待提示框
     */
    public static void showProgressDialog(Context context, CharSequence message) {
        if (sProgressDialog != null) {
            sProgressDialog.cancel();
            sProgressDialog = null;
        }
        if (context != null) {
            sProgressDialog = new ProgressDialog(context);
            // The back key cancels it, but touches outside do not.
            sProgressDialog.setCancelable(true);
            sProgressDialog.setCanceledOnTouchOutside(false);
            sProgressDialog.setMessage(message);
            sProgressDialog.show();
        }
    }
    /**
     * 展现Loading等待提示框
     *
     * @param context
     * @param resourceId
     */
    public static void showVisitLocationProgressDialog(Context context, int resourceId) {
        showVisitLocationProgressDialog(context, context.getResources().getString(resourceId));
    }

    /**
     * 展现Loading等待提示框
     *
     * @param context
     * @param message
     */
    public static void showVisitLocationProgressDialog(Context context, CharSequence message) {
        if (sProgressDialog != null) {
            sProgressDialog.cancel();
            sProgressDialog = null;
        }
        // Unlike showProgressDialog, this method does not check context for null.
        sProgressDialog = new ProgressDialog(context);
        // The back key cannot close this dialog; the added cancel button is the user's only way to
        // dismiss it.
        sProgressDialog.setCancelable(false);
        sProgressDialog.setCanceledOnTouchOutside(false);
        sProgressDialog.setMessage(message);
        sProgressDialog.setButton(context.getResources().getString(android.R.string.cancel),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        sProgressDialog.show();
    }
    /**
     * 隐藏加载等待框
     */
    public static void hideProgressDialog() {
        // Whether or not an owner activity is set, any stored dialog ends up cancelled and the
        // field null, so calling this with no dialog showing does nothing.
        if (sProgressDialog != null && sProgressDialog.getOwnerActivity() != null) {
            sProgressDialog.cancel();
            sProgressDialog = null;
        }

        if (sProgressDialog != null) {
            sProgressDialog.cancel();
            sProgressDialog = null;
        }

    }
}
