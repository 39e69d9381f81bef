/*
 * Assigns the popup's grid field from rv_type, throwing if the view is missing or is not a
 * RecyclerView. unbind nulls that field again and throws if the bindings were already cleared.
 */
package com.meltetec.shoplnk.mvp.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class ContentTypeBotPpw_ViewBinding implements Unbinder {
  private ContentTypeBotPpw target;

  public ContentTypeBotPpw_ViewBinding(ContentTypeBotPpw target) {
    this(target, target);
  }

  public ContentTypeBotPpw_ViewBinding(ContentTypeBotPpw target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // ContentTypeBotPpw calls this from its onDismiss.
    ContentTypeBotPpw target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
