/*
 * Lets the user choose a component type and then a style to edit. Type definitions are read from
 * the `components.json` asset on an IO thread into an ordered map keyed by type. Once that map is
 * ready, the type list is filled and its first type is preselected. Picking another type swaps the
 * style list's contents, or for "form" its adapter. Picking a style opens the editor for the
 * selected type, passing on the link, page, tab and origin values this screen received.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.ComponentModel;
import com.meltetec.shoplnk.mvp.model.entity.ComponentWrapper;
import com.meltetec.shoplnk.mvp.ui.adapter.ComponentStyleAdapter;
import com.meltetec.shoplnk.mvp.ui.adapter.ComponentTypeAdapter;
import com.meltetec.shoplnk.mvp.ui.adapter.FormComponentAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComponentListActivity extends BaseActivity implements IView {

    @BindView(R.id.rv_types)
    RecyclerView mTypesRv;
    @BindView(R.id.rv_styles)
    RecyclerView mStylesRv;
    private ComponentTypeAdapter mTypeAdapter;
    private ComponentStyleAdapter mStyleAdapter;
    private FormComponentAdapter mFormComponentAdapter;
    /**
     * Filled on the IO thread and read later on the UI thread; insertion order gives the order of
     * the type list.
     */
    private final Map<String, ComponentWrapper> mComponentMap = new LinkedHashMap<>();
    /**
     * Starts at 0, matching the first type that `onSuccess` marks selected.
     */
    private int mLastSelectedTypePos; //上个点击的类型位置
    /**
     * These four values come from the starting intent and are forwarded unchanged to every editor
     * this screen opens; they stay 0 or null without extras.
     */
    private int mFrom;
    private String mLinkId;//链接id
    private int mPageId;
    private int mTabIndex;


    /**
     * No dependency component is built here, so nothing is injected into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_component_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initViews();
        initDatas();
    }

    private void initViews() {
        initToolbar();
        initTypeRv();
        initStyleRv();
    }

    private void initDatas() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mLinkId = extras.getString("link_id");
            mPageId = extras.getInt("page_id");
            mTabIndex = extras.getInt("BUNDLE_TAB_INDEX");
            mFrom = extras.getInt("from");
        }

        ThreadUtils.executeByIo(new ThreadUtils.Task<Map<String, ComponentWrapper>>() {
            @Override
            public Map<String, ComponentWrapper> doInBackground() {
                // Each array element is converted to a `ComponentWrapper` and stored under its
                // key; a repeated key replaces the earlier value but keeps its first position.
                String components = ResourceUtils.readAssets2String("components.json");
                try {
                    JSONArray jsonArray = new JSONArray(components);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        ComponentWrapper componentWrapper = GsonUtils.fromJson(jsonObject.toString(), ComponentWrapper.class);
                        mComponentMap.put(componentWrapper.key, componentWrapper);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A JSON error yields an empty map for `onSuccess` instead of the partly
                    // filled one.
                    return new HashMap<>();
                }
                return mComponentMap;
            }

            @Override
            public void onSuccess(Map<String, ComponentWrapper> results) {
                // Builds one type entry per map key in map order, so the type list follows the
                // order of the asset file.
                Set<Map.Entry<String, ComponentWrapper>> entries = results.entrySet();
                List<ComponentModel> list = new ArrayList<>();
                for (Map.Entry<String, ComponentWrapper> entry : entries) {
                    ComponentModel componentModel = new ComponentModel();
                    componentModel.componentType = entry.getKey();
                    list.add(componentModel);
                }
                // Preselects the first type, which agrees with the initial `mLastSelectedTypePos`
                // of 0.
                ComponentModel componentModel = list.get(0);
                componentModel.selected = true;
                mTypeAdapter.addData(list);
                // The style list starts with the first type's components.
                mStyleAdapter.addData(results.get(mTypeAdapter.getItem(0).componentType).components);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });
    }

    private void initToolbar() {
        setTitle(R.string.content);
    }

    private void initTypeRv() {
        ((DefaultItemAnimator) mTypesRv.getItemAnimator()).setSupportsChangeAnimations(false);
        mTypesRv.setLayoutManager(new LinearLayoutManager(this));
        mTypeAdapter = new ComponentTypeAdapter(new ArrayList<>());
        mTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the type already selected does nothing.
            if (position != mLastSelectedTypePos) {
                ComponentModel item = (ComponentModel) adapter.getItem(position);
                item.selected = true; //选中状态保存
                adapter.notifyItemChanged(position); //更新当前选项
                ((ComponentModel) adapter.getItem(mLastSelectedTypePos)).selected = false;
                adapter.notifyItemChanged(mLastSelectedTypePos);
                mLastSelectedTypePos = position;
                if ("form".equalsIgnoreCase(item.componentType)) {
                    // The form adapter is built from the form type's sub entries on first use and
                    // reused on later visits, so its click listener is set only once.
                    if (mFormComponentAdapter == null) {
                        ComponentWrapper componentWrapper = mComponentMap.get(item.componentType);
                        mFormComponentAdapter = new FormComponentAdapter(componentWrapper.subs);
                        mFormComponentAdapter.setOnSubItemClickListener((clickedItem, formType) -> {
                            Intent intent = new Intent(this, FormEditActivity.class);
                            Bundle bundle = new Bundle();
                            // The form editor receives "what" set to 1, the tapped sub item and
                            // its form type, plus the same context values as other editors.
                            bundle.putInt("what", 1);
                            bundle.putParcelable("data", clickedItem);
                            bundle.putString("EXTRA_FORM_TYPE", formType);
                            bundle.putString("link_id", mLinkId);
                            bundle.putInt("page_id", mPageId);
                            bundle.putInt("BUNDLE_TAB_INDEX", mTabIndex);
                            bundle.putInt("from", mFrom);
                            intent.putExtras(bundle);
                            launchActivity(intent);
                        });
                    }
                    mStylesRv.setAdapter(mFormComponentAdapter);
                } else {
                    // All non-form types share `mStyleAdapter`, which gets the chosen type's
                    // components and is set back on the list in case the form adapter was showing.
                    mStyleAdapter.replaceData(mComponentMap.get(item.componentType).components);
                    mStylesRv.setAdapter(mStyleAdapter);
                }
            }
        });
        mTypesRv.setAdapter(mTypeAdapter);
        mTypesRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Only the first row gets a 20dp top offset, giving the list a top gap without
                // padding every row.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = SizeUtils.dp2px(20);
                }

            }
        });
    }

    private void initStyleRv() {
        mStylesRv.setLayoutManager(new LinearLayoutManager(this));
        mStyleAdapter = new ComponentStyleAdapter(new ArrayList<>());
        mStyleAdapter.setOnItemClickListener((adapter, view, position) -> {
            ComponentModel item = (ComponentModel) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("link_id", mLinkId);
            bundle.putInt("from", mFrom);
            bundle.putInt("page_id", mPageId);
            bundle.putInt("BUNDLE_TAB_INDEX", mTabIndex);
            bundle.putParcelable("data", item);
            // The editor is chosen by the currently selected type's key; a key not listed here
            // makes the tap do nothing.
            switch (mTypeAdapter.getItem(mLastSelectedTypePos).componentType) {
                case "cover":
                    CoverEditActivity.start(this, bundle);
                    break;
                case "text":
                    TextComponentEditActivity.start(this, bundle);
                    break;
                case "button":
                    BioButtonEditActivity.start(this, bundle);
                    break;
                case "image":
                    ImageComponentEditActivity.start(this, bundle);
                    break;
                case "video":
                    VideoEditActivity.start(this, bundle);
                    break;
                case "gallery":
                    GalleryComponentEditActivity.start(this, bundle);
                    break;
                case "product":
                    ProductLibraryActivity.start(this, bundle);
                    break;
                case "social":
                    SocialEditActivity.start(this, bundle);
                    break;
                case "profile":
                    ProfileComponentEditActivity.start(this, bundle);
                    break;
                case "slide":
                    SlideshowComponentEditActivity.start(this, bundle);
                    break;
                default:
                    break;

            }
        });
        mStylesRv.setAdapter(mStyleAdapter);
        mStylesRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    // As with the type list, only the first style row is offset, here by 15dp.
                    outRect.top = SizeUtils.dp2px(15);
                }

            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        Utils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before starting the activity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);

    }

    @Override
    public void killMyself() {
        finish();
    }
}
