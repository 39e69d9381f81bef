/*
 * Bottom popup holding a color picker for one color slot, identified by what, whose edits travel
 * through EventBus. Each change posts change_color for a live preview. Saving posts update_color
 * after the popup closes, and closing without saving after any change posts reset_color so
 * listeners can restore the old color.
 */
package com.meltetec.shoplnk.mvp.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.jaredrummler.android.colorpicker.ColorPickerView;
import com.lxj.xpopup.core.BottomPopupView;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;

import org.simple.eventbus.EventBus;

public class ColorPickerPopup extends BottomPopupView {

    @BindView(R.id.color_picker)
    ColorPickerView mColorPickerView;
    /**
     * Echoed in every posted event so receivers know which color is being edited.
     */
    private int mWhat;
    private String mSelectedColor;
    private boolean mColorChanged;
    private boolean isUpdateColor;

    public ColorPickerPopup(Context context, int what) {
        super(context);
        mWhat = what;
    }

    public ColorPickerPopup(Context context, int what, String selectedColor) {
        super(context);
        mWhat = what;
        mSelectedColor = selectedColor;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Only a string that Utils.isColor accepts is parsed, since Color.parseColor throws on
        // malformed input; otherwise the picker keeps its own starting color.
        if (Utils.isColor(mSelectedColor)) {
            mColorPickerView.setColor(Color.parseColor(mSelectedColor));
        }
        mColorPickerView.setOnColorChangedListener(color -> {
            mColorChanged = true;
            Bundle bundle = new Bundle();
            bundle.putInt("what", mWhat);
            bundle.putString("color", ColorUtils.int2RgbString(color));
            EventBus.getDefault().post(bundle, "change_color");
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Example: drag then cancel posts some change_color events and then one reset_color; drag
        // then save posts no reset, because isUpdateColor is already true.
        if (mColorChanged && !isUpdateColor) {
            EventBus.getDefault().post(mWhat, "reset_color");
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_color_picker_popup;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_save:
                // Set before dismissing so that onDismiss sees the save and skips the reset.
                isUpdateColor = true;
                dismissWith(() -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("what", mWhat);
                    bundle.putString("color", ColorUtils.int2RgbString(mColorPickerView.getColor()));
                    EventBus.getDefault().post(bundle, "update_color");
                });
                break;
        }
    }
}
