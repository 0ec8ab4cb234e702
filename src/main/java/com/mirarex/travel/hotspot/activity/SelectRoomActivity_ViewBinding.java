/*
 * Connects a SelectRoomActivity to its layout: it looks up the toolbar, the title and three count
 * labels by id and stores them in the activity's fields. It then attaches click handlers that
 * forward taps on eight views to the activity's adult, child and room add and remove methods and
 * to clearAll and confirm. The views that carry handlers are kept in fields of this object so that
 * unbind can detach each listener, clear the activity's view fields and mark the binding as spent.
 * unbind may be called only once after construction.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class SelectRoomActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null value means the bindings were
   * already cleared.
   */
  private SelectRoomActivity target;

  /**
   * Each of these view fields keeps a clickable view so that unbind can remove its listener and
   * drop the reference.
   */
  private View view2131362298;

  private View view2131362297;

  private View view2131362302;

  private View view2131362301;

  private View view2131362338;

  private View view2131362337;

  private View view2131362781;

  private View view2131361900;

  @UiThread
  public SelectRoomActivity_ViewBinding(SelectRoomActivity target) {
    // Binds against the window's decor view, so setContentView must already have run; otherwise
    // the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; the activity's view fields are filled first, then
   * the eight click views are wired in the same order unbind clears them.
   */
  @UiThread
  public SelectRoomActivity_ViewBinding(final SelectRoomActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, makes this lookup throw IllegalStateException; the
    // quoted text names the field in that message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.txtAdultCount = Utils.findRequiredViewAsType(source, R.id.txt_adult_count, "field 'txtAdultCount'", TextView.class);
    target.txtChildCount = Utils.findRequiredViewAsType(source, R.id.txt_child_count, "field 'txtChildCount'", TextView.class);
    target.txtRoomCount = Utils.findRequiredViewAsType(source, R.id.txt_room_count, "field 'txtRoomCount'", TextView.class);
    // The local view is reassigned for each clickable view, so the field copy is what lets unbind
    // reach it later.
    view = Utils.findRequiredView(source, R.id.li_adult_remove, "method 'adultRemove'");
    view2131362298 = view;
    // The debouncing listener ignores further taps until the main thread re-enables clicks, so a
    // quick double tap calls adultRemove once and also blocks taps on the other debounced views in
    // that moment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.adultRemove();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_adult_add, "method 'adultAdd'");
    view2131362297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.adultAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_child_remove, "method 'childRemove'");
    view2131362302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.childRemove();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_child_add, "method 'childAdd'");
    view2131362301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.childAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_room_remove, "method 'roomRemove'");
    view2131362338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.roomRemove();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_room_add, "method 'roomAdd'");
    view2131362337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.roomAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_clear, "method 'clearAll'");
    view2131362781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirm'");
    view2131361900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRoomActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.txtAdultCount = null;
    target.txtChildCount = null;
    target.txtRoomCount = null;

    // Listeners are removed as well as references dropped, so taps after unbind no longer reach
    // the activity.
    view2131362298.setOnClickListener(null);
    view2131362298 = null;
    view2131362297.setOnClickListener(null);
    view2131362297 = null;
    view2131362302.setOnClickListener(null);
    view2131362302 = null;
    view2131362301.setOnClickListener(null);
    view2131362301 = null;
    view2131362338.setOnClickListener(null);
    view2131362338 = null;
    view2131362337.setOnClickListener(null);
    view2131362337 = null;
    view2131362781.setOnClickListener(null);
    view2131362781 = null;
    view2131361900.setOnClickListener(null);
    view2131361900 = null;
  }
}
