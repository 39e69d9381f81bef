/*
 * Shows a centred popup that asks for an email address and, when confirmed, sends it to the
 * server's sendEmail endpoint. Clicks reach onViewClicked through the ButterKnife binding made in
 * onCreate. OK validates the address first, then sendEmail builds the Retrofit call, applies
 * RxUtils schedulers with this view and handles the reply. As an IView it shows and hides a lazily
 * created LoadingDialog, and as a FragmentLifecycleable it supplies a lifecycle subject. Bindings
 * are released in onDismiss, so the bound views are usable only between onCreate and dismissal.
 */
package com.meltetec.shoplnk.mvp.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@SuppressLint("ViewConstructor")
public class ForgetPwdCenterPpw extends CenterPopupView implements IView, FragmentLifecycleable {

    /**
     * Created on the first showLoading call and reused after that; it stays null until then, which
     * is why hideLoading checks it.
     */
    private LoadingDialog mLoadingDialog;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    private Unbinder mUnbinder;

    public ForgetPwdCenterPpw(Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds et_email and both buttons to this popup; the returned Unbinder is kept so
        // onDismiss can release them.
        mUnbinder = ButterKnife.bind(this);
    }


    @Override
    protected void onDismiss() {
        // Releases the bindings before the base dismissal runs; after this mEtEmail is null, so
        // nothing may read it once the popup is dismissed.
        mUnbinder.unbind();
        super.onDismiss();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                // An empty or malformed address, such as "abc@", shows a toast and returns here,
                // so no network call is made.
                if (!RegexUtils.isEmail(mEtEmail.getText())) {
                    ToastUtils.showShort(R.string.invalid_email_address);
                    return;
                }
                sendEmail();
                break;
        }
    }

    private void sendEmail() {

        // The app component is reached through the popup's context and supplies both the
        // repository manager and the shared RxErrorHandler used below.
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(getContext());

        // The chain sends the field text exactly as typed, switches threads with
        // RxUtils.applySchedulers bound to this view, and subscribes with an ErrorHandleSubscriber
        // so request errors go to the shared error handler rather than to onNext.
        appComponent.repositoryManager()
                .obtainRetrofitService(CommonService.class)
                .sendEmail(mEtEmail.getText().toString())
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // A reply can arrive yet still report failure. Only isSuccess closes the
                        // popup, and dismissWith shows the success toast after dismissal. A failed
                        // reply keeps the popup open and shows the server's message.
                        if (baseResponse.isSuccess()) {
                            dismissWith(() -> ToastUtils.showShort(R.string.email_sent_successfully));
                        } else {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getContext());
        }

        // The cast requires the popup's context to be an AppCompatActivity; the finishing check
        // keeps the dialog from being shown on an activity that is closing.
        if (!((AppCompatActivity) getContext()).isFinishing()) {
            mLoadingDialog.showDialog();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.hideDialog();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages go through the app's snackbar helper instead of a toast.
        Utils.snackbarText(message);
    }

    @NonNull
    @Override
    public Subject<FragmentEvent> provideLifecycleSubject() {
        return BehaviorSubject.create();
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must contain et_email, btn_cancel and btn_ok, because the binding requires
        // all three.
        return R.layout.forget_pwd_ppw;
    }


}
