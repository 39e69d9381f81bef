package com.meltetec.shoplnk;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Play's in-app review is a service of the Play Store, which the host doesn't have: the factory
 * hands out Play's own stand-in, FakeReviewManager (its review flow completes at once), to the
 * start and the tests alike (registered in robolectric.properties).
 */
@Implements(ReviewManagerFactory.class)
public class ShadowReviewManagerFactory {

    @Implementation
    protected static ReviewManager create(Context context) {
        return new FakeReviewManager(context);
    }
}
