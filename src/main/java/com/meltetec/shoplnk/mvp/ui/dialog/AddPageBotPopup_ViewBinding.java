/*
 * Wires AddPageBotPopup's three cards to its onViewClicked method through debouncing listeners,
 * and unbind undoes that wiring once. The card views are kept only so unbind can detach their
 * listeners.
 */
package com.meltetec.shoplnk.mvp.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meltetec.shoplnk.R;

public class AddPageBotPopup_ViewBinding implements Unbinder {
  private AddPageBotPopup target;

  private View cardBlankView;
  private View cardTemplateView;
  private View cardLinkView;

  public AddPageBotPopup_ViewBinding(AddPageBotPopup target) {
    // The popup is itself the root of its view tree, so it serves as both the target and the
    // search source.
    this(target, target);
  }

  public AddPageBotPopup_ViewBinding(final AddPageBotPopup target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, naming the method that needed it.
    view = Utils.findRequiredView(source, R.id.card_blank, "method 'onViewClicked'");
    cardBlankView = view;
    // The debouncing listener drops further taps until the first one has been handled, so a quick
    // burst of taps opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_template, "method 'onViewClicked'");
    cardTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_link, "method 'onViewClicked'");
    cardLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cardBlankView.setOnClickListener(null);
    cardBlankView = null;
    cardTemplateView.setOnClickListener(null);
    cardTemplateView = null;
    cardLinkView.setOnClickListener(null);
    cardLinkView = null;
  }
}
