/*
 * Shows an intro screen: a banner pages through four image-and-title entries, a "Get started"
 * button opens RegisterActivity, and a line of text below it ends in a tappable login link that
 * opens LoginActivity. The ButterKnife fields supply the views, and initData builds everything
 * once through initViews.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.GuideBean;
import com.meltetec.shoplnk.mvp.ui.adapter.GuideAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.ScaleInTransformer;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner<GuideBean, GuideAdapter> mBanner;
    @BindView(R.id.indicator)
    CircleIndicator mCircleIndicator;
    @BindView(R.id.tv_login)
    TextView mTvLogin;

    /**
     * Left empty, so no dependencies or presenter are injected into this screen.
     */
    @Override
    public void setupActivityComponent( AppComponent appComponent) {

    }

    @Override
    public int initView( Bundle savedInstanceState) {
        return R.layout.activity_guide;
    }

    @Override
    public void initData( Bundle savedInstanceState) {
        initViews();
    }

    private void initViews(){
        // The banner shows the pages in the order they are added here; each entry pairs a drawable
        // with a title string.
        List<GuideBean> list = new ArrayList<>();
        list.add(new GuideBean(R.drawable.guide_imag1,R.string.guide1_title));
        list.add(new GuideBean(R.drawable.guide_image2,R.string.guide2_title));
        list.add(new GuideBean(R.drawable.guide_imag3,R.string.guide3_title));
        list.add(new GuideBean(R.drawable.guide_image4,R.string.guide4_title));
        // The false flag keeps the indicator where the layout puts it, rather than adding it
        // inside the banner.
        mBanner.setAdapter(new GuideAdapter(list)).setIndicator(mCircleIndicator,false)
                .setPageTransformer(new ScaleInTransformer()).start();
        // A ClickableSpan only receives taps when LinkMovementMethod is set, and the transparent
        // highlight hides the colored box that would otherwise flash behind the pressed link.
        mTvLogin.setHighlightColor(Color.TRANSPARENT);
        mTvLogin.setMovementMethod(LinkMovementMethod.getInstance());
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick( View widget) {
                ArmsUtils.startActivity(LoginActivity.class);
            }
            @Override
            public void updateDrawState( TextPaint ds) {
                ds.setColor(ContextCompat.getColor(GuideActivity.this, R.color.colorAccent));
                ds.setUnderlineText(false);
            }
        };
        // The gray color applies only to the first segment; the second segment starts with a space
        // and gets the 1.2x size and the click span.
        SpanUtils.with(mTvLogin)
                .append(getString(R.string.already_have_an_account))
                .setForegroundColor(ContextCompat.getColor(this, R.color.c_777777))
                .append(" ".concat(getString(R.string.log_in)))
                .setFontProportion(1.2f)
                .setClickSpan(clickSpan)
                .create();
    }

    public void killMyself() {
        finish();
        // Must come right after finish() so the slide animation replaces this screen's default
        // exit transition.
        overridePendingTransition(R.anim.translate_right_to_center, R.anim.translate_center_to_left);
    }

    @OnClick(R.id.btn_get_started)
    public void onViewClicked() {
        ArmsUtils.startActivity(RegisterActivity.class);
    }
}
