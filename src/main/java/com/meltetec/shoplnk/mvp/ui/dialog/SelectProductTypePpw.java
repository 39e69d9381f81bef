/*
 * Shows a bottom sheet of sources a product or image can come from. The rows offered depend on the
 * "type" value in the caller's bundle. Choosing a row dismisses the sheet first and then acts on
 * it: it opens the album or camera with a square crop of at most 1200x1200, or starts a list or
 * edit activity with the bundle extended by "platform" and sometimes "title", or posts a gallery
 * event. View bindings are released in onDismiss.
 */
package com.meltetec.shoplnk.mvp.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SizeUtils;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.UCropOptionsBuilder;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.ProductTypeItem;
import com.meltetec.shoplnk.mvp.ui.activity.IgFeedListActivity;
import com.meltetec.shoplnk.mvp.ui.activity.PostListActivity;
import com.meltetec.shoplnk.mvp.ui.activity.ProductEditActivity;
import com.meltetec.shoplnk.mvp.ui.adapter.ProductTypeQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.widget.CommonDecoration;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SelectProductTypePpw extends BottomPopupView {
    @BindView(R.id.rv_type)
    RecyclerView mRecyclerView;
    /**
     * The caller's bundle: it is read for "type" and "pos", and the same object gets "platform"
     * and "title" added before being handed to the next activity.
     */
    private Bundle mBundle;
    private Unbinder mUnbinder;
    /**
     * Request code passed to the album and camera pickers for returning their result.
     */
    private static final int REQUEST_CODE_CHOOSE = 618;

    public SelectProductTypePpw(@NonNull Context context, Bundle bundle) {
        super(context);
        mBundle = bundle;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mUnbinder = ButterKnife.bind(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(getContext()));
        // Bundle.getInt returns 0 when "type" is absent.
        int type = mBundle.getInt("type");
        List<ProductTypeItem> items = new ArrayList<>();
        // Album and camera rows appear only for POST_FOR_PRODUCT_IMG. The Instagram, Facebook and
        // Facebook Page rows are always added. The manual row is added for POST_FOR_PRODUCT and
        // the upload row for POST_FOR_GALLERY.
        if (IConstants.POST_FOR_PRODUCT_IMG == type) {
            items.add(new ProductTypeItem(getContext().getString(R.string.select_from_album), R.drawable.select_image_album, IConstants.TYPE_ALBUM));
            items.add(new ProductTypeItem(getContext().getString(R.string.take_a_photo), R.drawable.upload_image_photo, IConstants.TYPE_PHOTO));
        }
        items.add(new ProductTypeItem(getContext().getString(R.string.select_from_ig), R.drawable.select_product_ins, IConstants.TYPE_IG));
        items.add(new ProductTypeItem(getContext().getString(R.string.select_from_fb), R.drawable.select_product_fb, IConstants.TYPE_FB));
        items.add(new ProductTypeItem(getContext().getString(R.string.select_from_fb_page), R.drawable.select_product_fbpage, IConstants.TYPE_FB_PAGE));
        if (IConstants.POST_FOR_PRODUCT == type) {
            items.add(new ProductTypeItem(getContext().getString(R.string.add_manually), R.drawable.select_products_add, IConstants.TYPE_PRODUCT));
        }
        if (IConstants.POST_FOR_GALLERY == type) {
            items.add(new ProductTypeItem(getContext().getString(R.string.upload), R.drawable.select_image_upload, IConstants.TYPE_GALLERY));
        }
        ProductTypeQuickAdapter adapter = new ProductTypeQuickAdapter(items);
        // dismissWith runs the chosen action only after the sheet has closed, so the next screen
        // or event follows the dismissal rather than overlapping it.
        adapter.setOnItemClickListener((baseAdapter, view, position) -> super.dismissWith(() -> {
            ProductTypeItem item = (ProductTypeItem) baseAdapter.getItem(position);
            switch (item.type) {
                case IConstants.TYPE_ALBUM:
                    // Both the album and the camera crop to a 1:1 ratio and cap the result at
                    // 1200x1200 pixels.
                    Utils.openAlbum(getContext(), new UCropOptionsBuilder().withAspectRatio(1, 1).withMaxResultSize(1200, 1200).build(), false, REQUEST_CODE_CHOOSE);
                    break;
                case IConstants.TYPE_PHOTO:
                    Utils.openCamera(getContext(), new UCropOptionsBuilder().withAspectRatio(1, 1).withMaxResultSize(1200, 1200).build(), REQUEST_CODE_CHOOSE);
                    break;
                case IConstants.TYPE_IG:
                    mBundle.putString("platform", "instagram");
                    IgFeedListActivity.start(getContext(), mBundle);
                    break;
                case IConstants.TYPE_FB:
                    mBundle.putString("platform", "facebook");
                    mBundle.putString("title", getContext().getString(R.string.select_from_fb));
                    PostListActivity.start(getContext(), mBundle);
                    break;
                case IConstants.TYPE_FB_PAGE:
                    mBundle.putString("platform", "page");
                    mBundle.putString("title", getContext().getString(R.string.select_from_fb_page));
                    PostListActivity.start(getContext(), mBundle);
                    break;
                case IConstants.TYPE_PRODUCT:
                    mBundle.putString("platform", "manual");
                    ProductEditActivity.start(getContext(), mBundle);
                    break;
                case IConstants.TYPE_GALLERY:
                    // A "pos" key marks a replacement of the gallery image at that index, posted
                    // as the event payload; without it an add event is posted with an empty string
                    // payload.
                    if (mBundle.containsKey("pos")) {    // 上传替换的图片
                        EventBus.getDefault().post(mBundle.getInt("pos"), "TAG_GALLERY_REPLACE_IMAGE");
                    } else {
                        EventBus.getDefault().post("", "TAG_GALLERY_ADD_IMAGE");
                    }
                    break;
            }
        }));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new CommonDecoration()
                .setDividerHeight(SizeUtils.dp2px(1))
                .setColor(ContextCompat.getColor(getContext(), R.color.c_eeeeee)));
    }

    @Override
    protected void onDismiss() {
        // The null check covers a dismissal that happens before onCreate has bound the views.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_product_type_popup;
    }
}
