// Replacement of Kongzue DialogV3 (com.kongzue.dialog, not served): a dialog asking for one line
// of text, on the platform's AlertDialog. The OK listener returns true to keep it open.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * Creates and shows a platform AlertDialog with one single-line EditText at once, so later setters
 * change a dialog already on screen. OK dismisses unless the listener returns true, and Cancel
 * always dismisses.
 */
public class InputDialog extends BaseDialog {

    private final EditText mInput;
    private OnInputDialogButtonClickListener mOkListener;

    private InputDialog(AppCompatActivity activity, String title, String message, String okText, String cancelText) {
        mInput = new EditText(activity);
        mInput.setSingleLine();
        AlertDialog alert = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setView(mInput)
                .setPositiveButton(okText, null)
                .setNegativeButton(cancelText, null)
                .create();
        dialog = alert;
        alert.show();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (mOkListener == null || !mOkListener.onClick(this, v, mInput.getText().toString())) {
                dismiss();
            }
        });
    }

    public static InputDialog show(AppCompatActivity activity, String title, String message, String okText, String cancelText) {
        return new InputDialog(activity, title, message, okText, cancelText);
    }

    public InputDialog setHintText(String hint) {
        mInput.setHint(hint);
        return this;
    }

    public InputDialog setInputText(String text) {
        mInput.setText(text);
        mInput.setSelection(mInput.length());
        return this;
    }

    public InputDialog setOnOkButtonClickListener(OnInputDialogButtonClickListener listener) {
        mOkListener = listener;
        return this;
    }
}
