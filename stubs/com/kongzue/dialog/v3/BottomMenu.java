// Replacement of Kongzue DialogV3 (com.kongzue.dialog, not served): a menu of choices at the
// bottom of the screen with a cancel button, built in code on a Dialog.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds a plain Dialog pinned to the bottom of the screen, holding one 52 dp row per menu text,
 * an 8 dp grey gap and a cancel row. Tapping a row dismisses the dialog, then passes that row's
 * text and index to the listener. DialogSettings.style is never read here, so every menu has this
 * one look, unlike the library, whose menus follow the global style.
 */
public class BottomMenu extends BaseDialog {

    private final AppCompatActivity mActivity;
    private List<CharSequence> mMenuTexts = new ArrayList<>();
    private OnMenuItemClickListener mListener;
    private CharSequence mCancelText;
    private TextInfo mCancelTextInfo;
    private boolean mCancelable = true;

    private BottomMenu(AppCompatActivity activity) {
        mActivity = activity;
        mCancelText = activity.getString(android.R.string.cancel);
    }

    public static BottomMenu build(AppCompatActivity activity) {
        return new BottomMenu(activity);
    }

    public static BottomMenu show(AppCompatActivity activity, String[] menuTexts, OnMenuItemClickListener listener) {
        return show(activity, new ArrayList<CharSequence>(Arrays.asList(menuTexts)), listener);
    }

    public static BottomMenu show(AppCompatActivity activity, List<CharSequence> menuTexts, OnMenuItemClickListener listener) {
        BottomMenu menu = build(activity).setMenuTextList(menuTexts).setOnMenuItemClickListener(listener);
        menu.show();
        return menu;
    }

    public BottomMenu setMenuTextList(List<CharSequence> menuTexts) {
        mMenuTexts = menuTexts;
        return this;
    }

    public BottomMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mListener = listener;
        return this;
    }

    public BottomMenu setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public BottomMenu setCancelButtonText(int resId) {
        mCancelText = mActivity.getString(resId);
        return this;
    }

    public BottomMenu setCancelButtonTextInfo(TextInfo textInfo) {
        mCancelTextInfo = textInfo;
        return this;
    }

    public void show() {
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < mMenuTexts.size(); i++) {
            final int index = i;
            TextView item = addItem(root, mMenuTexts.get(i));
            item.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) mListener.onClick(mMenuTexts.get(index).toString(), index);
            });
        }
        View gap = new View(mActivity);
        gap.setBackgroundColor(0xFFEEEEEE);
        root.addView(gap, new LinearLayout.LayoutParams(-1, dp(8)));
        TextView cancel = addItem(root, mCancelText);
        if (mCancelTextInfo != null) cancel.setTextColor(mCancelTextInfo.getFontColor());
        cancel.setOnClickListener(v -> dismiss());

        dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(mCancelable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(-1, -2);
        dialog.show();
    }

    private TextView addItem(LinearLayout root, CharSequence text) {
        TextView item = new TextView(mActivity);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.BLACK);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        root.addView(item, new LinearLayout.LayoutParams(-1, dp(52)));
        return item;
    }

    private int dp(int dp) {
        return (int) (dp * mActivity.getResources().getDisplayMetrics().density);
    }
}
