// Replacement of Android-PickerView 4.x (com.bigkoo.pickerview, not served): a wheel of one list
// of options (the platform's NumberPicker) at the bottom of the screen, with cancel and submit
// (the library's ids btnCancel and btnSubmit, declared in the app's res/values/ids.xml); submit
// hands the chosen index to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder mBuilder;
    private final NumberPicker mWheel;
    private final Dialog mDialog;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = button(context, builder.cancelText != null ? builder.cancelText : context.getString(android.R.string.cancel), builder.cancelColor);
        Button submit = button(context, builder.submitText != null ? builder.submitText : context.getString(android.R.string.ok), builder.submitColor);
        cancel.setId(context.getResources().getIdentifier("btnCancel", "id", context.getPackageName()));
        submit.setId(context.getResources().getIdentifier("btnSubmit", "id", context.getPackageName()));
        bar.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(bar);
        mWheel = new NumberPicker(context);
        mWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        root.addView(mWheel, new LinearLayout.LayoutParams(-1, -2));
        // The library shows its picker inside the activity's decor view unless it is set up as a
        // dialog; this stub always opens a Dialog, anchored at the bottom of the window.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(-1, -2);
        cancel.setOnClickListener(v -> mDialog.dismiss());
        submit.setOnClickListener(v -> {
            mDialog.dismiss();
            if (mBuilder.listener != null) mBuilder.listener.onOptionsSelect(mWheel.getValue(), 0, 0, v);
        });
    }

    private static Button button(Context context, String text, Integer color) {
        Button button = new Button(context);
        button.setText(text);
        if (color != null) button.setTextColor(color);
        return button;
    }

    public void setPicker(List<T> options) {
        String[] labels = new String[Math.max(1, options.size())];
        labels[0] = "";
        for (int i = 0; i < options.size(); i++) labels[i] = String.valueOf(options.get(i));
        mWheel.setDisplayedValues(null);
        mWheel.setMinValue(0);
        mWheel.setMaxValue(labels.length - 1);
        mWheel.setDisplayedValues(labels);
        mWheel.setWrapSelectorWheel(false);
        setSelectOptions(mBuilder.selectOption);
    }

    public void setSelectOptions(int option) {
        mWheel.setValue(Math.max(0, Math.min(option, mWheel.getMaxValue())));
    }

    public void show() {
        mDialog.show();
    }
}
