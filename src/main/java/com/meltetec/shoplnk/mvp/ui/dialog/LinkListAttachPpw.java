/*
 * A popup anchored to another view that lists links and lets the user switch between them. When it
 * is built, it flags the link whose id equals the current id as selected, then shows the list with
 * 1dp dividers. Tapping a row posts that link on the event bus under the "switch_link" tag and
 * closes the popup. The view bindings made in onCreate are released in onDismiss. The popup
 * scrolls and scales in from its top-left corner.
 */
package com.meltetec.shoplnk.mvp.ui.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SizeUtils;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScrollScaleAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.LinkModel;
import com.meltetec.shoplnk.mvp.ui.adapter.LinkListPopupQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.widget.CommonDecoration;

import java.util.List;

import org.simple.eventbus.EventBus;

public class LinkListAttachPpw extends AttachPopupView {

    @BindView(R.id.rv_links)
    RecyclerView mRecyclerView;
    private Unbinder unbinder;
    private List<LinkModel> mLinks;
    private String mCurrentLinkId;

    public LinkListAttachPpw(@NonNull Context context, List<LinkModel> links, String currentLinkId) {
        super(context);
        mLinks = links;
        mCurrentLinkId = currentLinkId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to come first, because mRecyclerView stays null until this call fills it.
        unbinder = ButterKnife.bind(this);

        // This sets the selected flag on the caller's own LinkModel objects, so the caller's list
        // sees the change. TextUtils.equals treats two nulls as equal, so a null current id
        // selects every link whose id is also null.
        for (LinkModel link : mLinks ) {
            link.selected = TextUtils.equals(link.id, mCurrentLinkId);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LinkListPopupQuickAdapter quickAdapter = new LinkListPopupQuickAdapter(mLinks);
        quickAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped link is read back from the adapter by position. The popup closes only
            // after the event has been posted.
            EventBus.getDefault().post(quickAdapter.getItem(position), "switch_link");

            dismiss();
        });
        mRecyclerView.setAdapter(quickAdapter);
        mRecyclerView.addItemDecoration(
                new CommonDecoration()
                        .setColor(ContextCompat.getColor(getContext(), R.color.c_eeeeee))
                        .setDividerHeight(SizeUtils.dp2px(1f))
        );
    }

    @Override
    protected void onDismiss() {
        // The null check covers a dismiss that happens before onCreate has bound anything.
        if (unbinder != null) {
            unbinder.unbind();
        }

        super.onDismiss();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new ScrollScaleAnimator(getPopupContentView(), PopupAnimation.ScrollAlphaFromLeftTop);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_link_list_popup;
    }
}
