/*
 * Lets the user pick the app's language from a fixed list and apply it. initData sets up the
 * toolbar, builds the list and then marks the language in use, so the adapter must exist before
 * initViews runs. The selection lives in two places that must agree: each LanguageModel's selected
 * flag, which its row shows, and mLastSelectPos, the index of the flagged row. Tapping a row moves
 * the selection, and the toolbar's right-hand button applies the locale of the row at
 * mLastSelectPos.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.mvp.model.entity.LanguageModel;
import com.meltetec.shoplnk.mvp.ui.adapter.LanguageQuickAdapter;
import com.meltetec.shoplnk.mvp.ui.widget.CommonDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageActivity extends BaseActivity {

    private LanguageQuickAdapter mAdapter;
    @BindView(R.id.rv_languages)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;

    /**
     * Index of the selected row. It starts at 0 because English, the first entry, is built with
     * selected set to true. Every change sets the new row's flag, clears the flag at this index,
     * and only then updates the index.
     */
    private int mLastSelectPos;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_language;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        initRecyclerView();
        initViews();
    }

    private void initToolbar() {
        setTitle(R.string.language);
        // The right-hand toolbar text is the button that applies the choice; see onViewClicked.
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        // Nested scrolling is turned off here. The next statement turns off change animations, so
        // notifyItemChanged redraws a row's selection mark in place instead of cross-fading it.
        mRecyclerView.setNestedScrollingEnabled(false);
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Order matters: positions in this list are the positions that mLastSelectPos refers to.
        // Row 0 is the choice that stays marked when no applied, system or stored language
        // matches.
        List<LanguageModel> modelList = new ArrayList<>();
        modelList.add(new LanguageModel("English", Locale.US, true));
        modelList.add(new LanguageModel("Español", new Locale("es", "ES")));
        modelList.add(new LanguageModel("Português", new Locale("pt", "PT")));
        modelList.add(new LanguageModel("Bahasa Indonesia", new Locale("in", "ID")));
        modelList.add(new LanguageModel("Français", Locale.FRANCE));
        modelList.add(new LanguageModel("Deutsch", Locale.GERMANY));
        modelList.add(new LanguageModel("日本語", Locale.JAPAN));
        modelList.add(new LanguageModel("한국어", Locale.KOREA));
        modelList.add(new LanguageModel("Pусский", new Locale("ru", "RU")));
        modelList.add(new LanguageModel("繁體中文", Locale.TRADITIONAL_CHINESE));
        modelList.add(new LanguageModel("简体中文", Locale.SIMPLIFIED_CHINESE));
        modelList.add(new LanguageModel("Italiano", new Locale("it", "IT")));
        modelList.add(new LanguageModel("Nederlands", new Locale("nl", "NL")));
        modelList.add(new LanguageModel("Türk", new Locale("tr", "TR")));
        modelList.add(new LanguageModel("العربية", new Locale("ar", "EG")));
        modelList.add(new LanguageModel("ไทย", new Locale("th", "TH")));
        modelList.add(new LanguageModel("हिन्दी", new Locale("hi", "IN")));
        modelList.add(new LanguageModel("Tiếng việt", new Locale("vi", "VN")));
        modelList.add(new LanguageModel("Українська", new Locale("uk", "UA")));
        modelList.add(new LanguageModel("Polskie", new Locale("pl", "PL")));
        modelList.add(new LanguageModel("svenska", new Locale("sv", "SE")));

        mAdapter = new LanguageQuickAdapter(modelList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the row that is already selected does nothing. Example: with row 0 selected,
            // tapping row 3 flags row 3, clears row 0, refreshes both rows and sets mLastSelectPos
            // to 3.
            if (position != mLastSelectPos) {
                ((LanguageModel) adapter.getItem(position)).selected = true;
                adapter.notifyItemChanged(position);
                ((LanguageModel) adapter.getItem(mLastSelectPos)).selected = false;
                adapter.notifyItemChanged(mLastSelectPos);
                mLastSelectPos = position;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new CommonDecoration()
                .setColor(ContextCompat.getColor(this, R.color.c_eeeeee))
                .setDividerHeight(SizeUtils.dp2px(1)));

    }

    private void initViews() {
        // Picks the row to mark. If LanguageUtils reports an applied language, only a row with the
        // same language and country code matches. Otherwise each row is tested against the system
        // language and then against the stored KEY_LOCALE value, and the first row in list order
        // that matches either one wins. If nothing matches, the English row keeps its mark.
        Locale applyLanguage = LanguageUtils.getAppliedLanguage();
        Locale systemLanguage = LanguageUtils.getSystemLanguage();
        // The stored value is compared with the row's language and country codes joined by a
        // dollar sign, so the Spanish row matches es$ES.
        String languageInSp = SPUtils.getInstance("Utils").getString("KEY_LOCALE");
        for (LanguageModel model : mAdapter.getData()) {
            String country = model.locale.getCountry();
            String language = model.locale.getLanguage();

            if (applyLanguage != null) {
                if (TextUtils.equals(applyLanguage.getLanguage(), language)
                        && TextUtils.equals(applyLanguage.getCountry(), country)) {
                    int currentPos = mAdapter.getData().indexOf(model);
                    // When the match is already the selected row, no flags change, but the loop
                    // still stops.
                    if (mLastSelectPos != currentPos) {
                        model.selected = true;
                        mAdapter.notifyItemChanged(currentPos);
                        ((LanguageModel) mAdapter.getItem(mLastSelectPos)).selected = false;
                        mAdapter.notifyItemChanged(mLastSelectPos);
                        mLastSelectPos = currentPos;
                    }
                    break;
                }
            } else {
                if (TextUtils.equals(systemLanguage.getLanguage(), language)
                        && TextUtils.equals(systemLanguage.getCountry(), country)) {
                    int currentPos = mAdapter.getData().indexOf(model);
                    if (mLastSelectPos != currentPos) {
                        model.selected = true;
                        mAdapter.notifyItemChanged(currentPos);
                        ((LanguageModel) mAdapter.getItem(mLastSelectPos)).selected = false;
                        mAdapter.notifyItemChanged(mLastSelectPos);
                        mLastSelectPos = currentPos;
                    }
                    break;
                }
                if (TextUtils.equals(languageInSp, String.format("%s$%s", language, country))) {
                    int currentPos = mAdapter.getData().indexOf(model);
                    if (mLastSelectPos != currentPos) {
                        model.selected = true;
                        mAdapter.notifyItemChanged(currentPos);
                        ((LanguageModel) mAdapter.getItem(mLastSelectPos)).selected = false;
                        mAdapter.notifyItemChanged(mLastSelectPos);
                        mLastSelectPos = currentPos;
                    }
                    break;
                }
            }
        }
    }

    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        // Looks for a running MainActivity among the open activities. When none is open, the
        // fragment step is skipped and only the language is applied.
        MainActivity mainActivity = (MainActivity) CollectionUtils.find(ActivityUtils.getActivityList(), activity -> activity instanceof MainActivity);
        if (mainActivity != null) {
            List<Fragment> fragmentList = mainActivity.getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragmentList) {
                // tear down the fragment views before the language is applied
                fragment.onDestroyView();
            }
        }

        // The locale comes from the row at mLastSelectPos, which is either the last tapped row or
        // the row marked by initViews.
        LanguageUtils.applyLanguage(((LanguageModel) mAdapter.getItem(mLastSelectPos)).locale, true);
    }
}
