/*
 * Lets the user choose a font and a text color for the text section of the shared template
 * configuration. initView inflates the layout. initData then registers the root view with its
 * pager slot, builds the six-column font grid and the horizontal color strip, and restores the
 * saved selection; that restore needs both adapters to exist first. Font taps, color taps and
 * picker events with flag 5 all follow the same path: read TemplateConfigLiveData, create any
 * missing objects, set part to 1, write the font or color, and post the value back. Two index
 * fields track the single highlighted row in each list, with -1 meaning none.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lxj.xpopup.XPopup;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.IConstants;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.ConfigModel;
import com.meltetec.shoplnk.mvp.model.entity.TemplateConfig;
import com.meltetec.shoplnk.mvp.model.entity.TemplateConfigLiveData;
import com.meltetec.shoplnk.mvp.ui.adapter.ColorQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.adapter.FontQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.ColorPickerPopup;
import com.meltetec.shoplnk.mvp.ui.widget.AutoHeightViewPager;
import com.meltetec.shoplnk.mvp.ui.widget.ColorModel;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class TextChildFragment extends BaseFragment {

    @BindView(R.id.rv_fonts)
    RecyclerView mFontRv;
    @BindView(R.id.rv_colors)
    RecyclerView mColorRv;

    private View mRootView;
    private AutoHeightViewPager mViewPager;
    private FontQuickAdapter mFontAdapter;
    private ColorQuickAdapter mColorAdapter;
    /**
     * Either -1 for no highlighted font, or the adapter index whose ConfigModel.isSelected is
     * true, so the next tap knows which cell to clear.
     */
    private int mLastSelectedFontPos = -1;
    /**
     * Same as the font index, but for the color strip; it moves up by one whenever a custom color
     * is inserted at index 0.
     */
    private int mLastSelectedColorPos = -1;

    /**
     * The pager kept here is used by initData whenever it and arguments exist, so newInstance is the
     * path that supplies both.
     */
    public TextChildFragment(AutoHeightViewPager viewPager) {
        mViewPager = viewPager;
    }

    /**
     * Leaves mViewPager null, so initData skips registering the root view with the pager.
     */
    public TextChildFragment() {
    }

    /**
     * Stores the slot index under "pos"; initData reads it back to tell the pager which page this
     * root view fills.
     */
    public static TextChildFragment newInstance(int position, AutoHeightViewPager viewPager) {
        TextChildFragment fragment = new TextChildFragment(viewPager);
        Bundle args = new Bundle();
        args.putInt("pos", position);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_text_child, container, false);
        return mRootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Registration needs both values: the index comes from the arguments and the pager from
        // the constructor.
        if (bundle != null && mViewPager != null) {
            int position = bundle.getInt("pos");
            mViewPager.setViewForPosition(mRootView, position);
        }
        // Both lists must be built before initViews, which walks the data of both adapters.
        initFontRv();
        initColorRv();
        initViews();
    }

    private void initFontRv() {
        // The six columns must match the span count given to the spacing decoration below.
        mFontRv.setLayoutManager(new GridLayoutManager(mContext, 6));
        String[] fonts = IConstants.fonts;
        List<ConfigModel> mData = new ArrayList<>();
        for (String font : fonts) {
            mData.add(new ConfigModel(font));
        }

        mFontAdapter = new FontQuickAdapter(R.layout.recycle_item_font, mData);
        mFontAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap on the cell that is already highlighted does nothing, so the config is not
            // posted again.
            if (position != mLastSelectedFontPos) {
                ConfigModel item = (ConfigModel) adapter.getItem(position);
                item.isSelected = true;
                adapter.notifyItemChanged(position);
                // The old highlight is cleared only after the new one is set; this is skipped on
                // the first tap, when nothing was highlighted.
                if (mLastSelectedFontPos != -1) {
                    ((ConfigModel) adapter.getItem(mLastSelectedFontPos)).isSelected = false;
                    adapter.notifyItemChanged(mLastSelectedFontPos);
                }
                mLastSelectedFontPos = position;
                // The shared value is null before any edit, so a fresh TemplateConfig is made;
                // otherwise its fields are changed in place and the same object is posted again.
                TemplateConfig value = TemplateConfigLiveData.getInstance().getValue();
                if (value == null) {
                    value = new TemplateConfig();
                }
                // Every edit in this class sets part to 1, while ThumbnailChildFragment sets 3, so
                // the posted value records which section last changed.
                value.part = 1;
                if (value.text == null) {
                    value.text = new TemplateConfig.TextBean();
                }
                // Only the text before the first dot is saved, so a key "abc.ttf" stores "abc"; a
                // key with no dot is stored whole.
                value.text.font = item.key.split("\\.")[0];
                TemplateConfigLiveData.getInstance().setValue(value);
            }
        });

        mFontRv.setAdapter(mFontAdapter);
        mFontRv.addItemDecoration(new GridSpacingItemDecoration(6, SizeUtils.dp2px(10), true));
    }

    private void initColorRv() {
        // Fifteen preset colors. The loop bound and the size > 15 test in onPickColorEvent both
        // depend on this count.
        String[] colors = {"#000000", "#ffffff", "#a6a6a6", "#ff1515", "#ff5757", "#fcbcb2", "#8c52ff", "#5e17eb", "#2c6be8", "#38b6ff", "#00c2cb", "#169758", "#00e3aa", "#ffde59", "#ff914d"};
        List<ColorModel> mData = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            mData.add(new ColorModel(colors[i]));
        }

        mColorRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mColorAdapter = new ColorQuickAdapter(R.layout.recycle_item_color, mData);
        mColorAdapter.setOnItemClickListener((adapter, view, position) -> {
            ColorModel item = (ColorModel) adapter.getItem(position);
            if (position != mLastSelectedColorPos) {
                item.selected = true;
                adapter.notifyItemChanged(position);
                if (mLastSelectedColorPos != -1) {
                    ((ColorModel) adapter.getItem(mLastSelectedColorPos)).selected = false;
                    adapter.notifyItemChanged(mLastSelectedColorPos);
                }
                mLastSelectedColorPos = position;
                TemplateConfig value = TemplateConfigLiveData.getInstance().getValue();
                if (value == null) {
                    value = new TemplateConfig();
                }
                value.part = 1;
                if (value.text == null) {
                    value.text = new TemplateConfig.TextBean();
                }
                value.text.color = item.color;
                TemplateConfigLiveData.getInstance().setValue(value);
            }
        });

        mColorRv.setAdapter(mColorAdapter);
        // Every cell gets a 15dp left gap, and the last cell also gets a 15dp right gap. The item
        // count is read on each layout, so the right gap stays on the last cell after inserts.
        mColorRv.addItemDecoration(new RecyclerView.ItemDecoration() {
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

    /**
     * Restores the highlights from the saved config. Nothing is restored unless a non-empty font
     * was saved, so a saved color on its own is not shown.
     */
    private void initViews() {
        TemplateConfig value = TemplateConfigLiveData.getInstance().getValue();
        if (value == null || value.text == null || TextUtils.isEmpty(value.text.font))
            return;
        TemplateConfig.TextBean textBean = value.text;
        for (ConfigModel configModel : mFontAdapter.getData()) {
            // The match is a substring test and the first hit wins, so a saved "abc" selects the
            // first key that contains it, such as "abc.ttf".
            if (configModel.key.contains(textBean.font)) {
                configModel.isSelected = true;
                mLastSelectedFontPos = mFontAdapter.getData().indexOf(configModel);
                mFontAdapter.notifyItemChanged(mLastSelectedFontPos);
                break;
            }
        }
        // stays true when the saved color is not one of the preset colors
        boolean hasSelected = true;
        for (ColorModel colorModel : mColorAdapter.getData()) {
            // Case is ignored, so a saved "#FFFFFF" matches the preset "#ffffff".
            if (StringUtils.equalsIgnoreCase(textBean.color, colorModel.color)) {
                hasSelected = false;
                colorModel.selected = true;
                mLastSelectedColorPos = mColorAdapter.getData().indexOf(colorModel);
                mColorAdapter.notifyItemChanged(mLastSelectedColorPos);
                break;
            }
        }
        // A valid color that is not a preset goes in at index 0, already selected, which makes the
        // list 16 long; onPickColorEvent reads that length as an occupied custom slot.
        if (hasSelected && Utils.isColor(textBean.color)) {
            mColorAdapter.addData(0, new ColorModel(textBean.color, true));
            mLastSelectedColorPos = 0;
        }
    }

    /**
     * Opens the picker with flag 5. Its results come back through the three subscribers below,
     * which all ignore other flags, so the thumbnail picker (flag 7) leaves this list alone.
     */
    @OnClick(R.id.iv_color_picker)
    public void onViewClicked() {
        new XPopup.Builder(mContext)
                .asCustom(new ColorPickerPopup(mContext, 5))
                .show();
    }

    @Subscriber(tag = "update_color")
    public void onPickColorEvent(Bundle bundle) {
        int flag = bundle.getInt("what");
        String color = bundle.getString("color");

        if (flag == 5) {
            ColorModel colorModel = new ColorModel(color, true);
            // a custom color already occupies the first slot, replace it
            if (mColorAdapter.getData().size() > 15) {
                mColorAdapter.setData(0, colorModel);
            } else {
                // The insert shifts every row down one, so the remembered index follows its row: a
                // selected preset 3 becomes 4, and -1 becomes 0.
                mColorAdapter.addData(0, colorModel);
                mLastSelectedColorPos += 1;
            }
            // Clears the previous highlight unless it is the slot just filled. With preset 3
            // selected, the shifted row 4 is cleared; a replaced custom slot at 0 needs no
            // clearing.
            if (mLastSelectedColorPos != -1 && mLastSelectedColorPos != 0) {
                ((ColorModel) mColorAdapter.getItem(mLastSelectedColorPos)).selected = false;
                mColorAdapter.notifyItemChanged(mLastSelectedColorPos);
            }
            // Brings the new custom color into view.
            mColorRv.scrollToPosition(0);
            mLastSelectedColorPos = 0;
            TemplateConfig value = TemplateConfigLiveData.getInstance().getValue();
            if (value == null) {
                value = new TemplateConfig();
            }
            value.part = 1;
            if (value.text == null) {
                value.text = new TemplateConfig.TextBean();
            }
            value.text.color = color;
            TemplateConfigLiveData.getInstance().setValue(value);
        }
    }

    /**
     * Writes the color into the config only. The list and mLastSelectedColorPos stay as they were,
     * and reset_color relies on that to restore the earlier choice.
     */
    @Subscriber(tag = "change_color")
    public void onColorChangedEvent(Bundle bundle) {
        int flag = bundle.getInt("what");
        String color = bundle.getString("color");
        if (flag == 5) {
            TemplateConfig value = TemplateConfigLiveData.getInstance().getValue();
            if (value == null) {
                value = new TemplateConfig();
            }
            value.part = 1;
            if (value.text == null) {
                value.text = new TemplateConfig.TextBean();
            }
            value.text.color = color;
            TemplateConfigLiveData.getInstance().setValue(value);
        }
    }

    /**
     * Puts back the color of the highlighted row, undoing any change_color writes. With nothing
     * highlighted, the config is posted again with its color unchanged.
     */
    @Subscriber(tag = "reset_color")
    public void onColorPickerCancelEvent(int flag) {
        if (flag == 5) {
            TemplateConfig value = TemplateConfigLiveData.getInstance().getValue();
            if (value == null) {
                value = new TemplateConfig();
            }
            value.part = 1;
            if (value.text == null) {
                value.text = new TemplateConfig.TextBean();
            }
            if (mLastSelectedColorPos != -1) {
                ColorModel colorModel = (ColorModel) mColorAdapter.getItem(mLastSelectedColorPos);
                value.text.color = colorModel.color;
            }
            TemplateConfigLiveData.getInstance().setValue(value);
        }
    }

    /**
     * Nothing is passed in here; all state comes from the arguments and TemplateConfigLiveData.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }
}
