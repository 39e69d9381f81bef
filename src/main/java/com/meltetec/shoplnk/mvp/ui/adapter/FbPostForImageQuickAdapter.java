/*
 * Renders Facebook posts as cards whose pictures sit in a nested five-column grid, and lets the
 * user tick pictures across all posts up to a fixed total. Each bind builds a post's picture list
 * once, from its story image or its first attachment, and stores it on the post. A list longer
 * than five is then collapsed behind a show-more tile at index 4, with a collapse button to fold
 * it again. The nested picture adapter's click handler and the collapse button change those same
 * picture models and refresh the grid, while selectedCount is shared by every post in this
 * adapter.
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
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.PostModel;
import com.meltetec.shoplnk.mvp.model.entity.PostPictureModel;
import com.meltetec.shoplnk.mvp.ui.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FbPostForImageQuickAdapter extends BaseQuickAdapter<PostModel, BaseViewHolder> {

    /**
     * Pictures currently ticked across every post in this adapter, changed only by the picture
     * click handler.
     */
    private int selectedCount;
    /**
     * Upper bound for selectedCount; a tap that would go past it shows a toast instead of
     * selecting.
     */
    private int maxCount;

    public FbPostForImageQuickAdapter(List<PostModel> data, int maxCount) {
        super(R.layout.recycle_item_feed_for_image, data);
        this.maxCount = maxCount;
    }

    @Override
    protected void convert(BaseViewHolder holder, PostModel item) {
        // setGone shows a view when its flag is true: the added badge appears only for added
        // posts, and the content text only when message or story is non-empty, with message
        // preferred.
        holder.setGone(R.id.iv_added, item.added)
                .setText(R.id.tv_posted_time, Utils.utc2Local(item.created_time, "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd HH:mm"))
                .setImageResource(R.id.iv_flag, R.drawable.icon_fb)
                .setText(R.id.tv_post_content, TextUtils.isEmpty(item.message) ? item.story : item.message)
                .setGone(R.id.tv_post_content, (!TextUtils.isEmpty(item.message) || !TextUtils.isEmpty(item.story)));

        // from may be absent. The username and avatar are set only when it is present and cleared otherwise.
        if (item.from != null) {
            holder.setText(R.id.tv_username, item.from.name);
            Glide.with(mContext)
                    .load(item.from.picture.data.url)
                    .circleCrop()
                    .into((ImageView) holder.getView(R.id.iv_avatar));
        } else {
            holder.setText(R.id.tv_username, "");
            Glide.with(mContext).clear((ImageView) holder.getView(R.id.iv_avatar));
        }

        RecyclerView rvPostPictures = holder.getView(R.id.rv_post_pictures);
        // A finger lifted on the inner grid is forwarded as a click on the whole card; returning
        // false still lets the grid deliver the touch to its own items.
        rvPostPictures.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    holder.itemView.performClick();
                    break;
                default:
                    break;
            }
            return false;
        });
        ((DefaultItemAnimator) rvPostPictures.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are turned off above so that notifyItemChanged after a tick redraws
        // the cell without a crossfade; five columns make exactly one row of five cells.
        rvPostPictures.setLayoutManager(new GridLayoutManager(mContext, 5));

        List<PostPictureModel> pictures = new ArrayList<>();

        // The list is built only when the post has none, so picture flags persist on item.pictures
        // across rebinds. A post with a story gets its single full picture; otherwise the first
        // attachment supplies either every subattachment image that has media, or its own media
        // image. No attachments yields an empty list.
        if (item.pictures == null) {
            if (!TextUtils.isEmpty(item.story)) {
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
            // Stored on the post, so later binds and the nested adapter share these exact picture
            // objects.
            item.pictures = pictures;
        }

        // Runs on every bind, so a list longer than five starts collapsed again after a rebind.
        // Example: 8 pictures make index 4 the show-more tile and hide indices 5, 6 and 7.
        if (item.pictures.size() > 5) {
            PostPictureModel postPictureModel = item.pictures.get(4);//限制1行显示5个
            postPictureModel.showMore = true;
            // In the collapsed state the collapse button is hidden.
            if (holder.getView(R.id.iv_collapse).getVisibility() == View.VISIBLE) {
                holder.setGone(R.id.iv_collapse, false);
            }
            List<PostPictureModel> subList = item.pictures.subList(5, item.pictures.size());
            for (PostPictureModel postPicture : subList) {
                postPicture.hide = true;
            }
        } else {
            // Five or fewer pictures fit one row, so no collapse button is needed.
            holder.setGone(R.id.iv_collapse, false);
        }

        PostPictureQuickAdapter pictureQuickAdapter = new PostPictureQuickAdapter(item.pictures);
        pictureQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            PostPictureModel postPictureModel = (PostPictureModel) adapter.getItem(position);
            // Tapping the show-more tile expands the list instead of selecting: it clears the tile
            // flag, unhides indices 5 onward, shows the collapse button and refreshes from index
            // 4.
            if (postPictureModel.showMore) {
                postPictureModel.showMore = false;
                holder.setGone(R.id.iv_collapse, true);
                List<PostPictureModel> subList = pictureQuickAdapter.getData().subList(5, adapter.getData().size());
                for (PostPictureModel postPicture : subList) {
                    postPicture.hide = false;
                }
                pictureQuickAdapter.notifyItemRangeChanged(4, pictureQuickAdapter.getData().size());
            } else {
                // Deselecting is always allowed. Selecting is refused with a toast once
                // selectedCount has reached maxCount; with maxCount 3, the fourth tap across any
                // posts only shows the hint.
                if (postPictureModel.selected) {
                    selectedCount--;
                    postPictureModel.selected = false;
                    adapter.notifyItemChanged(position);
                } else {
                    if (selectedCount >= maxCount) {
                        ToastUtils.showShort(mContext.getString(R.string.product_img_count_too_much_hint, maxCount));
                    } else {
                        selectedCount++;
                        postPictureModel.selected = true;
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        });
        rvPostPictures.setAdapter(pictureQuickAdapter);

        // The RecyclerView is reused when the row is recycled, so the spacing decoration is added
        // only once instead of stacking on each bind.
        if (rvPostPictures.getItemDecorationCount() == 0) {
            rvPostPictures.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(5), SizeUtils.dp2px(5)));
        }

        ImageView ivCollapse = holder.getView(R.id.iv_collapse);
        // Undoes the expansion: the button hides itself, puts the show-more flag back on index 4
        // and hides indices 5 onward. It becomes visible only after an expansion, which needs at
        // least six pictures.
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
