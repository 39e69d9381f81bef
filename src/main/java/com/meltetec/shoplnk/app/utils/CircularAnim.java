package com.meltetec.shoplnk.app.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Circular reveal animations: a view shrinking into a circle, and a colour spreading over the
 * whole activity from a view.
 */
public class CircularAnim {
    private static final long DURATION = 618;

    private CircularAnim() {
    }

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    public static VisibleBuilder hide(View view) {
        return new VisibleBuilder(view);
    }

    public static FullActivityBuilder fullActivity(Activity activity, View triggerView) {
        return new FullActivityBuilder(activity, triggerView);
    }

    public static class VisibleBuilder {
        private final View mView;
        private float mEndRadius;

        private VisibleBuilder(View view) {
            this.mView = view;
        }

        public VisibleBuilder endRadius(float endRadius) {
            this.mEndRadius = endRadius;
            return this;
        }

        /**
         * Shrinks the view from its full size to the end radius around its centre, then hides it.
         */
        public void go(OnAnimationEndListener listener) {
            int cx = mView.getWidth() / 2;
            int cy = mView.getHeight() / 2;
            if (!mView.isAttachedToWindow()) {
                mView.setVisibility(View.INVISIBLE);
                listener.onAnimationEnd();
                return;
            }
            Animator animator = ViewAnimationUtils.createCircularReveal(mView, cx, cy, (float) Math.hypot(cx, cy), mEndRadius);
            start(animator, mView, () -> {
                mView.setVisibility(View.INVISIBLE);
                listener.onAnimationEnd();
            });
        }
    }

    public static class FullActivityBuilder {
        private final Activity mActivity;
        private final View mTriggerView;
        private int mColorOrImageRes = android.R.color.white;

        private FullActivityBuilder(Activity activity, View triggerView) {
            this.mActivity = activity;
            this.mTriggerView = triggerView;
        }

        public FullActivityBuilder colorOrImageRes(int colorOrImageRes) {
            this.mColorOrImageRes = colorOrImageRes;
            return this;
        }

        /**
         * Covers the activity with the colour or image, growing from the trigger view's centre,
         * then calls the listener; the cover goes once the next screen has had time to show.
         */
        public void go(OnAnimationEndListener listener) {
            ViewGroup decorView = (ViewGroup) mActivity.getWindow().getDecorView();
            ImageView cover = new ImageView(mActivity);
            cover.setImageResource(mColorOrImageRes);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            decorView.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            int[] location = new int[2];
            mTriggerView.getLocationInWindow(location);
            int cx = location[0] + mTriggerView.getWidth() / 2;
            int cy = location[1] + mTriggerView.getHeight() / 2;
            float radius = (float) Math.hypot(Math.max(cx, decorView.getWidth() - cx), Math.max(cy, decorView.getHeight() - cy));
            Runnable end = () -> {
                listener.onAnimationEnd();
                decorView.postDelayed(() -> decorView.removeView(cover), 1000);
            };
            if (!decorView.isAttachedToWindow()) {
                end.run();
                return;
            }
            Animator animator = ViewAnimationUtils.createCircularReveal(cover, cx, cy, mTriggerView.getWidth() / 2f, radius);
            start(animator, cover, end);
        }
    }

    /**
     * Starts the animator; the end runs once, when the animator ends or once its duration has
     * passed, whichever comes first (some hosts never report the end), and not at all once the
     * view's activity is destroyed.
     */
    private static void start(Animator animator, View view, Runnable end) {
        boolean[] done = {false};
        Runnable once = () -> {
            Context context = view.getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
            if (done[0] || context instanceof Activity && ((Activity) context).isDestroyed()) return;
            done[0] = true;
            end.run();
        };
        animator.setDuration(DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                once.run();
            }
        });
        animator.start();
        view.postDelayed(once, DURATION);
    }
}
