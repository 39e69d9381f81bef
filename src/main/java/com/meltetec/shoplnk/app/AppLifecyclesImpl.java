/*
 * Startup hooks the framework runs via GlobalConfiguration: MultiDex is installed before onCreate,
 * and onCreate then sets up fonts, MMKV, dialog and refresh-layout defaults, analytics, language
 * and Firebase. A disabled leak watcher is left in the app component's extras for
 * FragmentLifecycleCallbacksImpl to read. The FCM token is saved to MMKV once an asynchronous
 * fetch completes.
 */
package com.meltetec.shoplnk.app;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.integration.cache.IntelligentCache;
import com.jess.arms.utils.ArmsUtils;
import com.kongzue.dialog.util.DialogSettings;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.TypefaceUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.mmkv.MMKV;
import com.tendcloud.tenddata.TCAgent;

import timber.log.Timber;

public class AppLifecyclesImpl implements AppLifecycles {
    private static final String TAG = "AppLifecyclesImpl";

    @Override
    public void attachBaseContext(@NonNull Context base) {
        MultiDex.install(base);  //这里比 onCreate 先执行,常用于 MultiDex 初始化,插件化框架的初始化
    }

    @Override
    public void onCreate(@NonNull Application application) {

        // 预先创建并销毁一个 WebView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Any failure here is only printed, so startup continues without the WebView warm-up.
            try {
                WebView webview = new WebView(application);
                webview.destroy();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (LeakCanary.isInAnalyzerProcess(application)) {
            //建议将 LeakCanary 单独放到一个进程内分析,这里会返回 true,所以需要忽略该次初始化
            return;
        }
        // Stores RefWatcher.DISABLED under a keep key;
        // FragmentLifecycleCallbacksImpl.onFragmentDestroyed reads the same key and calls watch on
        // it, so this must run before any fragment is destroyed.
        ArmsUtils.obtainAppComponentFromContext(application).extras()
                .put(IntelligentCache.getKeyOfKeep(RefWatcher.class.getName()), RefWatcher.DISABLED);

        TypefaceUtils.setDefaultFont(application, "SERIF", R.font.maven_pro_regular);

        // Must precede every MMKV.defaultMMKV() call, including the token listener below and the
        // token read in GlobalHttpHandlerImpl.
        MMKV.initialize(application);

        //setting dialog Theme
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;

        //setting smartRefreshLayout Theme
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new MaterialHeader(context));
        // Load-more is enabled even when the list does not fill the screen, and a finish duration
        // of 0 hides the footer's result at once.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            layout.setEnableLoadMoreWhenContentNotFull(true);
            layout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
            ClassicsFooter footer = new ClassicsFooter(context);
            footer.setFinishDuration(0);
            return footer;
        });

        //tendData
        TCAgent.init(application);
        TCAgent.setReportUncaughtExceptions(true);

        // Falls back to the system language when no locale is stored under KEY_LOCALE in the Utils
        // preferences or no language is applied.
        if (TextUtils.isEmpty(SPUtils.getInstance("Utils").getString("KEY_LOCALE")) || LanguageUtils.getAppliedLanguage() == null) {
            LanguageUtils.applySystemLanguage();
        }

        FirebaseApp.initializeApp(application);
        // On failure the error is only logged and nothing is written, so fcm_token keeps any
        // earlier value or stays absent.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Timber.tag("AppLifecyclesImpl").w(task.getException(), "Fetching FCM registration token failed");
                        return;
                    }

                    // Get new FCM registration token
                    String token = task.getResult();

                    Timber.tag("AppLifecyclesImpl").d("fcm token: %s", token);

                    MMKV.defaultMMKV().encode("fcm_token", token);
                });
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
