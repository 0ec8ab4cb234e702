/*
 * Connects a SelectCurrencyActivity to its layout. The list, toolbar and title views are looked up
 * by id and written into the activity's fields. A TextWatcher on the search field calls
 * searchCurrency with the full current text on every change. unbind nulls those fields, removes
 * the watcher, and throws if it is called a second time.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class SelectCurrencyActivity_ViewBinding implements Unbinder {
  private SelectCurrencyActivity target;

  private View txtSearchView;
  private TextWatcher txtSearchWatcher;

  @UiThread
  public SelectCurrencyActivity_ViewBinding(SelectCurrencyActivity target) {
    // With no explicit root, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCurrencyActivity_ViewBinding(final SelectCurrencyActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    // The description string names searchCurrency, so if this id is missing from the layout, the
    // resulting error points at that method.
    view = Utils.findRequiredView(source, R.id.txt_search, "method 'searchCurrency'");
    txtSearchView = view;
    txtSearchWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.searchCurrency(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(txtSearchWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCurrencyActivity target = this.target;
    // target is null after the first unbind, so a repeated call throws here rather than removing
    // the watcher twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mToolBar = null;
    target.mToolbarTitle = null;

    ((TextView) txtSearchView).removeTextChangedListener(txtSearchWatcher);
    txtSearchWatcher = null;
    txtSearchView = null;
  }
}
