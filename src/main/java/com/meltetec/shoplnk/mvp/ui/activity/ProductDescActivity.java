/*
 * Edits a product description. Text from the "desc" intent extra is loaded into an EditText, and a
 * tap on the toolbar's right view posts the current text on the EventBus with the tag
 * "edit_product_desc" and closes the screen. dispatchTouchEvent hides the soft keyboard when a
 * press starts outside the focused EditText. setupActivityComponent is empty, so nothing is
 * injected.
 */
package com.meltetec.shoplnk.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.meltetec.shoplnk.R;

import org.simple.eventbus.EventBus;

public class ProductDescActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_product_desc;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar();
        initDatas();
    }

    private void initToolbar() {
        setTitle(R.string.edit_desc);
        mToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initDatas() {
        String data = getIntent().getStringExtra("desc");
        if (!TextUtils.isEmpty(data)) {
            mEtContent.setText(data);
            // Places the cursor at the end of the prefilled text.
            mEtContent.setSelection(data.length());
        }
    }

    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        // The text is posted even when it is empty or unchanged. Receivers pick it up by the tag
        // string.
        EventBus.getDefault().post(mEtContent.getText().toString(), "edit_product_desc");
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a gesture is checked, and the event is always passed on to super
        // afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the raw touch point lies
        // outside its on-screen box. Edges count as outside because the comparisons are strict.
        // For example, with left at 100 and width 200, a touch at x=300 is outside. A null or
        // non-EditText focus returns false.
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getRawX() > left
                    && event.getRawX() < right
                    && event.getRawY() > top
                    && event.getRawY() < bottom);
        }
        return false;
    }
}
