package com.cynemex.ai46.entity;

/**
 * Result of a dialog: the dialogs pass a short code ("1", "2", ...) or the text that was typed.
 */
public interface IDialogCallBack {
    void ok(String result);
}
