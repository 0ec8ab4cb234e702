/*
 * Connects BookingOptionActivity's annotated fields to views in its layout and routes the two
 * button clicks to its edit and add_to_cart methods. The constructor looks up each id in the
 * source view and casts it to the field type; the Utils lookups throw if a required view is
 * missing or has another type. The two clickable views are also kept in fields so unbind can
 * detach their listeners. unbind clears every bound field and may run only once.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class BookingOptionActivity_ViewBinding implements Unbinder {
  private BookingOptionActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View view2131361906;

  private View view2131361887;

  @UiThread
  public BookingOptionActivity_ViewBinding(BookingOptionActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookingOptionActivity_ViewBinding(final BookingOptionActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mRvQuantity = Utils.findRequiredViewAsType(source, R.id.rv_quantity, "field 'mRvQuantity'", RecyclerView.class);
    // Clickable views are fetched as plain View first, because the same reference is needed both
    // for the cast field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.btn_edit_place, "field 'btn_edit_place' and method 'edit'");
    target.btn_edit_place = Utils.castView(view, R.id.btn_edit_place, "field 'btn_edit_place'", TextView.class);
    view2131361906 = view;
    // The debouncing listener drops clicks that come too close together, so edit is not started
    // twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    target.txt_placename = Utils.findRequiredViewAsType(source, R.id.txt_placename, "field 'txt_placename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_to_cart, "field 'btn_add_to_cart' and method 'add_to_cart'");
    target.btn_add_to_cart = Utils.castView(view, R.id.btn_add_to_cart, "field 'btn_add_to_cart'", Button.class);
    view2131361887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_to_cart();
      }
    });
    target.txt_book_date = Utils.findRequiredViewAsType(source, R.id.txt_book_date, "field 'txt_book_date'", TextView.class);
    target.txt_package_detail = Utils.findRequiredViewAsType(source, R.id.txt_package_detail, "field 'txt_package_detail'", TextView.class);
    target.option_parent = Utils.findRequiredViewAsType(source, R.id.option_parent, "field 'option_parent'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingOptionActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mRvQuantity = null;
    target.btn_edit_place = null;
    target.txt_placename = null;
    target.btn_add_to_cart = null;
    target.txt_book_date = null;
    target.txt_package_detail = null;
    target.option_parent = null;

    // Detaches the listeners so the released views no longer hold a reference to the activity.
    view2131361906.setOnClickListener(null);
    view2131361906 = null;
    view2131361887.setOnClickListener(null);
    view2131361887 = null;
  }
}
