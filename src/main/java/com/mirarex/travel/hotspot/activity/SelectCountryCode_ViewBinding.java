/*
 * Connects a SelectCountryCode screen to its layout. The constructor looks up six required views
 * by id under a root view and stores them in the screen's fields. It also attaches a TextWatcher
 * to the search field that forwards each text change to searchCountry. unbind reverses both steps
 * by nulling those fields and detaching the watcher, and it can succeed only once per binding.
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

public class SelectCountryCode_ViewBinding implements Unbinder {
  private SelectCountryCode target;

  private View txtSearchView;
  private TextWatcher txtSearchWatcher;

  @UiThread
  public SelectCountryCode_ViewBinding(SelectCountryCode target) {
    // With no explicit root, the search starts from the activity window's decor view, so every id
    // in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCountryCode_ViewBinding(final SelectCountryCode target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'listView'", ListView.class);
    target.listViewSearch = Utils.findRequiredViewAsType(source, R.id.list_of_search, "field 'listViewSearch'", ListView.class);
    target.sideIndex = Utils.findRequiredViewAsType(source, R.id.sideIndex, "field 'sideIndex'", LinearLayout.class);
    target.mTxtNoResult = Utils.findRequiredViewAsType(source, R.id.txt_no_result, "field 'mTxtNoResult'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    // The search field is held only as a plain View and is cast to TextView when the watcher is
    // added and removed, so this id must belong to a TextView or one of its subclasses.
    view = Utils.findRequiredView(source, R.id.txt_search, "method 'searchCountry'");
    txtSearchView = view;
    txtSearchWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards anything, and it passes the full current text p0 rather than
        // just the changed span; the other two callbacks are empty.
        target.searchCountry(p0);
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
    SelectCountryCode target = this.target;
    // target also serves as the bound flag: a second unbind finds it null and throws instead of
    // removing the watcher again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.listViewSearch = null;
    target.sideIndex = null;
    target.mTxtNoResult = null;
    target.mToolBar = null;
    target.mToolbarTitle = null;

    ((TextView) txtSearchView).removeTextChangedListener(txtSearchWatcher);
    txtSearchWatcher = null;
    txtSearchView = null;
  }
}
