/*
 * Abstracts every dialog and toast the app shows, so screens and the request code call through
 * this one interface.
 */
package net.duohuo.core.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;

/**
 * The dialogs and toasts the app shows; Ioc.get(IDialog.class) gives a DefaultDialog.
 */
public interface IDialog {

    /**
     * Shows a dialog with the buttons "取消" and "确定" and gives it.
     */
    Dialog showDialog(Context context, String title, String msg, DialogCallBack callBack);

    /**
     * Shows a dialog whose negative button reads negative and whose positive button reads
     * positive, and gives it.
     */
    Dialog showDialog(Context context, String title, String msg, String negative, String positive, DialogCallBack callBack);

    /**
     * A progress dialog over the activity; dismiss the returned fragment to close it.
     */
    DialogFragment showProgress(Context context, String msg);

    /**
     * The short and long toasts differ only in how long they stay; in the default implementation
     * the newest replaces any toast still showing.
     */
    void showToastShort(Context context, String msg);

    void showToastLong(Context context, String msg);
}
