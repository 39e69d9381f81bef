/*
 * Binds feed posts to rows with a nested five-column picture grid where pictures can be picked.
 * The first bind of a post builds its PostPictureModel list, folds anything past five behind the
 * fifth picture, and stores the list on the FeedModel; later binds reuse that list, so flags
 * persist. Picks are cleared on unselected posts, seeded on a newly selected one, and capped by
 * Utils.getProGrade() on each tap.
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
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.FeedModel;
import com.meltetec.shoplnk.mvp.model.entity.PostPictureModel;
import com.meltetec.shoplnk.mvp.ui.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds each FeedModel to a post row holding a nested five-column picture grid; per-picture flags
 * (showMore, hide, selected) live on PostPictureModel objects built on the first bind and kept on the FeedModel.
 */
public class IgFeedQuickAdapter extends BaseQuickAdapter<FeedModel, BaseViewHolder> {

    /**
     * The selected post that last got its default pictures, so a rebind does not pick them again.
     */
    private FeedModel mDefaultPicked;

    public IgFeedQuickAdapter(List<FeedModel> data) {
        super(R.layout.recycle_item_feed, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedModel item) {
        // setGone(id, true) shows a view and setGone(id, false) makes it GONE, so iv_added shows
        // only for added posts, and an empty caption hides its row.
        helper.setGone(R.id.iv_added, item.added)
                .setImageResource(R.id.iv_flag, R.drawable.common_avator_social_instgram)
                .setImageResource(R.id.iv_selected, item.selected ? R.drawable.fbpage_radio_checked : R.drawable.fbpage_radio_uncheck)
                .setText(R.id.tv_username, item.username)
                .setText(R.id.tv_posted_time, Utils.utc2Local(item.timestamp, "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd HH:mm"))
                .setGone(R.id.tv_post_content, !TextUtils.isEmpty(item.caption))
                .setText(R.id.tv_post_content, item.caption);
        RecyclerView rvPostPictures = helper.getView(R.id.rv_post_pictures);
        // On ACTION_UP the row's own click fires, and returning false still lets the grid handle
        // the same gesture.
        rvPostPictures.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                helper.itemView.performClick();
            }
            return false;
        });
        ((DefaultItemAnimator) rvPostPictures.getItemAnimator()).setSupportsChangeAnimations(false);
        // The grid is recycled with the row, so its layout manager is replaced on each bind;
        // change animations are turned off so picture updates redraw without a cross-fade.
        rvPostPictures.setLayoutManager(new GridLayoutManager(mContext, 5));
        List<PostPictureModel> pictures = new ArrayList<>();
        // A non-null list, such as one stored below on an earlier bind, keeps its flags and skips
        // the first-bind defaults that follow.
        boolean restored = item.pictures != null;
        if (restored) {
            pictures = item.pictures;
        } else if (item.children == null) {
            // A post without children gets one picture: the thumbnail for VIDEO media, and
            // media_url otherwise.
            pictures.add(new PostPictureModel("VIDEO".equals(item.media_type) ? item.thumbnail_url : item.media_url));
        } else {
            for (FeedModel.ChildrenBean.DataBean dataBean : item.children.data) {
                pictures.add(new PostPictureModel(dataBean.media_url));
            }
        }
        // The list is built once per post, so every flag starts from the defaults set below and
        // later changes survive rebinds.
        item.pictures = pictures;
        // With 8 pictures, index 4 becomes the show-more tile and indices 5 to 7 are hidden; a
        // list of 5 or fewer is never folded.
        if (!restored && pictures.size() > 5) {
            pictures.get(4).showMore = true;
            if (helper.getView(R.id.iv_collapse).getVisibility() == View.VISIBLE) {
                helper.setGone(R.id.iv_collapse, false);
            }
            List<PostPictureModel> hidePs = pictures.subList(5, pictures.size());
            for (PostPictureModel hidePicture : hidePs) {
                hidePicture.hide = true;
            }
        }
        // Collapse shows only while a list of more than five is expanded, that is, while index 4
        // lacks showMore.
        helper.setGone(R.id.iv_collapse, pictures.size() > 5 && !pictures.get(4).showMore);
        // Only the selected post keeps picked pictures. A post that turns selected with none
        // picked gets its first two.
        boolean picked = false;
        // Picks on an unselected post are cleared here; picked ends true only for a selected post
        // that still has some picks.
        for (PostPictureModel picture : pictures) {
            if (!item.selected) {
                picture.selected = false;
            }
            picked |= picture.selected;
        }
        // With 6 pictures, indices 0 and 1 are seeded; with 2 or fewer, all of them are.
        // mDefaultPicked keeps a post whose picks the user cleared from being seeded again on
        // rebind.
        if (item.selected && !picked && item != mDefaultPicked) { // 默认选中 前两张图片
            if (pictures.size() > 2) {
                for (int i = 0; i < 2; i++) {
                    pictures.get(i).selected = true;
                }
            } else {
                for (PostPictureModel picture : pictures) {
                    picture.selected = true;
                }
            }
        }
        if (item.selected) {
            mDefaultPicked = item;
        }
        // The nested adapter is rebuilt on each bind but wraps the list held by item.pictures, so
        // flag changes persist on the post.
        PostPictureQuickAdapter pictureQuickAdapter = new PostPictureQuickAdapter(pictures);
        pictureQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            PostPictureModel postPicture = (PostPictureModel) adapter.getItem(position);
            // Expanding drops the tile flag, shows collapse, unhides indices 5 onward and redraws
            // from index 4.
            if (postPicture.showMore) {
                postPicture.showMore = false;
                helper.setGone(R.id.iv_collapse, true);
                List<PostPictureModel> hidePs1 = pictureQuickAdapter.getData().subList(5, adapter.getData().size());
                for (PostPictureModel hidePicture : hidePs1) {
                    hidePicture.hide = false;
                }
                pictureQuickAdapter.notifyItemRangeChanged(4, pictureQuickAdapter.getData().size());
            } else {
                // Other taps also fire the row's click; picks are counted before the toggle, and
                // that count is what the limits below compare against.
                helper.itemView.performClick();
                int selectedCount = 0;
                for (PostPictureModel datum : pictureQuickAdapter.getData()) {
                    if (datum.selected) {
                        selectedCount++;
                    }
                }
                if (postPicture.selected) {
                    postPicture.selected = false;
                    adapter.notifyItemChanged(position);
                } else {
                    // maximum selectable pictures depends on the pro grade
                    switch (Utils.getProGrade()) {
                        // Grade 1 allows 5 picks, grade 2 allows 9, and any other grade allows 2.
                        // For example, grade 1 with 5 already picked only shows the hint formatted
                        // with 5.
                        case 1:
                            if (selectedCount == 5) {
                                ToastUtils.showShort(mContext.getString(R.string.product_img_count_too_much_hint, 5));
                            } else {
                                postPicture.selected = true;
                                adapter.notifyItemChanged(position);
                            }
                            break;
                        case 2:
                            if (selectedCount == 9) {
                                ToastUtils.showShort(mContext.getString(R.string.product_img_count_too_much_hint, 9));
                            } else {
                                postPicture.selected = true;
                                adapter.notifyItemChanged(position);
                            }
                            break;
                        default:
                            if (selectedCount == 2) {
                                ToastUtils.showShort(mContext.getString(R.string.product_img_count_too_much_hint, 2));
                            } else {
                                postPicture.selected = true;
                                adapter.notifyItemChanged(position);
                            }
                            break;
                    }
                }
            }
        });
        rvPostPictures.setAdapter(pictureQuickAdapter);
        // The decoration is added only once, since the view is reused across binds and each extra
        // decoration would add more spacing.
        if (rvPostPictures.getItemDecorationCount() == 0) {
            rvPostPictures.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(5), SizeUtils.dp2px(5)));
        }
        ImageView ivCollapse = helper.getView(R.id.iv_collapse);
        // Collapsing reverses the expand branch: index 4 becomes the tile again, indices 5 onward
        // are hidden, and the button hides itself.
        ivCollapse.setOnClickListener(v -> {
            ivCollapse.setVisibility(View.GONE);
            pictureQuickAdapter.getItem(4).showMore = true;
            List<PostPictureModel> hidePs1 = pictureQuickAdapter.getData().subList(5, pictureQuickAdapter.getData().size());
            for (PostPictureModel hidePicture : hidePs1) {
                hidePicture.hide = true;
            }
            pictureQuickAdapter.notifyItemRangeChanged(4, pictureQuickAdapter.getData().size());
        });
    }

}
