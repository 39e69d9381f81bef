/*
 * Lets the user pick a button style and colour, writing each choice into the shared TemplateConfig
 * held by TemplateConfigLiveData. initData builds two horizontal single-select lists, six styles
 * and fifteen preset colours. initDatas then marks the style and colour the config already holds,
 * and inserts a non-preset saved colour at index 0. mLastSelectedStylePos and
 * mLastSelectedColorPos hold the selected row, -1 for none, and the click listeners, the restore
 * step and the EventBus handlers all read and update them. The picker popup is opened with the
 * value 4, and the "update_color", "change_color" and "reset_color" handlers act only when what is
 * 4. Each write sets part to 2, creates the config or button bean when missing, then calls
 * setValue.
 */
package com.meltetec.shoplnk.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.meltetec.shoplnk.mvp.model.entity.ConfigModel;
import com.meltetec.shoplnk.mvp.model.entity.TemplateConfig;
import com.meltetec.shoplnk.mvp.model.entity.TemplateConfigLiveData;
import com.meltetec.shoplnk.mvp.ui.adapter.ButtonStyleQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.adapter.ColorQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.dialog.ColorPickerPopup;
import com.meltetec.shoplnk.mvp.ui.widget.AutoHeightViewPager;
import com.meltetec.shoplnk.mvp.ui.widget.ColorModel;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 按钮编辑
 */
public class ButtonChildFragment extends BaseFragment implements IView {

    /**
     * Bound from R.id.rv_btn_style by ButtonChildFragment_ViewBinding and holds the button-style
     * presets.
     */
    @BindView(R.id.rv_btn_style)
    RecyclerView mBtnStyleRv;
    @BindView(R.id.rv_btn_colors)
    RecyclerView mBtnColorRv;

    /**
     * Kept so initData can hand the inflated root to the pager under this page's position.
     */
    private View mRootView;
    private ButtonStyleQuickAdapter mBtnStyleAdapter;
    /**
     * Set only by the one-argument constructor; a fragment built with the no-argument constructor
     * keeps it null, and initData then skips the pager registration.
     */
    private AutoHeightViewPager mViewPager;
    /**
     * Adapter index of the style row whose isSelected is true, or -1 when none; the click listener
     * reads it to clear the previous row.
     */
    private int mLastSelectedStylePos = -1;
    /**
     * Adapter index of the selected colour row, or -1. Inserting at index 0 moves every row down
     * one, so onPickColorEvent shifts this value by one when it adds an item.
     */
    private int mLastSelectedColorPos = -1;
    private ColorQuickAdapter mColorAdapter;

    /**
     * Stores the pager for initData, with the lint check against non-default fragment constructors
     * suppressed. When the framework recreates the fragment it uses the empty constructor below,
     * so mViewPager is null then.
     */
    @SuppressLint("ValidFragment")
    public ButtonChildFragment(AutoHeightViewPager autoHeightViewPager) {
        mViewPager = autoHeightViewPager;
    }

    public ButtonChildFragment() {
    }

    /**
     * The page index goes into the arguments under "pos" for initData, while the pager goes
     * straight to the constructor.
     */
    public static ButtonChildFragment newInstance(int pos, AutoHeightViewPager autoHeightViewPager) {
        ButtonChildFragment fragment = new ButtonChildFragment(autoHeightViewPager);
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Nothing is injected here; the fragment works directly on TemplateConfigLiveData.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container, because the fragment framework adds the returned view;
        // the reference is saved for initData.
        mRootView = inflater.inflate(R.layout.fragment_button_child, container, false);
        return mRootView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Both the arguments and the pager are needed; without either one, the pager is simply not
        // told about this page's view.
        if (bundle != null && mViewPager != null) {
            int pos = bundle.getInt("pos");
            mViewPager.setViewForPosition(mRootView, pos);
        }
        // Both adapters must exist before initDatas, which reads and updates their data.
        initBtnStyleRv();
        initBtnColorRv();

        initDatas();

    }

    private void initBtnStyleRv() {
        mBtnStyleRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        ((DefaultItemAnimator) mBtnStyleRv.getItemAnimator()).setSupportsChangeAnimations(false);
        mBtnStyleRv.setNestedScrollingEnabled(false);
        List<ConfigModel> list = new ArrayList<>();

        // simple style
        list.add(new ConfigModel("backgroundColor", R.drawable.ic_rect_filled));
        list.add(new ConfigModel("backgroundColorRadius", R.drawable.ic_round_filled));
        list.add(new ConfigModel("backgroundColorRadius50", R.drawable.ic_half_round_filled));
        list.add(new ConfigModel("backgroundBorder", R.drawable.ic_rect_stroke));
        list.add(new ConfigModel("backgroundBorderRadius", R.drawable.ic_round_stroke));
        list.add(new ConfigModel("backgroundBorderRadius50", R.drawable.ic_half_round_stroke));

        mBtnStyleAdapter = new ButtonStyleQuickAdapter(R.layout.recycle_item_button_style, list);
        // A tap on the row already selected does nothing. Otherwise, with row 1 selected and row 3
        // tapped: row 3 is flagged and refreshed, row 1 is unflagged and refreshed,
        // mLastSelectedStylePos becomes 3 and button.style becomes "backgroundBorder".
        mBtnStyleAdapter.setOnItemClickListener((adapter, view, position) -> {
            ConfigModel model = (ConfigModel) adapter.getItem(position);
            if (position != mLastSelectedStylePos) {
                model.isSelected = true;
                adapter.notifyItemChanged(position);

                if (mLastSelectedStylePos != -1) {
                    ConfigModel temp = (ConfigModel) adapter.getItem(mLastSelectedStylePos);
                    temp.isSelected = false;
                    adapter.notifyItemChanged(mLastSelectedStylePos);
                }

                mLastSelectedStylePos = position;
                // An existing config is changed in place and then passed back to setValue so
                // observers are notified.
                TemplateConfig templateConfig = TemplateConfigLiveData.getInstance().getValue();
                if (templateConfig == null) {
                    templateConfig = new TemplateConfig();
                }
                templateConfig.part = 2;
                if (templateConfig.button == null) {
                    templateConfig.button = new TemplateConfig.ButtonBean();
                }
                templateConfig.button.style = model.key;
                TemplateConfigLiveData.getInstance().setValue(templateConfig);
            }
        });
        mBtnStyleRv.setAdapter(mBtnStyleAdapter);

        mBtnStyleRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Every item gets 10dp on its right, top and bottom, and only the first item gets 10dp
            // on its left. The list therefore starts and ends with a 10dp edge, and items sit 10dp
            // apart.
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.right = SizeUtils.dp2px(10f);
                outRect.top = SizeUtils.dp2px(10f);
                outRect.bottom = SizeUtils.dp2px(10f);
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                    outRect.left = SizeUtils.dp2px(10f);
                }
            }
        });

    }


    private void initBtnColorRv() {
        // Fifteen presets. onPickColorEvent relies on this count, because the list grows past 15
        // only when a custom colour sits at index 0.
        String[] colors = {"#000000", "#ffffff", "#a6a6a6", "#ff1515", "#ff5757", "#fcbcb2", "#8c52ff", "#5e17eb", "#2c6be8", "#38b6ff", "#00c2cb", "#169758", "#00e3aa", "#ffde59", "#ff914d"};
        List<ColorModel> list = new ArrayList<>();

        for (String color : colors) {
            list.add(new ColorModel(color));
        }
        mBtnColorRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mColorAdapter = new ColorQuickAdapter(R.layout.recycle_item_color, list);
        // Follows the same single-selection rule as the style list; a new selection writes the
        // row's colour string to button.color.
        mColorAdapter.setOnItemClickListener((adapter, view, position) -> {
            ColorModel model = (ColorModel) adapter.getItem(position);
            if (position != mLastSelectedColorPos) {
                model.selected = true;
                adapter.notifyItemChanged(position);
                if (mLastSelectedColorPos != -1) {
                    ColorModel temp = (ColorModel) adapter.getItem(mLastSelectedColorPos);
                    temp.selected = false;
                    adapter.notifyItemChanged(mLastSelectedColorPos);
                }
                mLastSelectedColorPos = position;
                TemplateConfig templateConfig = TemplateConfigLiveData.getInstance().getValue();
                if (templateConfig == null) {
                    templateConfig = new TemplateConfig();
                }
                templateConfig.part = 2;
                if (templateConfig.button == null) {
                    templateConfig.button = new TemplateConfig.ButtonBean();
                }
                templateConfig.button.color = model.color;
                TemplateConfigLiveData.getInstance().setValue(templateConfig);
            }
        });
        mBtnColorRv.setAdapter(mColorAdapter);
        mBtnColorRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Every item gets 15dp on its left, and the last one also gets 15dp on its right, so
            // both ends of the list have a 15dp margin.
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = SizeUtils.dp2px(15f);
                int pos = parent.getChildAdapterPosition(view);
                if (pos == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = SizeUtils.dp2px(15f);
                }
            }
        });

    }

    // echo original data
    private void initDatas() {
        // With no config yet, nothing is preselected and both positions stay -1.
        TemplateConfig templateConfig = TemplateConfigLiveData.getInstance().getValue();
        if (templateConfig == null) {
            return;
        }
        TemplateConfig.ButtonBean buttonBean = templateConfig.button;

        if (buttonBean != null) {
            List<ConfigModel> data = mBtnStyleAdapter.getData();
            for (ConfigModel dataItem : data) {
                // Style keys are compared exactly; the first match is flagged and its index
                // recorded.
                if (TextUtils.equals(dataItem.key, buttonBean.style)) {
                    dataItem.isSelected = true;
                    mLastSelectedStylePos = mBtnStyleAdapter.getData().indexOf(dataItem);
                    mBtnStyleAdapter.notifyItemChanged(mLastSelectedStylePos);
                    break;
                }
            }

            // The colour counts as custom until a preset matches. Matching ignores case, so a
            // saved "#FF1515" selects the "#ff1515" preset.
            boolean bSelCustomColor = true;
            List<ColorModel> datas = mColorAdapter.getData();
            for (ColorModel dataItem : datas) {
                if (StringUtils.equalsIgnoreCase(buttonBean.color, dataItem.color)) {
                    dataItem.selected = true;
                    mLastSelectedColorPos = mColorAdapter.getData().indexOf(dataItem);
                    mColorAdapter.notifyItemChanged(mLastSelectedColorPos);
                    bSelCustomColor = false;
                    break;
                }
            }
            // saved color is not a preset one: add it in front as a custom color
            if (bSelCustomColor && Utils.isColor(buttonBean.color)) {
                // The saved colour is recorded as the selected position 0, which brings the list
                // to 16 entries. A saved value that fails Utils.isColor leaves no colour selected.
                mColorAdapter.addData(0, new ColorModel(buttonBean.color, true));
                mLastSelectedColorPos = 0;
            }

        }


    }


    @Override
    public void showMessage(@NonNull String message) {
        Utils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Opens the colour picker with the value 4, which the event handlers below require in what.
     * When a row is selected, its colour is passed in as the picker's starting colour.
     */
    @OnClick(R.id.iv_color_picker)
    public void onViewClicked() {
        // open color picker from dialog
        if (mLastSelectedColorPos != -1) {
            int action = 4;
            String color = mColorAdapter.getItem(mLastSelectedColorPos).color;
            new XPopup.Builder(mContext).asCustom(new ColorPickerPopup(mContext, action, color)).show();
        } else {
            new XPopup.Builder(mContext).asCustom(new ColorPickerPopup(mContext, 4)).show();
        }
    }


    /**
     * Handles a confirmed pick. With more than 15 entries, a custom colour already holds index 0
     * and is replaced. Otherwise the colour is inserted at 0 and mLastSelectedColorPos is bumped
     * so it still points at the same row. Example: preset 3 is selected; after insertion it sits
     * at 4, gets unflagged, and index 0 becomes the selection. Starting from -1, the bump gives 0
     * and nothing is unflagged.
     */
    @Subscriber(tag = "update_color")
    public void onPickColorEvent(Bundle data) {
        int what = data.getInt("what");
        if (what == 4) {
            String color = data.getString("color");
            ColorModel colorModel = new ColorModel(color, true);
            if (mColorAdapter.getData().size() > 15) {
                mColorAdapter.setData(0, colorModel);
            } else {
                mColorAdapter.addData(0, colorModel);
                mLastSelectedColorPos++;
            }
            if (mLastSelectedColorPos != -1 && mLastSelectedColorPos != 0) {
                ColorModel temp = mColorAdapter.getItem(mLastSelectedColorPos);
                temp.selected = false;
                mColorAdapter.notifyItemChanged(mLastSelectedColorPos);
            }
            // Scrolls back so the new selection at index 0 is visible.
            mBtnColorRv.scrollToPosition(0);
            mLastSelectedColorPos = 0;

            TemplateConfig templateConfig = TemplateConfigLiveData.getInstance().getValue();
            if (templateConfig == null) {
                templateConfig = new TemplateConfig();
            }
            templateConfig.part = 2;
            if (templateConfig.button == null) {
                templateConfig.button = new TemplateConfig.ButtonBean();
            }
            templateConfig.button.color = color;
            TemplateConfigLiveData.getInstance().setValue(templateConfig);
        }
    }

    /**
     * Writes the colour to the config without touching the list or the selection, so the earlier
     * selection is still there for "reset_color".
     */
    @Subscriber(tag = "change_color")
    public void onColorChangedEvent(Bundle data) {
        int what = data.getInt("what");
        if (what == 4) {
            String color = data.getString("color");
            TemplateConfig templateConfig = TemplateConfigLiveData.getInstance().getValue();
            if (templateConfig == null) {
                templateConfig = new TemplateConfig();
            }
            templateConfig.part = 2;
            if (templateConfig.button == null) {
                templateConfig.button = new TemplateConfig.ButtonBean();
            }
            templateConfig.button.color = color;
            TemplateConfigLiveData.getInstance().setValue(templateConfig);
        }
    }

    /**
     * Restores button.color from the selected row, undoing any "change_color" writes. With no
     * selected row, the config is republished with its colour unchanged.
     */
    @Subscriber(tag = "reset_color")
    public void onColorPickerCancelEvent(int what) {
        if (what == 4) {
            TemplateConfig templateConfig = TemplateConfigLiveData.getInstance().getValue();
            if (templateConfig == null) {
                templateConfig = new TemplateConfig();
            }
            templateConfig.part = 2;
            if (templateConfig.button == null) {
                templateConfig.button = new TemplateConfig.ButtonBean();
            }

            if (mLastSelectedColorPos != -1) {
                templateConfig.button.color = mColorAdapter.getItem(mLastSelectedColorPos).color;
            }

            TemplateConfigLiveData.getInstance().setValue(templateConfig);
        }
    }
}
