/*
 * Binds the toolbar, its title and the four option check boxes of a CategoricalSortActivity by
 * resource ID, and nulls those fields on unbind. No listeners are attached here; the activity
 * attaches its own in onCreate. unbind works once and throws on any later call.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class CategoricalSortActivity_ViewBinding implements Unbinder {
  private CategoricalSortActivity target;

  @UiThread
  public CategoricalSortActivity_ViewBinding(CategoricalSortActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoricalSortActivity_ViewBinding(CategoricalSortActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, and the quoted string
    // names the field in the message.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.opt_recommented = Utils.findRequiredViewAsType(source, R.id.opt_recommented, "field 'opt_recommented'", CheckBox.class);
    target.opt_pop_choices = Utils.findRequiredViewAsType(source, R.id.opt_pop_choices, "field 'opt_pop_choices'", CheckBox.class);
    target.opt_RHL = Utils.findRequiredViewAsType(source, R.id.opt_RHL, "field 'opt_RHL'", CheckBox.class);
    target.opt_PHL = Utils.findRequiredViewAsType(source, R.id.opt_PHL, "field 'opt_PHL'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoricalSortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as used, so the check above rejects a repeat unbind.
    this.target = null;

    target.mToolBar = null;
    target.mToolbarTitle = null;
    target.opt_recommented = null;
    target.opt_pop_choices = null;
    target.opt_RHL = null;
    target.opt_PHL = null;
  }
}
