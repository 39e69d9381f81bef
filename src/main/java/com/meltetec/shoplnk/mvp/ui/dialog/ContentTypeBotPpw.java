/*
 * Bottom popup that lets the user pick a content type from a two-column grid and then opens that
 * type's editor. The origin string passed in chooses the list. "bio_shop" lists six types headed
 * by biolink, "tab" and "page" list six ending with link, and any other value, null included,
 * lists four ending with subscribe. For products, videos and galleries the origin also chooses
 * which editor opens. A tap closes the popup first and only then starts the editor, with a bundle
 * carrying the link id and the origin. The ButterKnife unbinder is kept so that onDismiss can
 * release the grid view.
 */
package com.meltetec.shoplnk.mvp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SizeUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.ui.activity.AboutActivity;
import com.meltetec.shoplnk.mvp.ui.activity.BioPageEditActivity;
import com.meltetec.shoplnk.mvp.ui.activity.ContactPageEditActivity;
import com.meltetec.shoplnk.mvp.ui.activity.GalleryPageActivity;
import com.meltetec.shoplnk.mvp.ui.activity.HomeGalleryEditActivity;
import com.meltetec.shoplnk.mvp.ui.activity.HomeProductEditActivity;
import com.meltetec.shoplnk.mvp.ui.activity.HomeVideoEditActivity;
import com.meltetec.shoplnk.mvp.ui.activity.PageLinkEditActivity;
import com.meltetec.shoplnk.mvp.ui.activity.ProductPageActivity;
import com.meltetec.shoplnk.mvp.ui.activity.SubsEditActivity;
import com.meltetec.shoplnk.mvp.ui.activity.VideoPageActivity;
import com.meltetec.shoplnk.mvp.ui.adapter.ContentTypeQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ContentTypeBotPpw extends BottomPopupView {

    @BindView(R.id.rv_type)
    RecyclerView mRecyclerView;
    /**
     * Kept from onCreate so that onDismiss can release the bindings.
     */
    private Unbinder mUnbinder;
    /**
     * Origin of the request; it is read when the list is built and read again inside the dismissal
     * callback to route the tapped type.
     */
    private String mFrom;
    /**
     * Forwarded unchanged to every editor as link_id; a null value is stored in the Bundle as is.
     */
    private String mLinkId;

    public ContentTypeBotPpw(Context context, String from, String linkId) {
        super(context);
        mFrom = from;
        mLinkId = linkId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.content_type_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mUnbinder = ButterKnife.bind(this);
        // Two columns; the spacing decoration added at the end sets the gaps.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        List<ComponentModel> componentModels = new ArrayList<>();
        // component types: 1 link, 3 video, 4 gallery, 6 products, 8 about, 9 subscribe, 10 contact, 11 biolink
        //bio shop
        if (TextUtils.equals(mFrom, "bio_shop")) {
            // Type 11 has no IConstants name here; the switch below matches it as the literal 11
            // to open the biolink editor.
            componentModels.add(new ComponentModel(getContext().getString(R.string.biolink), 11, R.drawable.ic_biolink_page));
            componentModels.add(new ComponentModel(getContext().getString(R.string.products_service), IConstants.PAGE_TYPE_PRODUCT, R.drawable.content_type_product));
            componentModels.add(new ComponentModel(getContext().getString(R.string.videos), IConstants.PAGE_TYPE_VIDEO, R.drawable.content_type_video));
            componentModels.add(new ComponentModel(getContext().getString(R.string.gallery), IConstants.PAGE_TYPE_GALLERY, R.drawable.content_type_gallery));
            componentModels.add(new ComponentModel(getContext().getString(R.string.about), IConstants.PAGE_TYPE_ABOUT, R.drawable.page_type_about));
            componentModels.add(new ComponentModel(getContext().getString(R.string.contact_form), IConstants.PAGE_TYPE_CONTACT, R.drawable.page_ltype_contact));
        } else if (TextUtils.equals(mFrom, "tab") || TextUtils.equals(mFrom, "page")) {
            componentModels.add(new ComponentModel(getContext().getString(R.string.products_service), IConstants.PAGE_TYPE_PRODUCT, R.drawable.content_type_product));
            componentModels.add(new ComponentModel(getContext().getString(R.string.videos), IConstants.PAGE_TYPE_VIDEO, R.drawable.content_type_video));
            componentModels.add(new ComponentModel(getContext().getString(R.string.gallery), IConstants.PAGE_TYPE_GALLERY, R.drawable.content_type_gallery));
            componentModels.add(new ComponentModel(getContext().getString(R.string.contact_form), IConstants.PAGE_TYPE_CONTACT, R.drawable.page_ltype_contact));
            componentModels.add(new ComponentModel(getContext().getString(R.string.about), IConstants.PAGE_TYPE_ABOUT, R.drawable.page_type_about));
            componentModels.add(new ComponentModel(getContext().getString(R.string.link), IConstants.PAGE_TYPE_LINK, R.drawable.page_type_link));
        } else {
            componentModels.add(new ComponentModel(getContext().getString(R.string.products_service), IConstants.PAGE_TYPE_PRODUCT, R.drawable.content_type_product));
            componentModels.add(new ComponentModel(getContext().getString(R.string.videos), IConstants.PAGE_TYPE_VIDEO, R.drawable.content_type_video));
            componentModels.add(new ComponentModel(getContext().getString(R.string.gallery), IConstants.PAGE_TYPE_GALLERY, R.drawable.content_type_gallery));
            componentModels.add(new ComponentModel(getContext().getString(R.string.subscribe), IConstants.PAGE_TYPE_SUBS, R.drawable.content_type_subscribe));
        }

        ContentTypeQuickAdapter adapter = new ContentTypeQuickAdapter(R.layout.recycle_item_content_type, componentModels);
        adapter.setOnItemClickListener((adapter12, view, position) -> {
            // getItem returns null for a position outside the data; in that case nothing happens
            // and the popup stays open.
            ComponentModel item = (ComponentModel) adapter12.getItem(position);
            if (item != null) {
                // The editor starts from the dismissal callback, after the popup has finished
                // closing, with a fresh bundle for each tap.
                dismissWith(() -> {
                    Bundle bundle = new Bundle();
                    // Every editor receives the link id and the origin, and uses the origin to
                    // tell the entry points apart: the bio shop adds tabs.
                    bundle.putString("link_id", mLinkId);
                    // An origin equal to IConstants.FROM_BIO_SHOP is forwarded as
                    // IConstants.FROM_TAB; any other origin, null included, is forwarded
                    // unchanged.
                    bundle.putString("from", TextUtils.equals(mFrom, IConstants.FROM_BIO_SHOP) ? IConstants.FROM_TAB : mFrom);
                    switch (item.type) {
                        case IConstants.PAGE_TYPE_LINK:
                            PageLinkEditActivity.start(getContext(), bundle);
                            break;
                        case IConstants.PAGE_TYPE_PRODUCT:
                            // Only the "page" origin opens the standalone page screens; "tab",
                            // "bio_shop" and any other origin open the Home editors.
                            if (TextUtils.equals(mFrom, "page")) {
                                ProductPageActivity.start(getContext(), bundle);
                            } else {
                                HomeProductEditActivity.start(getContext(), bundle);
                            }
                            break;
                        case IConstants.PAGE_TYPE_VIDEO:
                            if (TextUtils.equals(mFrom, "page")) {
                                VideoPageActivity.start(getContext(), bundle);
                            } else {
                                HomeVideoEditActivity.start(getContext(), bundle);
                            }
                            break;
                        case IConstants.PAGE_TYPE_GALLERY:
                            if (TextUtils.equals(mFrom, "page")) {
                                GalleryPageActivity.start(getContext(), bundle);
                            } else {
                                HomeGalleryEditActivity.start(getContext(), bundle);
                            }
                            break;
                        case IConstants.PAGE_TYPE_ABOUT:
                            AboutActivity.start(getContext(), bundle);
                            break;
                        case 11:
                            // A Bundle keeps one value per key, so this int replaces the origin
                            // string put above, and the biolink editor receives an int under from.
                            bundle.putInt("from", IConstants.BUNDLE_FROM_CONTENT);
                            BioPageEditActivity.start(getContext(), bundle);
                            break;
                        case IConstants.PAGE_TYPE_CONTACT:
                            ContactPageEditActivity.start(getContext(), bundle);
                            break;
                        case IConstants.PAGE_TYPE_SUBS:
                            SubsEditActivity.start(getContext(), bundle);
                            break;
                    }
                });
            }
        });
        mRecyclerView.setAdapter(adapter);
        // Both spacing arguments are 20dp converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(20), SizeUtils.dp2px(20)));
    }

    @Override
    protected void onDismiss() {
        // Unbinding nulls mRecyclerView. The tap callback reads only the adapter it is handed and
        // the bundle it builds, so editors still start after this.
        mUnbinder.unbind();
        super.onDismiss();
    }
}
