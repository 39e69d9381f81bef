/*
 * Shows whether Facebook is connected: either a login group or a logged-in card with the account's
 * name and avatar and the connected page. State comes from the SDK's current access token and from
 * the MMKV keys "facebook_login", "user", "fb_user_info" and "page_info". initViews reads these
 * keys on start, getFacebookProfile writes "fb_user_info", and logout removes it along with
 * "page_info". Login results reach both login callbacks only through onActivityResult, which
 * forwards them to the shared mCallbackManager. A page is picked in SelectFbPagePpw, and the
 * choice comes back as a "switch_page" event.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.di.component.DaggerFbManageComponent;
import com.meltetec.shoplnk.mvp.contract.FbManageContract;
import com.meltetec.shoplnk.mvp.model.entity.FacebookProfile;
import com.meltetec.shoplnk.mvp.model.entity.FbPageModel;
import com.meltetec.shoplnk.mvp.model.entity.UserModel;
import com.meltetec.shoplnk.mvp.presenter.FbManagePresenter;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.dialog.SelectFbPagePpw;
import com.tencent.mmkv.MMKV;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class FbManageActivity extends BaseActivity<FbManagePresenter> implements FbManageContract.View {
    @BindView(R.id.civ_fb_avatar)
    CircleImageView mCivFbAvatar;
    @BindView(R.id.tv_fb_username)
    TextView mTvFbUsername;
    @BindView(R.id.group_login)
    Group mGroupLogin;
    @BindView(R.id.login_button)
    LoginButton mLoginButton;
    @BindView(R.id.civ_page_avatar)
    CircleImageView mCivPageAvatar;
    @BindView(R.id.tv_page_name)
    TextView mTvPageName;
    @BindView(R.id.group_switch)
    Group mGroupSwitch;
    @BindView(R.id.card_logged_container)
    CardView mCardLogged;
    @BindView(R.id.group_connect_page)
    Group mGroupConnectPage;

    /**
     * Created the first time a page dialog is needed and reused for later dialogs.
     */
    private SelectFbPagePpw mSelectFbPagePpw;
    private LoadingDialog mLoadingDialog;
    /**
     * Created in initLoginButton during initData, before any login result can arrive.
     */
    private CallbackManager mCallbackManager;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects the presenter.
        DaggerFbManageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_fb_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
        // Registering the button callback here ensures a result forwarded by onActivityResult has
        // a listener.
        initLoginButton();
    }

    private void initViews() {
        AccessToken mAccessToken = AccessToken.getCurrentAccessToken();
        // With no token or an expired one, the method returns early and the layout's default
        // visibility stays in place.
        if (mAccessToken == null || mAccessToken.isExpired()) {
            return;
        }
        mGroupLogin.setVisibility(View.GONE);
        mCardLogged.setVisibility(View.VISIBLE);
        // When "facebook_login" is true, the app account stored under "user" supplies the name and
        // avatar. Otherwise the Graph profile cached under "fb_user_info" does.
        boolean isFacebookLogin = MMKV.defaultMMKV().decodeBool("facebook_login");
        if (isFacebookLogin) {
            UserModel user = MMKV.defaultMMKV().decodeParcelable("user", UserModel.class);
            mTvFbUsername.setText(user.username);
            // The stored avatar passes through Utils.getImageUrl, whereas Graph picture URLs are
            // loaded as given.
            Glide.with(this).load(Utils.getImageUrl(user.avatar)).into(mCivFbAvatar);
        } else {
            FacebookProfile facebookProfile = MMKV.defaultMMKV().decodeParcelable("fb_user_info", FacebookProfile.class);
            if (facebookProfile != null) {
                mTvFbUsername.setText(facebookProfile.name);
                Glide.with(this).load(facebookProfile.picture.data.url).into(mCivFbAvatar);
            }
        }
        // A cached page replaces the connect prompt with the switch row. Without a cached page,
        // the layout defaults remain.
        FbPageModel fbPageModel = MMKV.defaultMMKV().decodeParcelable("page_info", FbPageModel.class);
        if (fbPageModel != null) {
            mGroupSwitch.setVisibility(View.VISIBLE);
            mGroupConnectPage.setVisibility(View.GONE);
            mTvPageName.setText(fbPageModel.name);
            Glide.with(this).load(fbPageModel.picture.data.url).into(mCivPageAvatar);
        }
    }

    private void initLoginButton() {
        mCallbackManager = CallbackManager.Factory.create();

        mLoginButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                Timber.tag(TAG).d("Facebook登录成功！");
                // A fresh login always shows the connect prompt and hides the switch row, even if
                // "page_info" still holds an earlier page.
                mGroupLogin.setVisibility(View.GONE);
                mCardLogged.setVisibility(View.VISIBLE);
                mGroupSwitch.setVisibility(View.GONE);
                mGroupConnectPage.setVisibility(View.VISIBLE);
                // The name and avatar are filled in later, when the Graph request returns.
                getFacebookProfile(loginResult.getAccessToken());
            }

            // Cancelling leaves the screen as it was.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
                exception.printStackTrace();
                showMessage("Login Error: " + exception.getMessage());
            }
        });
    }

    private void getFacebookProfile(AccessToken token) {
        GraphRequest request = GraphRequest.newMeRequest(token, (object, response) -> {
            // The raw response body is parsed with Gson rather than the JSONObject argument. A
            // null result leaves both the cache and the screen unchanged.
            FacebookProfile facebookProfile = GsonUtils.fromJson(response.getRawResponse(), FacebookProfile.class);
            if (facebookProfile == null) {
                return;
            }
            // Caching the profile lets initViews restore the name and picture on the next launch
            // when "facebook_login" is false.
            MMKV.defaultMMKV().encode("fb_user_info", facebookProfile);
            mTvFbUsername.setText(facebookProfile.name);
            Glide.with(this).load(facebookProfile.picture.data.url).into(mCivFbAvatar);
        });
        Bundle parameters = new Bundle();
        // Only these fields are requested. The picture is asked for at 200 by 200, and its URL is
        // read from picture.data.url.
        parameters.putString("fields", "email,name,picture.width(200).height(200)");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @OnClick({R.id.btn_fb_logout, R.id.btn_connect_page, R.id.btn_switch_page})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_fb_logout:
                // Logging out waits for confirmation. The null cancel listener means that
                // cancelling does nothing beyond closing the dialog.
                new XPopup.Builder(this)
                        .asConfirm(String.format("%s?", getString(R.string.disconnect)), getString(R.string.logout_prompt), getString(R.string.cancel), getString(R.string.log_out), () -> {
                            // Clears the SDK session, returns to the login group and drops the
                            // cached profile and page so initViews will not restore them.
                            // "facebook_login" and "user" are left untouched.
                            LoginManager.getInstance().logOut();
                            mCardLogged.setVisibility(View.GONE);
                            mGroupLogin.setVisibility(View.VISIBLE);
                            MMKV.defaultMMKV().remove("fb_user_info");
                            MMKV.defaultMMKV().remove("page_info");
                        }, null, false)
                        .bindLayout(R.layout.layout_confirm_cancel_dialog)
                        .show();
                break;
            // The connect and switch buttons share one flow.
            case R.id.btn_connect_page:
            case R.id.btn_switch_page:
                displaySelectPageDialogIfNeed();
                break;
        }
    }

    private void displaySelectPageDialogIfNeed() {
        // The page dialog opens at once only if the current token holds all three permissions. If
        // any one is missing, containsAll is false and a login asking for them runs first.
        List<String> permissions = Arrays.asList(
                "pages_show_list",
                "pages_read_engagement",
                "pages_read_user_content"
        );
        AccessToken mCurrentAccessToken = AccessToken.getCurrentAccessToken();
        if (mCurrentAccessToken.getPermissions().containsAll(permissions)) {
            Timber.tag(TAG).d("page相关权限已被授予");

            if (mSelectFbPagePpw == null) {
                mSelectFbPagePpw = new SelectFbPagePpw(this);
            }
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asCustom(mSelectFbPagePpw)
                    .show();
        } else {
            Timber.tag(TAG).d("page相关权限未被授予");
            // On a successful permission login, the same page dialog opens as on the
            // already-granted path.
            LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    if (mSelectFbPagePpw == null) {
                        mSelectFbPagePpw = new SelectFbPagePpw(FbManageActivity.this);
                    }
                    new XPopup.Builder(FbManageActivity.this)
                            .dismissOnTouchOutside(false)
                            .asCustom(mSelectFbPagePpw)
                            .show();
                }

                // Cancelling the permission request shows no dialog.
                @Override
                public void onCancel() {

                }

                @Override
                public void onError(FacebookException exception) {
                    exception.printStackTrace();
                    showMessage("Login Error: " + exception.getMessage());
                }
            });
            // The result of this request comes back through onActivityResult and mCallbackManager
            // to the callback registered above.
            LoginManager.getInstance().logInWithReadPermissions(this, permissions);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, neither login callback would ever fire.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused. It is not shown while the activity is finishing,
        // so nothing is attached to a window that is going away.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing()) {
            mLoadingDialog.showDialog();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading never ran.
        if (mLoadingDialog != null) {
            mLoadingDialog.hideDialog();
        }
    }

    @Override
    public void showMessage(String message) {
        Utils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // Rejects a null intent before starting it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Handles events posted with the tag "switch_page" that carry the chosen page, and shows that
     * page in the switch row. It updates only the view and writes nothing to MMKV.
     */
    @Subscriber(tag = "switch_page")
    public void onSwitchPageEvent(FbPageModel fbPageModel) {
        mGroupConnectPage.setVisibility(View.GONE);
        mGroupSwitch.setVisibility(View.VISIBLE);
        mTvPageName.setText(fbPageModel.name);
        Glide.with(this).load(fbPageModel.picture.data.url).into(mCivPageAvatar);
    }
}
