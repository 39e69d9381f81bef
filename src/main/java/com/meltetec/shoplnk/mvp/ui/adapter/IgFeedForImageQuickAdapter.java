/*
 * Lists Instagram feed posts so the user can pick pictures, with at most maxCount picked across
 * the whole list. Each bind fills the post header and loads an avatar from the ig_user_info record
 * in MMKV. It builds item.pictures once and attaches a new 5-column PostPictureQuickAdapter. A
 * post with more than five pictures shows the first five, with a show-more mark on the fifth.
 * Tapping that mark reveals the rest and shows iv_collapse, and tapping iv_collapse folds them
 * back. selectedCount is shared by every post.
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
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.FeedModel;
import com.meltetec.shoplnk.mvp.model.entity.IgUserModel;
import com.meltetec.shoplnk.mvp.model.entity.PostPictureModel;
import com.meltetec.shoplnk.mvp.ui.widget.GridSpacingItemDecoration;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class IgFeedForImageQuickAdapter extends BaseQuickAdapter<FeedModel, BaseViewHolder> {

    /**
     * Counts pictures picked in any post. It starts at 0 and changes only through taps in the
     * picture click listener, never from the data.
     */
    private int selectedCount;
    /**
     * Caller-given limit; with maxCount 3, a fourth selection shows the toast and is refused.
     */
    private int maxCount;

    public IgFeedForImageQuickAdapter(List<FeedModel> data, int maxCount) {
        super(R.layout.recycle_item_feed_for_image, data);
        this.maxCount = maxCount;
    }

    @Override
    protected void convert(BaseViewHolder holder, FeedModel item) {
        // iv_added shows only when item.added is true. The timestamp goes from the UTC 'Z' pattern
        // to local time at minute precision.
        holder.setGone(R.id.iv_added, item.added)
                .setImageResource(R.id.iv_flag, R.drawable.common_avator_social_instgram)
                .setText(R.id.tv_username, item.username)
                .setText(R.id.tv_posted_time, Utils.utc2Local(item.timestamp,"yyyy-MM-dd'T'HH:mm:ss'Z'","yyyy-MM-dd HH:mm"))
                .setGone(R.id.tv_post_content, !TextUtils.isEmpty(item.caption))
                .setText(R.id.tv_post_content, item.caption);

        // Every post uses the same stored user record for its avatar, read from MMKV on each bind.
        IgUserModel igUserModel = MMKV.defaultMMKV().decodeParcelable("ig_user_info", IgUserModel.class);
        //加载用户头像
        Glide.with(mContext)
                .load(igUserModel.avatar)
                .circleCrop()
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_avatar)
                        .error(R.drawable.ic_avatar))
                .into((ImageView) holder.getView(R.id.iv_avatar));


        RecyclerView rvPostPictures = holder.getView(R.id.rv_post_pictures);
        // Returning false leaves the touch to the nested list. ACTION_UP also clicks the outer
        // row, so a tap on the pictures fires the post's item click as well.
        rvPostPictures.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                //设置item的点击事件
                holder.itemView.performClick();
            }
            return false;
        });
        //ItemChange闪烁
        ((DefaultItemAnimator) rvPostPictures.getItemAnimator()).setSupportsChangeAnimations(false);
        //设置PostPictures的布局
        rvPostPictures.setLayoutManager(new GridLayoutManager(mContext, 5));
        //设置PostPictures的数据
        if (item.pictures == null) {
            // Built once and cached on the item so selection flags survive rebinding. A
            // single-media post uses thumbnail_url when media_type is "VIDEO" and media_url
            // otherwise; a carousel uses each child's media_url.
            List<PostPictureModel> pictures = new ArrayList<>();
            if (item.children == null) {
                pictures.add(new PostPictureModel("VIDEO".equals(item.media_type) ? item.thumbnail_url : item.media_url));
            } else {
                for (FeedModel.ChildrenBean.DataBean picture : item.children.data) {
                    pictures.add(new PostPictureModel(picture.media_url));
                }
            }
            item.pictures = pictures;
        }

        // 默认最大显示5列，可以扩展展开收起功能
        holder.setGone(R.id.iv_collapse, false);
        // This runs on every bind, so a rebind folds an expanded post back. With eight pictures,
        // index 4 gets showMore and indices 5 to 7 are hidden.
        if (item.pictures.size() > 5) {
            item.pictures.get(4).showMore = true;
            if (holder.getView(R.id.iv_collapse).getVisibility() == View.VISIBLE) {
                holder.setGone(R.id.iv_collapse, false);
            }
            for (PostPictureModel postPictureModel : item.pictures.subList(5, item.pictures.size())) {
                postPictureModel.hide = true;
            }
        }

        // A new picture adapter and listener are made per bind, each closing over this holder.
        PostPictureQuickAdapter pictureAdapter = new PostPictureQuickAdapter(item.pictures);
        pictureAdapter.setOnItemClickListener((picAdapter, view, position) -> {
            PostPictureModel postPictureModel = (PostPictureModel) picAdapter.getItem(position);
            // The show-more cell expands instead of toggling selection. It clears its mark, shows
            // iv_collapse, unhides everything past index 4 and refreshes from index 4.
            if (postPictureModel.showMore) {
                postPictureModel.showMore = !postPictureModel.showMore;
                holder.setGone(R.id.iv_collapse, true);
                for (PostPictureModel model : pictureAdapter.getData().subList(5, picAdapter.getData().size())) {
                    model.hide = false;
                }
                pictureAdapter.notifyItemRangeChanged(4, pictureAdapter.getData().size());
            } else {
                // Deselecting is always allowed and lowers the count; selecting is allowed only
                // while selectedCount is below maxCount.
                if (postPictureModel.selected) {
                    selectedCount--;
                    postPictureModel.selected = !postPictureModel.selected;
                    picAdapter.notifyItemChanged(position);
                } else {
                    if (selectedCount >= maxCount) {
                        ToastUtils.showShort(mContext.getString(R.string.product_img_count_too_much_hint, maxCount));
                    } else {
                        selectedCount++;
                        postPictureModel.selected = !postPictureModel.selected;
                        picAdapter.notifyItemChanged(position);
                    }
                }

            }
        });
        rvPostPictures.setAdapter(pictureAdapter);
        // The nested list is reused with the holder, so the spacing decoration is added only once;
        // adding it on each bind would stack the gaps.
        if (rvPostPictures.getItemDecorationCount() == 0) {
            rvPostPictures.addItemDecoration(new GridSpacingItemDecoration(SizeUtils.dp2px(5), SizeUtils.dp2px(5)));
        }

        //展开收起功能
        ImageView collapse = holder.getView(R.id.iv_collapse);
        // Undoes the expansion: it hides itself, puts the show-more mark back on index 4 and hides
        // every picture after it.
        collapse.setOnClickListener(v -> {
            collapse.setVisibility(View.GONE);
            PostPictureModel postPictureModel = pictureAdapter.getItem(4);
            postPictureModel.showMore = true;
            for (PostPictureModel p : pictureAdapter.getData().subList(5, pictureAdapter.getData().size())) {
                p.hide = true;
            }
            pictureAdapter.notifyItemRangeChanged(4, pictureAdapter.getData().size());
        });
    }

}
