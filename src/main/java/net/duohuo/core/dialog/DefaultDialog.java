/*
 * Implements the app's dialog calls with platform widgets. Both confirm dialogs build an
 * AlertDialog whose two buttons share one click listener. Progress goes through a DialogFragment
 * that reads its message from its arguments. Toasts pass through one static slot, so only the
 * newest stays on screen.
 */
package net.duohuo.core.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

/**
 * The IDialog the program uses: android AlertDialog, ProgressDialog and Toast.
 */
public class DefaultDialog implements IDialog {

    @Override
    public Dialog showDialog(Context context, String title, String msg, DialogCallBack callBack) {
        // Delegates with the fixed default labels: the negative label first, then the positive
        // one.
        return showDialog(context, title, msg, "取消", "确定", callBack);
    }

    @Override
    public Dialog showDialog(Context context, String title, String msg, String negative, String positive, final DialogCallBack callBack) {
        // One listener serves both buttons, and the callback tells them apart by which; with a
        // null callback a click only closes the dialog.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callBack != null) {
                    callBack.onClick(which);
                }
            }
        };
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setNegativeButton(negative, listener)
                .setPositiveButton(positive, listener)
                .show();
    }

    @Override
    public DialogFragment showProgress(Context context, String msg) {
        ProgressFragment fragment = new ProgressFragment();
        // The message travels in the arguments rather than in a field, so a fragment the system
        // recreates can still read it in onCreateDialog.
        Bundle args = new Bundle();
        args.putString("msg", msg);
        fragment.setArguments(args);
        // The cast means context must be an Activity, otherwise a ClassCastException is thrown
        // before anything shows.
        fragment.show(((Activity) context).getFragmentManager(), "progress");
        return fragment;
    }

    /**
     * The toast shown last; a new one takes its place, so that a message shown twice at once (by
     * the request core and by the screen) shows once.
     */
    static Toast toast;

    @Override
    public void showToastShort(Context context, String msg) {
        show(Toast.makeText(context, msg, Toast.LENGTH_SHORT));
    }

    @Override
    public void showToastLong(Context context, String msg) {
        show(Toast.makeText(context, msg, Toast.LENGTH_LONG));
    }

    static void show(Toast next) {
        // Cancelling the previous toast first makes a quick second call replace the first on
        // screen instead of queueing behind it.
        if (toast != null) {
            toast.cancel();
        }
        toast = next;
        toast.show();
    }

    /**
     * Holds the ProgressDialog, so that it can be dismissed like any fragment.
     */
    public static class ProgressFragment extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setMessage(getArguments().getString("msg"));
            return dialog;
        }
    }
}
