/*
 * Callback interface that the confirm dialogs call once per button click.
 */
package net.duohuo.core.dialog;

/**
 * Told which button closed a dialog: DialogInterface.BUTTON_POSITIVE (-1) or BUTTON_NEGATIVE (-2).
 */
public interface DialogCallBack {

    void onClick(int which);
}
