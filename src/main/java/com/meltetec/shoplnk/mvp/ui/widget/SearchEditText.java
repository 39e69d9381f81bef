package com.meltetec.shoplnk.mvp.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that reports its text once typing has paused for half a second.
 */
public class SearchEditText extends AppCompatEditText {
    private static final long DELAY = 500;
    private OnTextChangedListener mListener;
    private final Runnable mNotify = () -> {
        if (mListener != null) {
            mListener.onTextChanged(getText() == null ? "" : getText().toString());
        }
    };

    public interface OnTextChangedListener {
        void onTextChanged(String text);
    }

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                removeCallbacks(mNotify);
                postDelayed(mNotify, DELAY);
            }
        });
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        mListener = listener;
    }
}
