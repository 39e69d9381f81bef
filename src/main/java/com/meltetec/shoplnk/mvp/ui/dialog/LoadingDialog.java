/*
 * A loading dialog that appears only after a 300ms delay and, once shown, stays up for at least
 * 300ms. This avoids a brief flash when the work is quick. showDialog posts mDelayedShow; if
 * hideDialog runs before that fires, the post is cancelled and the dialog never appears.
 * mStartTime is -1 whenever the dialog is not on screen. All posting goes through one Handler, and
 * onDetachedFromWindow removes any pending runnables.
 */
package com.meltetec.shoplnk.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.meltetec.shoplnk.R;

public class LoadingDialog extends Dialog {

    private static final int MIN_SHOW_TIME = 300;
    private static final int MIN_DELAY = 300;
    private long mStartTime = -1;
    private boolean mPostedHide = false;
    /**
     * Resetting mStartTime to -1 lets a later hideDialog dismiss at once.
     */
    private final Runnable mDelayedHide = () -> {
        mPostedHide = false;
        mStartTime = -1;
        dismiss();
    };
    private boolean mPostedShow = false;
    private boolean mDismissed = false;
    private final Runnable mDelayedShow = () -> {
        mPostedShow = false;
        // mDismissed blocks a show that was already queued when hideDialog ran.
        if (!mDismissed) {
            mStartTime = System.currentTimeMillis();
            show();
        }
    };
    private Handler mHandler;

    /**
     * Creates a new loading dialog instance.
     */
    private LoadingDialog(Context context, int style) {
        super(context, style);
        // Handler() uses the constructing thread's Looper, so the dialog must be created on a
        // thread that has one.
        mHandler = new Handler();
        setContentView(R.layout.loading_dialog);
        setCanceledOnTouchOutside(false);
        ProgressBar progressBar = findViewById(R.id.progress_bar);
        // This tints the indeterminate spinner with the accent colour.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
    }

    public LoadingDialog(@NonNull Context context) {
        this(context, R.style.DialogStyle);
    }

    /**
     * Removes any pending posts of mDelayedHide and mDelayedShow that are in the event queue.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mDelayedHide);
        mHandler.removeCallbacks(mDelayedShow);
    }

    /**
     * Schedules a call to show() in MIN_DELAY ms.
     */
    public void showDialog() {
        // Each call resets the timing state and cancels any pending hide. Repeated calls while a
        // show is pending do not stack posts.
        mStartTime = -1;
        mDismissed = false;
        mHandler.removeCallbacks(mDelayedHide);
        mPostedHide = false;
        if (!mPostedShow) {
            mHandler.postDelayed(mDelayedShow, MIN_DELAY);
            mPostedShow = true;
        }
    }

    /**
     * Cancel any pending show message, and dismiss the dialog once it has been shown for at least
     * MIN_SHOW_TIME ms.
     */
    public void hideDialog() {
        mDismissed = true;
        mHandler.removeCallbacks(mDelayedShow);
        mPostedShow = false;

        // For example, shown at t=1000 and hidden at t=1120 gives diff 120. That is below 300, so
        // mDelayedHide is posted for 180ms later.
        long diff = System.currentTimeMillis() - mStartTime;
        // mStartTime == -1 means the dialog never appeared, so it can be dismissed immediately.
        if (diff >= MIN_SHOW_TIME || mStartTime == -1) {
            dismiss();
        } else {
            if(!mPostedHide) {
                mHandler.postDelayed(mDelayedHide, MIN_SHOW_TIME - diff);
                mPostedHide = true;
            }
        }
    }
}
