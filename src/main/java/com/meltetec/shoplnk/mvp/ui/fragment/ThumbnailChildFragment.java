/*
 * Edits the thumbnail section of the shared template configuration: a style of original or colored
 * border, a corner shape, and a border color. initData registers the root view with its pager
 * slot, builds the color strip, attaches the radio listeners, and then restores the saved state.
 * Checking the border style shows the color group, and checking original hides it. Every change
 * follows the same path: read TemplateConfigLiveData, fill in missing objects, set part to 3,
 * write one thumbnail field, and post the value back. This applies to radio changes, color taps
 * and picker events with flag 7.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.TemplateConfig;
import com.meltetec.shoplnk.mvp.model.entity.TemplateConfigLiveData;
import com.meltetec.shoplnk.mvp.ui.adapter.ColorQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.ColorPickerPopup;
import com.meltetec.shoplnk.mvp.ui.widget.AutoHeightViewPager;
import com.meltetec.shoplnk.mvp.ui.widget.ColorModel;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class ThumbnailChildFragment extends BaseFragment implements IView {

    @BindView(R.id.rv_colors)
    RecyclerView mRecyclerView;
    @BindView(R.id.group_color)
    Group mGroupColor;
    @BindView(R.id.rg_style)
    RadioGroup mRgStyle;
    @BindView(R.id.rg_corner)
    RadioGroup mRgCorner;

    private AutoHeightViewPager mViewPager;
    private View mRootView;
    /**
     * Either -1 for no highlighted color, or the index of the selected ColorModel; it moves up by
     * one when a custom color is inserted at index 0.
     */
    private int mLastSelectedColorPos = -1;
    private ColorQuickAdapter mColorAdapter;


    /**
     * Leaves mViewPager null, so initData skips registering the root view with the pager.
     */
    public ThumbnailChildFragment() {
    }

    public ThumbnailChildFragment(AutoHeightViewPager viewPager) {
        this.mViewPager = viewPager;
    }

    /**
     * Stores the slot index under "pos" for initData to pass to the pager.
     */
    public static ThumbnailChildFragment newInstance(int position, AutoHeightViewPager viewPager) {
        ThumbnailChildFragment fragment = new ThumbnailChildFragment(viewPager);
        Bundle args = new Bundle();
        args.putInt("pos", position);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_thumbnail_child, container, false);
        return mRootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Used only when arguments exist; the default 0 is never sent to the pager.
        int position = 0;
        if (bundle != null) {
            position = bundle.getInt("pos");
            if (mViewPager != null) {
                mViewPager.setViewForPosition(mRootView, position);
            }
        }
        // initDatas runs last because it checks radio buttons and walks adapter data, which need
        // the listeners and the adapter in place.
        initColorRv();
        initEvents();
        initDatas();
    }


    private void initColorRv() {
        // Fifteen preset colors. The loop bound and the size > 15 test in onPickColorEvent both
        // depend on this count.
        String[] mItems = {"#000000", "#ffffff", "#a6a6a6", "#ff1515", "#ff5757", "#fcbcb2", "#8c52ff", "#5e17eb", "#2c6be8", "#38b6ff", "#00c2cb", "#169758", "#00e3aa", "#ffde59", "#ff914d"};
        List<ColorModel> mData = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            mData.add(new ColorModel(mItems[i]));
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mColorAdapter = new ColorQuickAdapter(R.layout.recycle_item_color, mData);
        mColorAdapter.setOnItemClickListener((adapter, view, position) -> {
            ColorModel item = (ColorModel) adapter.getItem(position);
            // A tap on the color that is already highlighted does nothing, so the config is not
            // posted again.
            if (position != mLastSelectedColorPos) {
                item.selected = true;
                adapter.notifyItemChanged(position);
                // The old highlight is cleared only when one existed; the first tap starts from
                // -1.
                if (mLastSelectedColorPos != -1) {
                    ((ColorModel) adapter.getItem(mLastSelectedColorPos)).selected = false;
                    adapter.notifyItemChanged(mLastSelectedColorPos);
                }
                mLastSelectedColorPos = position;
                TemplateConfig value = TemplateConfigLiveData.getInstance().getValue();
                if (value == null) {
                    value = new TemplateConfig();
                }
                // Every edit here sets part to 3, while the text section uses 1.
                value.part = 3;
                if (value.thumbnail == null) {
                    value.thumbnail = new TemplateConfig.ThumbnailBean();
                }
                value.thumbnail.color = item.color;
                TemplateConfigLiveData.getInstance().setValue(value);
            }
        });

        mRecyclerView.setAdapter(mColorAdapter);
        // Every cell gets a 15dp left gap, and the last cell also gets a 15dp right gap, re-read
        // after inserts.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = SizeUtils.dp2px(15);
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = SizeUtils.dp2px(15);
                }
            }
        });
    }

    private void initEvents() {
        // Maps the checked button to the stored style string. Any other id, including -1 after a
        // cleared check, stores an empty string.
        mRgStyle.setOnCheckedChangeListener((group, checkedId) -> {
            String value = "";
            if (checkedId == R.id.rb_origin) {
                mGroupColor.setVisibility(View.GONE);
                value = "origin";
            } else if (checkedId == R.id.rb_border) {
                mGroupColor.setVisibility(View.VISIBLE);
                value = "borderColor";
            }
            TemplateConfig config = TemplateConfigLiveData.getInstance().getValue();
            if (config == null) {
                config = new TemplateConfig();
            }
            config.part = 3;
            if (config.thumbnail == null) {
                config.thumbnail = new TemplateConfig.ThumbnailBean();
            }
            config.thumbnail.style = value;
            TemplateConfigLiveData.getInstance().setValue(config);
        });

        // Maps circle, round and square to "radius50", "radius12" and "radius0"; any other id
        // stores an empty string.
        mRgCorner.setOnCheckedChangeListener((group, checkedId) -> {
            String value = "";
            switch (checkedId) {
                case R.id.rb_circle:
                    value = "radius50";
                    break;
                case R.id.rb_round:
                    value = "radius12";
                    break;
                case R.id.rb_square:
                    value = "radius0";
                    break;
            }
            TemplateConfig config = TemplateConfigLiveData.getInstance().getValue();
            if (config == null) {
                config = new TemplateConfig();
            }
            config.part = 3;
            if (config.thumbnail == null) {
                config.thumbnail = new TemplateConfig.ThumbnailBean();
            }
            config.thumbnail.radius = value;
            TemplateConfigLiveData.getInstance().setValue(config);
        });
    }

    /**
     * Returns early when no thumbnail was saved, leaving the layout's default checks in place.
     */
    private void initDatas() {
        TemplateConfig value = TemplateConfigLiveData.getInstance().getValue();
        if (value == null || value.thumbnail == null)
            return;
        TemplateConfig.ThumbnailBean thumbnail = value.thumbnail;
        // A check that changes the selection fires the listener from initEvents, which writes the
        // same value back with part 3. An unknown style string checks nothing.
        if (!TextUtils.isEmpty(thumbnail.style)) {
            switch (thumbnail.style) {
                case "origin":
                    mRgStyle.check(R.id.rb_origin);
                    break;
                case "borderColor":
                    mRgStyle.check(R.id.rb_border);
                    // Set here too, because check does not call the listener when the button is
                    // already checked.
                    mGroupColor.setVisibility(View.VISIBLE);
                    break;
            }
        }

        if (!TextUtils.isEmpty(thumbnail.radius)) {
            switch (thumbnail.radius) {
                case "radius50":
                    mRgCorner.check(R.id.rb_circle);
                    break;
                case "radius12":
                    mRgCorner.check(R.id.rb_round);
                    break;
                case "radius0":
                    mRgCorner.check(R.id.rb_square);
                    break;
            }
        }

        // stays true when the saved color is not one of the preset colors
        boolean hasSelected = true;
        for (ColorModel colorModel : mColorAdapter.getData()) {
            // Case is ignored, so a saved "#FFFFFF" matches the preset "#ffffff".
            if (StringUtils.equalsIgnoreCase(thumbnail.color, colorModel.color)) {
                hasSelected = false;
                colorModel.selected = true;
                mLastSelectedColorPos = mColorAdapter.getData().indexOf(colorModel);
                mColorAdapter.notifyItemChanged(mLastSelectedColorPos);
                break;
            }
        }

        // A valid color that is not a preset goes in at index 0, already selected, which makes the
        // list 16 long; onPickColorEvent reads that length as an occupied custom slot.
        if (hasSelected && Utils.isColor(thumbnail.color)) {
            mColorAdapter.addData(0, new ColorModel(thumbnail.color, true));
            mLastSelectedColorPos = 0;
        }
    }

    @OnClick(R.id.iv_color_picker)
    public void onViewClicked() {
        // Opens the picker with flag 7. The subscribers below act only on that flag, so events
        // meant for the text section (flag 5) are ignored.
        new XPopup.Builder(mContext)
                .asCustom(new ColorPickerPopup(mContext, 7))
                .show();
    }

    @Override
    public void showMessage(String s) {
        // Shows the message as a snackbar.
        Utils.snackbarText(s);
    }

    @Override
    public void launchActivity(Intent i) {
        // Fails at once on a null intent, before any start is attempted.
        Preconditions.checkNotNull(i);
        ArmsUtils.startActivity(i);
    }

    @Subscriber(tag = "update_color")
    public void onPickColorEvent(Bundle bundle) {
        int flag = bundle.getInt("what");
        String color = bundle.getString("color");

        if (flag == 7) {
            ColorModel colorModel = new ColorModel(color, true);
            // a custom color already occupies the first slot, replace it
            if (mColorAdapter.getData().size() > 15) {
                mColorAdapter.setData(0, colorModel);
            } else {
                // The insert shifts every row down one, so the remembered index follows its row: a
                // selected preset 2 becomes 3, and -1 becomes 0.
                mColorAdapter.addData(0, colorModel);
                mLastSelectedColorPos += 1;
            }
            // Clears the previous highlight unless it is the slot just filled; a replaced custom
            // slot at 0 is already the new selected model.
            if (mLastSelectedColorPos != -1 && mLastSelectedColorPos != 0) {
                ((ColorModel) mColorAdapter.getItem(mLastSelectedColorPos)).selected = false;
                mColorAdapter.notifyItemChanged(mLastSelectedColorPos);
            }
            // Brings the new custom color into view.
            mRecyclerView.scrollToPosition(0);
            mLastSelectedColorPos = 0;
            TemplateConfig value = TemplateConfigLiveData.getInstance().getValue();
            if (value == null) {
                value = new TemplateConfig();
            }
            value.part = 3;
            if (value.thumbnail == null) {
                value.thumbnail = new TemplateConfig.ThumbnailBean();
            }
            value.thumbnail.color = color;
            TemplateConfigLiveData.getInstance().setValue(value);
        }
    }

    /**
     * Writes the color into the config only. The list and mLastSelectedColorPos are untouched, so
     * reset_color can restore the earlier choice.
     */
    @Subscriber(tag = "change_color")
    public void onColorChangedEvent(Bundle bundle) {
        int flag = bundle.getInt("what");
        String color = bundle.getString("color");
        if (flag == 7) {
            TemplateConfig value = TemplateConfigLiveData.getInstance().getValue();
            if (value == null) {
                value = new TemplateConfig();
            }
            value.part = 3;
            if (value.thumbnail == null) {
                value.thumbnail = new TemplateConfig.ThumbnailBean();
            }
            value.thumbnail.color = color;
            TemplateConfigLiveData.getInstance().setValue(value);
        }
    }

    /**
     * Puts back the color of the highlighted row, undoing any change_color writes. With nothing
     * highlighted, the config is posted again with its color unchanged.
     */
    @Subscriber(tag = "reset_color")
    public void onColorPickerCancelEvent(int flag) {
        if (flag == 7) {
            TemplateConfig value = TemplateConfigLiveData.getInstance().getValue();
            if (value == null) {
                value = new TemplateConfig();
            }
            value.part = 3;
            if (value.thumbnail == null) {
                value.thumbnail = new TemplateConfig.ThumbnailBean();
            }
            if (mLastSelectedColorPos != -1) {
                ColorModel colorModel = (ColorModel) mColorAdapter.getItem(mLastSelectedColorPos);
                value.thumbnail.color = colorModel.color;
            }
            TemplateConfigLiveData.getInstance().setValue(value);
        }
    }

    /**
     * Nothing is passed in here; state comes from the arguments and TemplateConfigLiveData.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }
}
