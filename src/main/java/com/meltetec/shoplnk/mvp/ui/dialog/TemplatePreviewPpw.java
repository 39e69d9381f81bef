/*
 * Bottom popup that shows a template's full preview image and lets the user either create a new
 * site from it or, when a link id is given, apply it to that existing site. onCreate loads the
 * image with Glide as a Bitmap. setBitmap2Img then rebuilds it on an IO thread from strips at most
 * 500 rows high and shows it with a cross-fade, hiding the progress bar whatever the outcome. The
 * VIP badge, set from the template's fee, doubles as the paid flag that the create button checks
 * before calling createLink or switchTheme through CommonService. The popup also acts as the IView
 * for those requests, supplying the loading, message and lifecycle hooks.
 */
package com.meltetec.shoplnk.mvp.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.RxUtils;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.api.service.CommonService;
import com.meltetec.shoplnk.mvp.model.entity.BaseResponse;
import com.meltetec.shoplnk.mvp.model.entity.ProSource;
import com.meltetec.shoplnk.mvp.model.entity.TemplateBean;
import com.meltetec.shoplnk.mvp.ui.activity.PurchaseActivity;
import com.meltetec.shoplnk.mvp.ui.activity.SiteDetailActivity;
import com.meltetec.shoplnk.mvp.ui.activity.TemplateListActivity;
import com.meltetec.shoplnk.mvp.ui.activity.TemplatePreviewActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;

@SuppressLint("ViewConstructor")
public class TemplatePreviewPpw extends BottomPopupView implements IView, FragmentLifecycleable {

    @BindView(R.id.iv_template_preview)
    ImageView mIvTemplatePreview;
    @BindView(R.id.btn_create)
    Button mBtnCreate;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.iv_vip_symbol)
    ImageView mIvVipSymbol;
    /**
     * Template being shown; when null, no image is loaded and the preview button does nothing.
     */
    private final TemplateBean mTemplateBean;
    private Unbinder mUnbinder;
    /**
     * Id of an existing site; when non-empty, the create button switches that site's theme instead
     * of creating a new site.
     */
    private String mLinkId;

    /**
     * Created on the first showLoading call and reused after that.
     */
    private LoadingDialog mLoadingDialog;


    public TemplatePreviewPpw(@NonNull Context context, TemplateBean bean) {
        super(context);
        mTemplateBean = bean;
    }

    /**
     * Constructor for applying the template to the existing site identified by linkId.
     */
    public TemplatePreviewPpw(@NonNull Context context, TemplateBean bean, String linkId) {
        super(context);
        mTemplateBean = bean;
        mLinkId = linkId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mUnbinder = ButterKnife.bind(this);
        // With a link id, the create button is relabelled as apply, which matches the switchTheme
        // branch in onViewClicked.
        if (!TextUtils.isEmpty(mLinkId)) {
            mBtnCreate.setText(R.string.apply);
        }

        if (mTemplateBean != null) {
            // A fee of 1 makes the badge visible, and onViewClicked later reads that visibility as
            // the paid flag.
            if (mTemplateBean.fee == 1) {
                mIvVipSymbol.setVisibility(View.VISIBLE);
            }
            // The image is loaded as a raw Bitmap into a custom target rather than straight into
            // the ImageView, so it can be reassembled before display.
            Glide.with(this).asBitmap().load(Utils.getImageUrl(mTemplateBean.image))
                    .placeholder(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorAccent)))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            setBitmap2Img(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // The load can finish after the popup has closed and its views are
                            // unbound, so the method returns early once isDismiss() reports the
                            // popup closed.
                            if (isDismiss()) return;
                            mProgressBar.setVisibility(View.GONE);
                        }
                    });
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_template_preview_popup; //自定义的布局ID
    }

    /**
     * 分割图片
     */
    private void setBitmap2Img(final Bitmap resource) {
        // On an IO thread, the Bitmap is re-encoded as PNG so BitmapRegionDecoder can read it. It
        // is then decoded back in horizontal strips, and the strips are drawn top to bottom onto a
        // new ARGB_8888 bitmap of the decoder's width and height.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Bitmap>() {
            @Override
            public Bitmap doInBackground() throws Throwable {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                resource.compress(Bitmap.CompressFormat.PNG, 100, baos);
                Rect rect = new Rect();
                BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(new ByteArrayInputStream(baos.toByteArray()), true);
                int width = decoder.getWidth();
                int height = decoder.getHeight();
                BitmapFactory.Options options = new BitmapFactory.Options();
                List<Bitmap> splitBitmaps = new ArrayList<>();

                // Example: a height of 1234 gives heightCount 2 and subHeight 234, so rows 0-500
                // and 500-1000 are decoded as full strips and rows 1000-1234 as the remainder
                // strip.
                int heightCount = height / 500;
                int subHeight = height % 500;
                try {
                    // An image shorter than 500 rows bypasses the region decode and reuses the
                    // loaded bitmap as its only strip.
                    if (heightCount == 0) {
                        splitBitmaps.add(resource);
                    } else {
                        for (int i = 0; i < heightCount; i++) {
                            rect.set(0, i * 500, width, 500 * (i + 1));
                            splitBitmaps.add(decoder.decodeRegion(rect, options));
                        }
                        if (subHeight > 0) {
                            rect.set(0, heightCount * 500, width, height);
                            splitBitmaps.add(decoder.decodeRegion(rect, options));
                        }
                    }
                } finally {
                    // The decoder is freed in finally, so it is released even when a region decode
                    // throws.
                    decoder.recycle();
                }

                // Every strip is drawn at x 0 and currentHeight advances by each strip's height,
                // so the strips land back in their original rows.
                Bitmap combinedImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(combinedImage);
                Paint paint = new Paint();
                int currentHeight = 0;
                for (int i = 0; i < splitBitmaps.size(); i++) {
                    Bitmap bitmap = splitBitmaps.get(i);
                    canvas.drawBitmap(bitmap, 0, currentHeight, paint);
                    currentHeight += bitmap.getHeight();
                    // Each decoded strip is recycled right after it is drawn, so only the combined
                    // bitmap outlives the loop. The loaded original belongs to the image loader.
                    if (bitmap != resource) {
                        bitmap.recycle();
                    }
                }
                return combinedImage;
            }

            @Override
            public void onSuccess(Bitmap result) {
                // Same closed-popup guard as in the load callback; the combined bitmap is then
                // handed to Glide so the cross-fade transition applies.
                if(isDismiss()) return;
                mProgressBar.setVisibility(View.GONE);
                Glide.with(getContext()).load(result)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(mIvTemplatePreview);
            }

            @Override
            public void onCancel() {
                // Cancellation and failure only hide the progress bar; no message is shown.
                if(isDismiss()) return;
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFail(Throwable t) {
                if(isDismiss()) return;
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDismiss() {
        // Unbinding clears the view fields, which is why the asynchronous callbacks check
        // isDismiss() before using them.
        super.onDismiss();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @OnClick({R.id.btn_create, R.id.btn_preview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_create:
                // Both branches gate paid templates the same way: a non-Pro user on a template
                // with the VIP badge goes to the purchase screen. Otherwise, an empty link id
                // creates a new site and a non-empty one switches the existing site's theme.
                if (TextUtils.isEmpty(mLinkId)) {
                    if (!Utils.isPro() && mIvVipSymbol.getVisibility() == View.VISIBLE) {
                        PurchaseActivity.start(getContext(), ProSource.Templates.getValue());
                    } else {
                        createLink();
                    }
                } else {
                    if (!Utils.isPro() && mIvVipSymbol.getVisibility() == View.VISIBLE) {
                        PurchaseActivity.start(getContext(), ProSource.Templates.getValue());
                    } else {
                        switchTheme();
                    }
                }
                break;
            case R.id.btn_preview:
                // Preview passes the template's part, default config and path to the full-screen
                // preview activity.
                if (mTemplateBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("site_type", mTemplateBean.part);
                    bundle.putString("config", mTemplateBean._default);
                    bundle.putString("path", mTemplateBean.path);
                    TemplatePreviewActivity.start(getContext(), bundle);
                }
                break;
        }
    }

    private void createLink() {
        if (mTemplateBean != null) {
            // The Retrofit service comes from the app component held by the context, and is looked
            // up again on each call.
            AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(getContext());
            CommonService commonService = appComponent.repositoryManager().obtainRetrofitService(CommonService.class);
            // Requests a new site for the current user from the template id; applySchedulers
            // receives this popup as its view.
            commonService.createLink(Utils.getUid(), mTemplateBean.id)
                    .compose(RxUtils.applySchedulers(this))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<Map<String, String>>>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(@NotNull BaseResponse<Map<String, String>> mapBaseResponse) {
                            // On success, the template list screen is finished and the site detail
                            // screen opens, with the returned "id" as link_id and the template's
                            // part as site_type.
                            if (mapBaseResponse.isSuccess()) {
                                ActivityUtils.finishActivity(TemplateListActivity.class);
                                Intent intent = new Intent(getContext(), SiteDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("link_id", mapBaseResponse.getData().get("id"));
                                bundle.putInt("site_type", mTemplateBean.part);
                                intent.putExtras(bundle);
                                launchActivity(intent);
                                dismiss();
                            } else if (mapBaseResponse.getCode() == 233) {//套餐限制
                                // Response code 233 opens a confirm dialog whose upgrade button
                                // leads to the purchase screen. The dialog message depends on
                                // whether getProGrade() returns 1.
                                OnConfirmListener confirmListener = () -> PurchaseActivity.start(getContext(), ProSource.SiteCount.getValue());
                                if (Utils.getProGrade() == 1) {
                                    new XPopup.Builder(getContext())
                                            .asConfirm(null, getContext().getString(R.string.personal_site_exceed_limit),
                                                    getContext().getString(R.string.cancel),
                                                    getContext().getString(R.string.upgrade), confirmListener, null, false)
                                            .bindLayout(R.layout.layout_confirm_cancel_dialog)
                                            .show();
                                } else {
                                    new XPopup.Builder(getContext())
                                            .asConfirm(null, getContext().getString(R.string.basic_site_exceed_limit),
                                                    getContext().getString(R.string.cancel),
                                                    getContext().getString(R.string.upgrade), confirmListener, null, false)
                                            .bindLayout(R.layout.layout_confirm_cancel_dialog)
                                            .show();
                                }
                            } else {
                                // Any other failure shows the server's message as a toast.
                                showMessage(mapBaseResponse.getMsg());
                            }
                        }
                    });
        }
    }

    private void switchTheme() {
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(getContext());
        // The request body is an empty JSON array.
        RequestBody body = RequestBody.Companion.create("[]", MediaType.parse("application/json; charset=utf-8"));
        CommonService commonService = appComponent.repositoryManager().obtainRetrofitService(CommonService.class);
        // Applies the template to site mLinkId for the current user.
        commonService.switchTheme(Utils.getUid(), mLinkId, mTemplateBean.id, body)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(@NotNull BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            ToastUtils.showShort(R.string.template_applied_successfully);
                            // On success, other screens are told through the "site_changed" tag,
                            // then the host activity is finished. The context must be an
                            // AppCompatActivity, or the cast throws.
                            EventBus.getDefault().post("", "site_changed");
                            ((AppCompatActivity) getContext()).finish();
                            dismiss();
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
        // Showing is skipped while the host activity is finishing. This cast also requires an
        // AppCompatActivity context.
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
        ToastUtils.showShort(message);
    }

    @Override
    public Subject<FragmentEvent> provideLifecycleSubject() {
        return BehaviorSubject.create();
    }
}
