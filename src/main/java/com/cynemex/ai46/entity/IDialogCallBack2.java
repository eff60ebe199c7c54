package com.cynemex.ai46.entity;

/**
 * Result of a dialog that can also be refused: ok with the dialog's result, or cancel.
 */
public interface IDialogCallBack2 {
    void ok(String result);

    void cancel();
}
