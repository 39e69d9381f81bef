// Replaces MVPArms' (com.jess.arms, not served) lifecycle source of a fragment or popup, for RxLifecycle.
package com.jess.arms.integration.lifecycle;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.Subject;

public interface FragmentLifecycleable {
    @NonNull
    Subject<FragmentEvent> provideLifecycleSubject();
}
