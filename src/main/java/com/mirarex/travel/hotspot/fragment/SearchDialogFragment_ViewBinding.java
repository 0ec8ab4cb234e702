/*
 * Binds a SearchDialogFragment to its layout: the iv_close view is stored in the fragment's mClose
 * field, and its debounced clicks forward to onClickClose. unbind, allowed once, detaches that
 * listener and clears both references.
 */
package com.mirarex.travel.hotspot.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class SearchDialogFragment_ViewBinding implements Unbinder {
  private SearchDialogFragment target;

  private View view2131362240;

  @UiThread
  public SearchDialogFragment_ViewBinding(final SearchDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mClose' and method 'onClickClose'");
    // castView throws if the found view is not an ImageView, naming field 'mClose' in the message.
    target.mClose = Utils.castView(view, R.id.iv_close, "field 'mClose'", ImageView.class);
    view2131362240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target first makes a second unbind throw rather than touch a cleared view
    // field.
    SearchDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;

    view2131362240.setOnClickListener(null);
    view2131362240 = null;
  }
}
