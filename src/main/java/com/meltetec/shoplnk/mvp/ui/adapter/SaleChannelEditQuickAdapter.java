/*
 * Binds editable SaleChannelModel rows in a draggable list: channel name, icon, an on/off switch,
 * and title and URL fields whose edits are written back into the item. The item's state drives the
 * switch and a group of views, and isSort swaps the switch for a sort handle. Rows are recycled,
 * so each text watcher is kept as a view tag and removed at the start of the next bind. Each
 * watcher is attached only while its field has focus, so setText during binding does not overwrite
 * any model.
 */
package com.meltetec.shoplnk.mvp.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meltetec.shoplnk.R;
import com.meltetec.shoplnk.app.utils.Utils;
import com.meltetec.shoplnk.mvp.model.entity.SaleChannelModel;

import java.util.List;

import timber.log.Timber;

public class SaleChannelEditQuickAdapter extends BaseItemDraggableAdapter<SaleChannelModel, BaseViewHolder> {


  public SaleChannelEditQuickAdapter(List<SaleChannelModel> data) {
    super(R.layout.recycle_item_sale_channel_edit, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, SaleChannelModel item) {

    Timber.tag(TAG).d("icon url: %s", item.image);

    EditText buttonTitleView = helper.getView(R.id.et_button_title);
    EditText buttonUrlView = helper.getView(R.id.et_button_url);
    // The tag key is the field's own id. The previous bind's watcher must be removed before the
    // setText calls below, or it would copy this item's text into the earlier item.
    Object oldWatcher = buttonTitleView.getTag(R.id.et_button_title);
    if (oldWatcher instanceof TextWatcher) {
      buttonTitleView.removeTextChangedListener((TextWatcher) oldWatcher);
    }
    oldWatcher = buttonUrlView.getTag(R.id.et_button_url);
    if (oldWatcher instanceof TextWatcher) {
      buttonUrlView.removeTextChangedListener((TextWatcher) oldWatcher);
    }

    // When isSort is true, the sort handle shows, the switch becomes invisible and the group is
    // removed. Outside sort mode the group shows only when state is 1.
    helper.setText(R.id.tv_channel, item.icon_name)
      .setText(R.id.et_button_title, item.title)
      .setText(R.id.et_button_url, item.link)
      .setGone(R.id.iv_sort, item.isSort)
      .setVisible(R.id.switchButton, !item.isSort)
      .setGone(R.id.group, !item.isSort && item.state == 1)
      .addOnClickListener(R.id.tv_delete, R.id.iv_channel_icon);

    Glide.with(mContext)
      .load(Utils.getImageUrl(item.image))
      .placeholder(R.drawable.add_more)
      .error(R.drawable.add_more)
      .circleCrop()
      .into((ImageView) helper.getView(R.id.iv_channel_icon));

    ImageView switchBtn = helper.getView(R.id.switchButton);
    switchBtn.setSelected(item.state == 1);
    // Each click toggles state between 1 and 0 on the bound item and shows or hides the group to
    // match, without notifying the adapter.
    switchBtn.setOnClickListener(v -> {
      if (item.state == 1) {
        switchBtn.setSelected(false);
        item.state = 0;
        helper.setGone(R.id.group, false);
      } else {
        v.setSelected(true);
        item.state = 1;
        helper.setGone(R.id.group, true);
      }
    });

    TextWatcher titleWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        item.title = s.toString();
      }
    };
    buttonTitleView.setTag(R.id.et_button_title, titleWatcher);
    // A field that already has focus gets no focus-change callback, so its watcher is attached
    // directly here.
    if (buttonTitleView.hasFocus()) {
      buttonTitleView.addTextChangedListener(titleWatcher);
    }
    buttonTitleView.setOnFocusChangeListener((v, hasFocus) -> {
      if (hasFocus) {
        buttonTitleView.addTextChangedListener(titleWatcher);
      } else {
        buttonTitleView.removeTextChangedListener(titleWatcher);
      }
    });

    TextWatcher urlWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        item.link = s.toString();
      }
    };
    buttonUrlView.setTag(R.id.et_button_url, urlWatcher);
    // Same focus rule as for the title field: an already focused URL field gets its watcher at
    // once.
    if (buttonUrlView.hasFocus()) {
      buttonUrlView.addTextChangedListener(urlWatcher);
    }
    buttonUrlView.setOnFocusChangeListener((v, hasFocus) -> {
      if (hasFocus) {
        buttonUrlView.addTextChangedListener(urlWatcher);
      } else {
        buttonUrlView.removeTextChangedListener(urlWatcher);
      }
    });
  }

}
