// Replaces MVPArms' (com.jess.arms, not served) activity tracker: knows the open activities and starts or closes them.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the open activities in creation order and the resumed one through lifecycle callbacks
 * that init registers, so init must run first. It starts activities and shows snackbars on the
 * resumed activity, or on the newest open one when none is resumed. With no activity open, it
 * starts from the application context with FLAG_ACTIVITY_NEW_TASK.
 */
public final class AppManager implements Application.ActivityLifecycleCallbacks {
    private static final AppManager sAppManager = new AppManager();
    private final List<Activity> mActivities = new ArrayList<>();
    private Activity mCurrentActivity;
    private Application mApplication;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return sAppManager;
    }

    /**
     * Called once by the application: starts tracking its activities.
     */
    public void init(Application application) {
        mApplication = application;
        mActivities.clear();
        mCurrentActivity = null;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * The resumed activity, null while none is in the foreground.
     */
    @Nullable
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * The last created activity that is not destroyed yet.
     */
    @Nullable
    public Activity getTopActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /**
     * Finishes every open activity whose class is not among the given ones.
     */
    public void killAll(Class<?>... excludeActivityClasses) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            boolean keep = false;
            for (Class<?> cls : excludeActivityClasses) {
                keep |= cls == activity.getClass();
            }
            if (!keep) {
                activity.finish();
            }
        }
    }

    public void startActivity(Intent intent) {
        Activity activity = mCurrentActivity != null ? mCurrentActivity : getTopActivity();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            mApplication.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void startActivity(Class<?> activityClass) {
        startActivity(new Intent(mApplication, activityClass));
    }

    public void showSnackbar(String text) {
        Activity activity = mCurrentActivity != null ? mCurrentActivity : getTopActivity();
        if (activity != null) {
            Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        mActivities.remove(activity);
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }
}
