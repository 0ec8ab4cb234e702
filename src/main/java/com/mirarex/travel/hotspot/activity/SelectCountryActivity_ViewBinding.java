/*
 * Connects the activity's two ListViews, side strip, no-result text and toolbar to views found by
 * id under a source view, and forwards every text change in the search field to searchCountry.
 * unbind reverses this by nulling the same fields and removing the text watcher, and it works only
 * once per binding.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class SelectCountryActivity_ViewBinding implements Unbinder {
  private SelectCountryActivity target;

  private View txtSearchView;
  private TextWatcher txtSearchTextWatcher;

  @UiThread
  public SelectCountryActivity_ViewBinding(SelectCountryActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCountryActivity_ViewBinding(final SelectCountryActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.listView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'listView'", ListView.class);
    target.listViewSearch = Utils.findRequiredViewAsType(source, R.id.list_of_search, "field 'listViewSearch'", ListView.class);
    target.sideIndex = Utils.findRequiredViewAsType(source, R.id.sideIndex, "field 'sideIndex'", LinearLayout.class);
    target.mTxtNoResult = Utils.findRequiredViewAsType(source, R.id.txt_no_result, "field 'mTxtNoResult'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.txt_search, "method 'searchCountry'");
    txtSearchView = view;
    // Only onTextChanged is forwarded, with the full current text; the other two callbacks do
    // nothing.
    txtSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.searchCountry(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(txtSearchTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCountryActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.listViewSearch = null;
    target.sideIndex = null;
    target.mTxtNoResult = null;
    target.mToolBar = null;
    target.mToolbarTitle = null;

    ((TextView) txtSearchView).removeTextChangedListener(txtSearchTextWatcher);
    txtSearchTextWatcher = null;
    txtSearchView = null;
  }
}
