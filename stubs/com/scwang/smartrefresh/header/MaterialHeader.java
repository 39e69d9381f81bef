// Replacement of SmartRefreshLayout 1.x's header artifact (com.scwang.smartrefresh, not served):
// a spinning circle shown above the content.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Ignores every refresh state and just spins its ProgressBar, unlike the library's header, whose
 * circle follows the pull.
 */
public class MaterialHeader extends FrameLayout implements RefreshHeader {

    public MaterialHeader(Context context) {
        super(context);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
        addView(new ProgressBar(context), new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshState state) {
    }

    @Override
    public int onFinish(boolean success) {
        return 0;
    }
}
