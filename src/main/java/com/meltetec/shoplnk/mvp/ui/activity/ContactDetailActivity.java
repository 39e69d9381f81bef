/*
 * Shows one submitted form message passed in through the launching Intent and lets the user reply
 * by mail, dial the sender, copy the message or delete it. initData reads the "pos" and "message"
 * extras once, fills the header, then picks which sections to reveal from the form's numeric type.
 * The message id and list position kept from that read are the only state later actions use.
 * deleteMsg sends the id to the server and, on success, posts the position on the event bus under
 * the "msg_deleted" tag before closing the screen.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.DateUtils;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.FormBean;
import com.meltetec.shoplnk.mvp.ui.dialog.LoadingDialog;
import com.meltetec.shoplnk.mvp.ui.widget.CharAvatarView;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * Acts as its own MVP view with no presenter: setupActivityComponent injects nothing, and
 * deleteMsg calls the service directly through the app component.
 */
public class ContactDetailActivity extends BaseActivity implements IView {

    @BindView(R.id.cav_avatar)
    CharAvatarView mCavAvatar;
    @BindView(R.id.tv_sender)
    TextView mTvSender;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_form_type)
    TextView mTvFormType;
    @BindView(R.id.tv_created_time)
    TextView mTvCreatedTime;
    @BindView(R.id.tv_service_label)
    TextView mTvServiceLabel;
    @BindView(R.id.tv_service_content)
    TextView mTvServiceContent;
    @BindView(R.id.group_service)
    Group mGroupService;
    @BindView(R.id.tv_message_content)
    TextView mTvMessageContent;
    @BindView(R.id.group_msg)
    Group mGroupMsg;
    @BindView(R.id.cl_date_container)
    ConstraintLayout mClDateContainer;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    /**
     * List position from the "pos" extra, -1 when the extra is absent; it is sent unchanged as the
     * payload of the delete event.
     */
    private int mPos;
    /**
     * Created on the first showLoading and reused after that.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Server id of the shown message and the key of the delete request; stays 0 if no bean was
     * passed.
     */
    private int mMsgId;

    @Override
    public int initView(Bundle savedInstanceState) {
        // The base activity uses this layout for the content view, and the bound view fields are
        // looked up in it.
        return R.layout.activity_contact_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        initDatas();
    }

    private void initToolbar() {
        setTitle(R.string.msg_detail);
    }

    private void initDatas() {

        Intent intent = getIntent();

        mPos = intent.getIntExtra("pos", -1);
        // A null bean leaves every view as the layout defines it and mMsgId at 0.
        FormBean formBean = intent.getParcelableExtra("message");

        if (formBean != null) {

            mMsgId = formBean.id;
            // The avatar and the sender name both fall back to the literal "Subscriber" when the
            // username is null or empty.
            mCavAvatar.setText(TextUtils.isEmpty(formBean.username) ?
                                               "Subscriber" : formBean.username);
            mTvSender.setText(!TextUtils.isEmpty(formBean.username) ? formBean.username : "Subscriber");
            mTvEmail.setText(formBean.email);
            // created is read as UTC in the ISO pattern with a literal Z, rewritten as local time
            // in the plain pattern, parsed back to a Date and rendered as a short time string.
            mTvCreatedTime.setText(
                    DateUtils.getTimeStringAutoShort(
                            TimeUtils.string2Date(
                                    Utils.utc2Local(formBean.created,
                                                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                                                    "yyyy-MM-dd HH:mm:ss")), false)
            );
            mTvPhone.setText(formBean.phone);
            // Hiding an empty phone row also removes the only way to start a call, since tapping
            // tv_phone dials.
            mTvPhone.setVisibility(TextUtils.isEmpty(formBean.phone) ? View.GONE : View.VISIBLE);

            // Type 1 only sets the form label. Type 2 adds the message group. Types 3 and 4 show
            // the service and message groups labelled issue or job. Type 5 does the same without
            // setting a label. Type 6 shows the service group and the date box, with the message
            // in the service slot. Type 7 labels the service group with the service name. Any
            // other value leaves just the header.
            switch (formBean.type) {
                case 1:
                    mTvFormType.setText(R.string.email_subs);
                    break;
                case 2:
                    mGroupMsg.setVisibility(View.VISIBLE);
                    mTvMessageContent.setText(formBean.message);
                    mTvFormType.setText(R.string.contact_us);
                    break;
                case 3:
                    mGroupService.setVisibility(View.VISIBLE);
                    mGroupMsg.setVisibility(View.VISIBLE);
                    mTvServiceLabel.setText(R.string.issue);
                    mTvServiceContent.setText(formBean.subject);
                    mTvMessageContent.setText(formBean.message);
                    mTvFormType.setText(R.string.feedback);
                    break;
                case 4:
                    mGroupService.setVisibility(View.VISIBLE);
                    mGroupMsg.setVisibility(View.VISIBLE);
                    mTvServiceLabel.setText(R.string.job);
                    mTvServiceContent.setText(formBean.subject);
                    mTvMessageContent.setText(formBean.message);
                    mTvFormType.setText(R.string.job_application);
                    break;
                case 5:
                    mGroupService.setVisibility(View.VISIBLE);
                    mGroupMsg.setVisibility(View.VISIBLE);
                    mTvServiceContent.setText(formBean.subject);
                    mTvMessageContent.setText(formBean.message);
                    mTvFormType.setText(R.string.price_quote);
                    break;
                case 6:
                    mGroupService.setVisibility(View.VISIBLE);
                    mClDateContainer.setVisibility(View.VISIBLE);
                    mTvServiceContent.setText(formBean.message);
                    // Parsing with TimeUtils' default pattern must yield a Date first, so an empty
                    // or unparsable preferred value leaves date and time blank.
                    if (!TextUtils.isEmpty(formBean.preferred) && TimeUtils.string2Date(formBean.preferred) != null) {
                        mTvDate.setText(TimeUtils.date2String(TimeUtils.string2Date(formBean.preferred), "yyyy/MM/dd"));
                        mTvTime.setText(TimeUtils.date2String(TimeUtils.string2Date(formBean.preferred), "HH:mm"));
                    }
                    mTvFormType.setText(R.string.appointment);
                    break;
                case 7:
                    mGroupService.setVisibility(View.VISIBLE);
                    mTvServiceLabel.setText(formBean.service);
                    mTvServiceContent.setText(formBean.subject);
                    mTvFormType.setText(R.string.rsvp);
                    break;
            }
        }

        // Runs after the switch, so the sender, email, message text and created time written here
        // are what stays on screen for every type.
        if (formBean != null) {
            mMsgId = formBean.id;
            mTvSender.setText(!TextUtils.isEmpty(formBean.username) ? formBean.username : "Subscriber");
            mTvEmail.setText(formBean.email);
            mTvMessageContent.setText(formBean.message);
            mTvCreatedTime.setText(
                    DateUtils.getTimeStringAutoShort(
                            TimeUtils.string2Date(
                                    Utils.utc2Local(formBean.created,
                                                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                                                    "yyyy-MM-dd HH:mm:ss")), false)
            );
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog(this);

        // Show and hide are skipped while the activity is finishing, so no dialog is touched on a
        // closing window.
        if (!isFinishing())
            mLoadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        if (!isFinishing())
            mLoadingDialog.hideDialog();
    }

    @Override
    public void showMessage(String message) {
        Utils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * One handler serves all four clickable views and routes each click by view id.
     */
    @OnClick({R.id.btn_reply, R.id.btn_delete, R.id.iv_copy_msg, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reply:
                jump2Email();
                break;
            case R.id.btn_delete:
                // deleteMsg is the confirm callback, so nothing is sent until the user picks
                // delete; cancel has no listener.
                new XPopup.Builder(this)
                        .asConfirm(null, getString(R.string.delete_msg_prompt), getString(R.string.cancel),
                                   getString(R.string.delete), this::deleteMsg, null, false)
                        .bindLayout(R.layout.layout_confirm_cancel_dialog)
                        .show();
                break;

            case R.id.tv_phone:
                // The URI is "tel:" followed by whatever tv_phone shows. ACTION_DIAL opens the
                // dialer with it filled in but does not place the call.
                Uri phoneNumber = Uri.parse(String.format("tel:%s", mTvPhone.getText()));
                Intent callIntent = new Intent(Intent.ACTION_DIAL, phoneNumber);
                startActivity(callIntent);
                break;
            case R.id.iv_copy_msg:
                Utils.copyText(this, mTvMessageContent.getText());
                ToastUtils.showShort(R.string.copied_successfully);
                break;
        }
    }


    /**
     * 跳转到邮件
     */
    private void jump2Email() {
        // The shown email text becomes "mailto:<text>". ACTION_SENDTO inside a chooser offers only
        // apps that handle that scheme.
        Uri uri = Uri.parse(String.format("mailto:%s", mTvEmail.getText()));
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        startActivity(Intent.createChooser(intent, getString(R.string.send_email)));
    }

    /**
     * 删除消息
     */
    private void deleteMsg() {
        // Gets the Retrofit service from the repository manager and deletes by current user id and
        // mMsgId. It applies the shared scheduler transform bound to this view and leaves stream
        // errors to the app's error handler.
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(this);
        appComponent
                .repositoryManager()
                .obtainRetrofitService(CommonService.class)
                .deleteMsg(Utils.getUid(), mMsgId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Only a success flag closes the screen. Otherwise the server's message is
                        // shown and the activity stays open, so delete can be tried again.
                        if (baseResponse.isSuccess()) {
                            // The position is posted before finishing, so the event goes out even
                            // though the screen then closes.
                            EventBus.getDefault().post(mPos, "msg_deleted");
                            killMyself();
                        } else {
                            showMessage(baseResponse.getMsg());
                        }
                    }
                });
    }
}
