package com.meltetec.shoplnk.jobs;

import static org.junit.Assert.assertEquals;

import com.meltetec.shoplnk.AppDriver;
import com.meltetec.shoplnk.mvp.ui.activity.GuideActivity;
import com.meltetec.shoplnk.mvp.ui.activity.LoginActivity;
import com.meltetec.shoplnk.mvp.ui.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts, and a new user goes from the splash through the guide to sign-up and log-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newUserGoesFromTheGuideToSignUpAndLogIn() throws Exception {
        AppDriver app = new AppDriver().launch();
        assertEquals(GuideActivity.class, app.top().getClass());

        app.click("btn_get_started");
        assertEquals(RegisterActivity.class, app.top().getClass());

        app.back().click("tv_login");
        assertEquals(LoginActivity.class, app.top().getClass());
    }
}
