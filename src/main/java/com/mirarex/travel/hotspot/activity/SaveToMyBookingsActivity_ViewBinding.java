/*
 * Connects SaveToMyBookingsActivity's annotated view fields to the views in its layout. It also
 * wires four views to the activity's handlers: initial to showInittials, txt_sea_details to
 * showDetails, txt_country_code1 to editCountryCode and btn_next to next. Each view is found by id
 * under the given root, cast to the field's type and stored on the activity. The clickable views
 * are also kept here so that unbind can detach their listeners. Binding must run on the UI thread
 * after the layout is set. unbind may run only once, and it leaves the activity's view fields
 * null.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class SaveToMyBookingsActivity_ViewBinding implements Unbinder {

  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private SaveToMyBookingsActivity target;
  /**
   * The clickable views are held here so unbind can remove their listeners. btn_next has no field
   * on the activity, so this class holds the only reference to it.
   */
  private View initialView;
  private View txtSeaDetailsView;
  private View countryCodeView;
  private View btnNextView;

  @UiThread
  public SaveToMyBookingsActivity_ViewBinding(SaveToMyBookingsActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveToMyBookingsActivity_ViewBinding(final SaveToMyBookingsActivity target, View source) {
    this.target = target;

    target.mToolbar =
        Utils.findRequiredViewAsType(
            source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    // findRequiredView fails with an error naming the field and method when the id is not in the
    // layout. A layout change that drops one of these ids therefore breaks binding when the screen
    // opens.
    View view =
        Utils.findRequiredView(source, R.id.initial, "field 'initial' and method 'showInittials'");
    target.initial = Utils.castView(view, R.id.initial, "field 'initial'", TextView.class);
    initialView = view;
    // DebouncingOnClickListener ignores further taps until the main thread handles its next queued
    // message. A quick double tap therefore calls showInittials only once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.showInittials();
          }
        });
    target.txtDateCartItem =
        Utils.findRequiredViewAsType(source, R.id.txt_date_cart_item, "field 'txtDateCartItem'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.txtFreeVoucher = Utils.findRequiredViewAsType(source, R.id.txt_free_voucher, "field 'txtFreeVoucher'", TextView.class);
    target.txtPackageName =
        Utils.findRequiredViewAsType(source, R.id.txt_package_name, "field 'txtPackageName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_sea_details, "field 'txtSeaDetails' and method 'showDetails'");
    target.txtSeaDetails = Utils.castView(view, R.id.txt_sea_details, "field 'txtSeaDetails'", TextView.class);
    txtSeaDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDetails();
      }
    });
    target.txt_firstname_1 =
        Utils.findRequiredViewAsType(source, R.id.txt_firstname_1, "field 'txt_firstname_1'", EditText.class);
    target.txt_country_name =
        Utils.findRequiredViewAsType(source, R.id.txt_country_name, "field 'txt_country_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_country_code1, "field 'txt_country_code1' and method 'editCountryCode'");
    target.txt_country_code1 = Utils.castView(view, R.id.txt_country_code1, "field 'txt_country_code1'", EditText.class);
    countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editCountryCode();
      }
    });
    target.txt_mobile_no1 = Utils.findRequiredViewAsType(source, R.id.txt_mobile_no1, "field 'txt_mobile_no1'", EditText.class);
    target.txt_email_1 = Utils.findRequiredViewAsType(source, R.id.txt_email_1, "field 'txt_email_1'", EditText.class);
    target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'imgThumbnail'", ImageView.class);
    // btn_next is looked up only to attach its click handler; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'next'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SaveToMyBookingsActivity target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.initial = null;
    target.txtDateCartItem = null;
    target.txtTitle = null;
    target.txtDescription = null;
    target.txtFreeVoucher = null;
    target.txtPackageName = null;
    target.txtSeaDetails = null;
    target.txt_firstname_1 = null;
    target.txt_country_name = null;
    target.txt_country_code1 = null;
    target.txt_mobile_no1 = null;
    target.txt_email_1 = null;
    target.imgThumbnail = null;

    // Removing the listeners drops the click handlers, which still refer to the activity, from
    // views that may outlive the binding.
    initialView.setOnClickListener(null);
    initialView = null;
    txtSeaDetailsView.setOnClickListener(null);
    txtSeaDetailsView = null;
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
