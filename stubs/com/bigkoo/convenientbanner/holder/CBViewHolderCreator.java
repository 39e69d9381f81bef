// Replacement of ConvenientBanner 2.x (com.bigkoo.convenientbanner, not served).
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}
