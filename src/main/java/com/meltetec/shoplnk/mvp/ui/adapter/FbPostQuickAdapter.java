/*
 * Renders Facebook posts as selectable cards, each with a radio icon and a nested five-column grid
 * from which pictures of the selected post can be picked. Each bind builds the picture list once
 * and stores it on the post, collapses a list longer than five behind a show-more tile, and then
 * matches picture selection to the post's own selected flag, preselecting up to two for a newly
 * selected post. A picture tap first forwards a click to the card, then toggles the picture under
 * a cap that depends on Utils.getProGrade(), and offers the purchase screen when the cap is hit.
 * mDefaultPicked carries between binds which post already received its default picks.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.PostModel;
import com.meltetec.shoplnk.mvp.model.entity.PostPictureModel;
import com.meltetec.shoplnk.mvp.model.entity.ProSource;
import com.meltetec.shoplnk.mvp.ui.activity.PurchaseActivity;
import com.meltetec.shoplnk.mvp.ui.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FbPostQuickAdapter extends BaseQuickAdapter<PostModel, BaseViewHolder> {

    /**
     * The selected post that last got its default pictures, so a rebind does not pick them again.
     */
    private PostModel mDefaultPicked;

    public FbPostQuickAdapter(List<PostModel> data) {
        super(R.layout.recycle_item_feed, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PostModel item) {
        // setGone shows a view when its flag is true: the added badge only for added posts, the
        // content text only when message or story is non-empty. The radio icon mirrors
        // item.selected.
        helper.setGone(R.id.iv_added, item.added)
                .setText(R.id.tv_posted_time, Utils.utc2Local(item.created_time, "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd HH:mm"))
                .setImageResource(R.id.iv_flag, R.drawable.icon_fb)
                .setImageResource(R.id.iv_selected, item.selected ? R.drawable.fbpage_radio_checked : R.drawable.fbpage_radio_uncheck)
                .setText(R.id.tv_post_content, TextUtils.isEmpty(item.message) ? item.story : item.message)
                .setGone(R.id.tv_post_content, (!TextUtils.isEmpty(item.message) || !TextUtils.isEmpty(item.story)));

        // from may be absent. The username and avatar are set only when it is present and cleared otherwise.
        if (item.from != null) {
            helper.setText(R.id.tv_username, item.from.name);
            Glide.with(mContext)
                    .load(item.from.picture.data.url)
                    .circleCrop()
                    .into((ImageView) helper.getView(R.id.iv_avatar));
        } else {
            helper.setText(R.id.tv_username, "");
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_avatar));
        }

        RecyclerView rvPostPictures = helper.getView(R.id.rv_post_pictures);
        // A finger lifted on the inner grid becomes a click on the card; returning false still
        // lets the grid handle the touch for its own items.
        rvPostPictures.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    helper.itemView.performClick();
                    break;
                default:
                    break;
            }
            return false;
        });
        ((DefaultItemAnimator) rvPostPictures.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are off so a picture tick redraws in place; five columns make one row
        // of five cells, which matches the show-more threshold below.
        rvPostPictures.setLayoutManager(new GridLayoutManager(mContext, 5));

        // Pictures are built on the first bind and kept on item.pictures, so selection, hide and
        // showMore flags survive rebinding.
        List<PostPictureModel> pictures = new ArrayList<>();
        // A post that already holds a list keeps it untouched, including any picks and any
        // show-more and hide flags set by earlier binds or taps.
        boolean restored = item.pictures != null;

        if (restored) {
            pictures = item.pictures;
        } else if (!TextUtils.isEmpty(item.story)) {
            pictures.add(new PostPictureModel(item.full_picture));
        } else {
            if (item.attachments != null && item.attachments.data != null && item.attachments.data.size() > 0) {
                PostModel.AttachmentsBean.DataBeanX firstAttr = item.attachments.data.get(0);
                if (firstAttr.subattachments != null) {
                    for (PostModel.AttachmentsBean.DataBeanX.SubattachmentsBean.DataBean dataBeanX : firstAttr.subattachments.data) {
                        if (dataBeanX.media != null && dataBeanX.media.image != null) {
                            pictures.add(new PostPictureModel(dataBeanX.media.image.src));
                        }
                    }
                } else {
                    if (firstAttr.media != null) {
                        pictures.add(new PostPictureModel(firstAttr.media.image.src));
                    }
                }
            }
        }

        // Stored on the post, so the nested adapter, the click handlers and later binds all work
        // on the same picture objects.
        item.pictures = pictures;

        // Only a freshly built list is collapsed, so an expanded list stays expanded across
        // rebinds. Example: 7 pictures make index 4 the show-more tile and hide indices 5 and 6.
        if (!restored && pictures.size() > 5) {
            PostPictureModel pictureModel = pictures.get(4);//限制1行显示5个
            pictureModel.showMore = true;
            List<PostPictureModel> subList = pictures.subList(5, pictures.size());
            for (PostPictureModel postPicture : subList) {
                postPicture.hide = true;
            }
        }
        // The collapse button shows only while a list of more than 5 pictures is expanded.
        helper.setGone(R.id.iv_collapse, pictures.size() > 5 && !pictures.get(4).showMore);

        // Only the selected post keeps picked pictures. A post that turns selected with none
        // picked preselects at most two. With 4 pictures only indices 0 and 1 are selected. With
        // 1 or 2 pictures all of them are.
        boolean picked = false;
        // The picks of a post that is not selected are wiped on each bind, and picked records
        // whether any picture of a selected post is still ticked.
        for (PostPictureModel pictureModel : pictures) {
            if (!item.selected) {
                pictureModel.selected = false;
            }
            picked |= pictureModel.selected;
        }
        // The mDefaultPicked check stops a second preselection. If the user unticks every picture
        // of the selected post, the rebind finds picked false but item equal to mDefaultPicked, so
        // the pictures stay unticked.
        if (item.selected && !picked && item != mDefaultPicked) {
            if (pictures.size() > 2) {
                //自动帮用户选择前2张图片
                for (int i = 0; i < 2; i++) {
                    pictures.get(i).selected = true;
                }
            } else {
                for (PostPictureModel pictureModel : pictures) {
                    pictureModel.selected = true;
                }
            }
        }
        // Remembers the currently selected post; a different post selected later does not match it
        // and can get its own defaults.
        if (item.selected) {
            mDefaultPicked = item;
        }

        PostPictureQuickAdapter pictureQuickAdapter = new PostPictureQuickAdapter(pictures);
        pictureQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            PostPictureModel postPictureModel = (PostPictureModel) adapter.getItem(position);
            // The show-more tile expands the list rather than toggling: its flag is cleared,
            // indices 5 onward are unhidden, the collapse button is shown and the grid is
            // refreshed from index 4.
            if (postPictureModel.showMore) {
                postPictureModel.showMore = false;
                helper.setGone(R.id.iv_collapse, true);
                List<PostPictureModel> subList = pictureQuickAdapter.getData().subList(5, adapter.getData().size());
                for (PostPictureModel postPicture : subList) {
                    postPicture.hide = false;
                }
                pictureQuickAdapter.notifyItemRangeChanged(4, pictureQuickAdapter.getData().size());
            } else {
                // The card click is forwarded before the picture changes, and the count of ticked
                // pictures in this post is taken before the toggle.
                helper.itemView.performClick();
                int selectedSize = 0;
                for (PostPictureModel pm : pictureQuickAdapter.getData()) {
                    if (pm.selected) {
                        selectedSize++;
                    }
                }

                // Unticking is always allowed; only a new tick is checked against the cap.
                if (postPictureModel.selected) {//已选 ---> 变为未选
                    postPictureModel.selected = false;
                    adapter.notifyItemChanged(position);
                } else {//未选 ---> 变为已选
                    // The cap depends on the grade: 9 for grade 2, 5 for grade 1 and 2 for any
                    // other value. With grade 1 and five pictures already ticked, a sixth tap
                    // ticks nothing and shows a dialog whose confirm action opens PurchaseActivity
                    // with the ProductImages source.
                    switch (Utils.getProGrade()) {
                        case 2:
                            if (selectedSize >= 9) {
                                XPopup.Builder builder = new XPopup.Builder(mContext);
                                builder.asConfirm(null, mContext.getString(R.string.at_most_9_images),
                                        mContext.getString(R.string.cancel),
                                        mContext.getString(R.string.ok),
                                        () -> PurchaseActivity.start(mContext, ProSource.ProductImages.getValue()), null, true)
                                        .bindLayout(R.layout.layout_confirm_dialog)
                                        .show();
                            } else {
                                postPictureModel.selected = !postPictureModel.selected;
                                adapter.notifyItemChanged(position);
                            }
                            break;
                        case 1:
                            if (selectedSize >= 5) {
                                XPopup.Builder builder = new XPopup.Builder(mContext);
                                builder.asConfirm(null, mContext.getString(R.string.personal_product_image_exceed_limit),
                                        mContext.getString(R.string.cancel),
                                        mContext.getString(R.string.upgrade),
                                        () -> PurchaseActivity.start(mContext, ProSource.ProductImages.getValue()),
                                        null,
                                        false).bindLayout(R.layout.layout_confirm_cancel_dialog)
                                        .show();
                            } else {
                                postPictureModel.selected = !postPictureModel.selected;
                                adapter.notifyItemChanged(position);
                            }
                            break;
                        default:
                            if (selectedSize >= 2) {
                                XPopup.Builder builder = new XPopup.Builder(mContext);
                                builder.asConfirm(null, mContext.getString(R.string.basic_product_image_exceed_limit),
                                        mContext.getString(R.string.cancel),
                                        mContext.getString(R.string.ok),
                                        () -> PurchaseActivity.start(mContext, ProSource.ProductImages.getValue()), null, false)
                                        .bindLayout(R.layout.layout_confirm_cancel_dialog)
                                        .show();
                            } else {
                                postPictureModel.selected = !postPictureModel.selected;
                                adapter.notifyItemChanged(position);
                            }
                            break;
                    }
                }
            }
        });
        rvPostPictures.setAdapter(pictureQuickAdapter);

        // The recycled RecyclerView keeps its decorations, so the spacing is added only on the
        // first bind of that view.
        if (rvPostPictures.getItemDecorationCount() == 0) {
            rvPostPictures.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(5), SizeUtils.dp2px(5)));
        }

        ImageView ivCollapse = helper.getView(R.id.iv_collapse);
        // Refolds an expanded list: the button hides itself, restores the show-more flag on index
        // 4 and hides indices 5 onward. The button is shown only for lists longer than five, so
        // index 4 exists whenever it is tapped.
        ivCollapse.setOnClickListener(v -> {
            ivCollapse.setVisibility(View.GONE);
            PostPictureModel postPictureModel = (PostPictureModel) pictureQuickAdapter.getItem(4);
            postPictureModel.showMore = true;
            List<PostPictureModel> subList = pictureQuickAdapter.getData().subList(5, pictureQuickAdapter.getData().size());
            for (PostPictureModel postPicture : subList) {
                postPicture.hide = true;
            }
            pictureQuickAdapter.notifyItemRangeChanged(4, pictureQuickAdapter.getData().size());
        });
    }
}
