/*
 * Start-up screen that picks the next screen and, meanwhile, refreshes cached data in MMKV.
 * onCreate chooses between GuideActivity and MainActivity from the stored "user" entry and its
 * "expired" time. It posts that choice to MyHandler with a 200 ms delay and then starts the
 * network requests; navigation does not wait for them. When a uid is stored, it refreshes the
 * token, user profile and review record, merging the replies into the cached "user" parcelable or
 * into separate keys; the link-check rules are fetched on every launch. MyHandler starts the
 * chosen activity and then finishes the splash through killMyself.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.RateModel;
import com.meltetec.shoplnk.mvp.model.entity.RegexCheck;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.ref.WeakReference;

import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * Implements CancelAdapt, the AndroidAutoSize marker that turns off its screen-size adaptation for
 * this activity.
 */
public class SplashActivity extends AppCompatActivity implements CancelAdapt {
    /**
     * Message codes read in MyHandler.handleMessage; they only need to differ from each other.
     */
    private static final int WHAT_GO_GUIDE = 180;
    private static final int WHAT_GO_MAIN = 516;
    private static final String TAG = "SplashActivity";
    /**
     * Created while the activity is constructed on the main thread, so its messages run on the
     * main looper; it holds the activity only weakly.
     */
    private MyHandler mMyHandler = new MyHandler(this);



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Message.obtain takes a pooled message instead of allocating a new one.
        Message message = Message.obtain();
        // Only a cached "user" entry can lead to MainActivity; without one the guide is chosen.
        if (MMKV.defaultMMKV().contains("user")) {
            // Treats the session as expired 300 seconds early. Example: expired = 10,000 and a
            // current time of 9,800 s gives 10,100 > 10,000, so the guide is shown even though 200
            // s remain.
            long now = System.currentTimeMillis() / 1000 + 300;


            if (now > MMKV.defaultMMKV().decodeInt("expired")) {
                message.what = WHAT_GO_GUIDE;
            } else {
                message.what = WHAT_GO_MAIN;
            }
        } else {
            message.what = WHAT_GO_GUIDE;
        }
        // The handler receives this message once and then finishes the activity, whatever state
        // the requests below are in.
        mMyHandler.sendMessageDelayed(message, 200);
        // The three user requests are all keyed on the uid, so they are skipped when none is
        // stored; the rules request below needs no uid.
        if(!TextUtils.isEmpty(Utils.getUid())){
            refreshToken();
            getUserInfo();
            getReviewInfo();
        }
        getLinkCheckRules();

    }

    /**
     * 刷新token
     */
    private void refreshToken(){
        // Errors go to the app-wide rxErrorHandler through ErrorHandleSubscriber, so only replies
        // are handled here. On success the new token is written to its own "token" key and into
        // the cached user, where token, pro, pg, pt, bt and exp are overwritten and the other
        // fields stay.
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(this);
        appComponent
                .repositoryManager()
                .obtainRetrofitService(CommonService.class)
                .refreshToken(Utils.getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserModel>>(appComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(BaseResponse<UserModel> model) {
                        if(model.isSuccess()){
                            Timber.tag(TAG).d("token刷新成功");
                            UserModel refreshModel = model.getData();
                            MMKV kv = MMKV.defaultMMKV();
                            kv.encode("token",refreshModel.token);
                            UserModel cachedModel = kv.decodeParcelable("user", UserModel.class);
                            // With no cached user, only the "token" key is updated.
                            if(cachedModel != null){
                                cachedModel.token = refreshModel.token;
                                cachedModel.pro = refreshModel.pro;
                                cachedModel.pg = refreshModel.pg;
                                cachedModel.pt = refreshModel.pt;
                                cachedModel.bt = refreshModel.bt;
                                cachedModel.exp = refreshModel.exp;
                                kv.encode("user",cachedModel);
                            }
                        }else{
                            // A non-success reply changes nothing stored; its message is only
                            // logged.
                            Timber.tag(TAG).d(model.getMsg());
                        }
                    }

                });
    }

    /**
     * Merges the server's profile into the cached user. Unlike refreshToken, it writes nothing
     * when no user is cached or the reply carries no data.
     */
    private void getUserInfo(){
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(this);
        appComponent
                .repositoryManager()
                .obtainRetrofitService(CommonService.class)
                .getUserInfo(Utils.getUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserModel>>(appComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(BaseResponse<UserModel> model) {
                        if(model.isSuccess()){
                            Timber.tag(TAG).d("用户信息获取成功");
                            UserModel refreshModel = model.getData();
                            MMKV kv = MMKV.defaultMMKV();
                            UserModel cachedModel = kv.decodeParcelable("user", UserModel.class);
                            if(cachedModel != null && refreshModel != null){
                                cachedModel.uid = refreshModel.uid;
                                cachedModel.email = refreshModel.email;
                                cachedModel.avatar = refreshModel.avatar;
                                cachedModel.username = refreshModel.username;
                                cachedModel.desc = refreshModel.desc;
                                cachedModel.pg = refreshModel.pg;
                                cachedModel.pro = refreshModel.pro;
                                cachedModel.pt = refreshModel.pt;
                                cachedModel.logoshow = refreshModel.logoshow;
                                cachedModel.bt = refreshModel.bt;
                                cachedModel.check = refreshModel.check;
                                // This merge leaves the cached token and exp as they were.
                                kv.encode("user",cachedModel);
                            }
                        }else{
                            Timber.tag(TAG).d(model.getMsg());
                        }
                    }

                });
    }

    /**
     * Fetches the review record for the platform "Android" and stores it under separate keys
     * rather than in the user object.
     */
    private void getReviewInfo(){
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(this);
        appComponent
                .repositoryManager()
                .obtainRetrofitService(CommonService.class)
                .getRateInfo(Utils.getUid(), "Android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<RateModel>>(appComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(BaseResponse<RateModel> model) {
                        if(model.isSuccess()){
                            RateModel rateModel = model.getData();
                            if(rateModel != null){
                                MMKV kv = MMKV.defaultMMKV();
                                // A non-empty creation time is what marks the app as reviewed; the
                                // time itself is stored as is, even when empty.
                                boolean isReviewed = !TextUtils.isEmpty(rateModel.created);
                                kv.encode("KEY_IS_REVIEWED", isReviewed);
                                kv.encode("KEY_REVIEWED_TIME", rateModel.created);
                                if(!TextUtils.isEmpty(rateModel.version)){
                                    // Removes every "V", so "V2.1.0" is stored as "2.1.0"; an
                                    // empty version leaves the previously stored value.
                                    kv.encode("KEY_REVIEWED_VERSION", rateModel.version.replace("V", ""));
                                }
                            }
                        }else{
                            Timber.tag(TAG).d(model.getMsg());
                        }
                    }

                });
    }

    /**
     * Requested on every launch, with or without a uid; the parsed result is kept under
     * "check_rule".
     */
    private void getLinkCheckRules(){
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(this);
        // Whole hours, so the value changes once an hour. Example: 7200 s gives 2.
        int hours = (int) (System.currentTimeMillis() / 1000 / 3600);
        appComponent
                .repositoryManager()
                .obtainRetrofitService(CommonService.class)
                .getLinkCheckRules(hours)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(appComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body; an IOException here is printed and
                            // nothing is stored.
                            String result = responseBody.string();
                            // An empty body keeps the previously stored rules.
                            if(!TextUtils.isEmpty(result)){

                                //gson转换
                                RegexCheck regexCheck = GsonUtils.fromJson(result, RegexCheck.class);

                                // The parsed RegexCheck object is stored as a whole.
                                MMKV.defaultMMKV().encode("check_rule", regexCheck);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    private void killMyself() {
        // overridePendingTransition only takes effect when called right after finish(), so this
        // order matters.
        finish();
        // 关闭窗口动画
        overridePendingTransition(R.anim.translate_right_to_center, R.anim.translate_center_to_left);
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Static, so the delayed message cannot keep the activity alive through an implicit outer
     * reference; the activity is reached only through the weak reference.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<Activity> mActivity;

        private MyHandler(Activity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = mActivity.get();
            // If the activity is already gone, the message is dropped and nothing is started.
            if (activity != null) {
                // Any other code starts nothing, but the splash is still finished after the
                // switch.
                switch (msg.what) {
                    case WHAT_GO_GUIDE:
                        ArmsUtils.startActivity(GuideActivity.class);
                        break;
                    case WHAT_GO_MAIN:
                        ArmsUtils.startActivity(MainActivity.class);
                        break;
                }
                ((SplashActivity) activity).killMyself();
            }
        }

    }
}
