/*
 * Shows a site's advanced settings from the LinkDetailModel passed in the "detail" extra and opens
 * one editor per setting. Each row's text comes from the matching part of that model. A single
 * click listener builds a Bundle with the site's basic part plus the tapped row's part and starts
 * the matching editor. Four @Subscriber methods take saved values back: each creates its part if
 * missing, stores the value in mDetail and updates the row. Because of this, an editor opened
 * again receives the latest values.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.LinkDetailModel;

import org.simple.eventbus.Subscriber;

/**
 * A site's advanced settings: SEO, Google Analytics, Facebook Pixel and URL builder, each shown
 * with its current value and edited on its own screen (which carries the Pro gate).
 */
public class AdvancedSettingsActivity extends BaseActivity {

    private TextView mTvSeo, mTvGoogleAnalytics, mTvFacebookPixel, mTvUrlBuilder;
    /**
     * The one copy of the site detail this screen shows. The click listener reads it on every tap
     * and the event handlers write into it, so later taps carry updated values.
     */
    private LinkDetailModel mDetail;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_advanced_settings;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.advanced_settings);
        mDetail = getIntent().getParcelableExtra("detail");
        // An empty model keeps the checks below and the listener working when no detail is passed;
        // every row then stays blank.
        if (mDetail == null) mDetail = new LinkDetailModel();
        mTvSeo = findViewById(R.id.tv_seo);
        mTvGoogleAnalytics = findViewById(R.id.tv_google_analytics);
        mTvFacebookPixel = findViewById(R.id.tv_facebook_pixel);
        mTvUrlBuilder = findViewById(R.id.tv_url_builder);
        // Any part may be absent, so a row is filled only when its part exists. The SEO row shows
        // page_title alone.
        if (mDetail.seo != null) mTvSeo.setText(mDetail.seo.page_title);
        if (mDetail.gstag != null) mTvGoogleAnalytics.setText(mDetail.gstag.gstag);
        if (mDetail.pixel != null) mTvFacebookPixel.setText(mDetail.pixel.pixel);
        if (mDetail.url_builder != null) mTvUrlBuilder.setText(mDetail.url_builder.query);
        // One listener serves all four rows and picks the editor by view id. Any id other than the
        // first three, in practice cl_url_builder, falls through to the URL builder editor.
        View.OnClickListener listener = v -> {
            Bundle bundle = new Bundle();
            // basic goes to every editor, whichever row was tapped.
            bundle.putParcelable("basic", mDetail.basic);
            Class<?> target;
            int id = v.getId();
            if (id == R.id.cl_seo) {
                // A part that was never saved is put as null, so each editor can receive null for
                // its setting.
                bundle.putParcelable("seo", mDetail.seo);
                target = SEOSettingsActivity.class;
            } else if (id == R.id.cl_google_analytics) {
                bundle.putParcelable("gstag", mDetail.gstag);
                target = GoogleAnalyticsActivity.class;
            } else if (id == R.id.cl_facebook_pixel) {
                bundle.putParcelable("pixel", mDetail.pixel);
                target = FacebookPixelActivity.class;
            } else {
                bundle.putParcelable("builder", mDetail.url_builder);
                target = UrlBuilderActivity.class;
            }
            startActivity(new Intent(this, target).putExtras(bundle));
        };
        findViewById(R.id.cl_seo).setOnClickListener(listener);
        findViewById(R.id.cl_google_analytics).setOnClickListener(listener);
        findViewById(R.id.cl_facebook_pixel).setOnClickListener(listener);
        findViewById(R.id.cl_url_builder).setOnClickListener(listener);
    }

    @Subscriber(tag = "update_seo")
    public void onUpdateSeoEvent(Bundle bundle) {
        // The SEO part is created on first save, so the listener has something to pass on the next
        // tap. desc is kept in the model even though only the title appears in the row.
        if (mDetail.seo == null) mDetail.seo = new LinkDetailModel.SeoBean();
        mDetail.seo.page_title = bundle.getString("title");
        mDetail.seo.description = bundle.getString("desc");
        mTvSeo.setText(bundle.getString("title"));
    }

    @Subscriber(tag = "update_google_analytics")
    public void onUpdateGoogleAnalyticsEvent(String gstag) {
        // A missing part is created here so the assignment below cannot hit null; the Facebook
        // Pixel and URL builder handlers follow the same pattern.
        if (mDetail.gstag == null) mDetail.gstag = new LinkDetailModel.GstagBean();
        mDetail.gstag.gstag = gstag;
        mTvGoogleAnalytics.setText(gstag);
    }

    @Subscriber(tag = "update_facebook_pixel")
    public void onUpdateFacebookPixelEvent(String pixel) {
        if (mDetail.pixel == null) mDetail.pixel = new LinkDetailModel.PixelBean();
        mDetail.pixel.pixel = pixel;
        mTvFacebookPixel.setText(pixel);
    }

    @Subscriber(tag = "update_url_builder")
    public void onUpdateUrlBuilderEvent(String query) {
        if (mDetail.url_builder == null) mDetail.url_builder = new LinkDetailModel.UrlBuilderBean();
        // Storing the query in mDetail, not just in the row, is what lets the next tap open the
        // URL builder editor with it.
        mDetail.url_builder.query = query;
        mTvUrlBuilder.setText(query);
    }
}
