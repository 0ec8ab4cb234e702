/*
 * Finds the views of EditProfileActivity's layout by id and assigns them to the activity's fields.
 * It also wires six views to activity methods through debounced click listeners: country region,
 * country code, profile image, initials, logout and the update button. The one-argument
 * constructor searches the window's decor view, so the content view must be set first. Each view
 * that gets a listener is also kept in a private field so unbind can detach it. unbind clears all
 * assigned fields and listeners, and it throws if it is called a second time.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.mirarex.travel.hotspot.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind uses null here to refuse a second
   * call.
   */
  private EditProfileActivity target;

  /**
   * This field and the next five each hold a view that has a click listener. They are kept only so
   * unbind can set those listeners back to null.
   */
  private View countryRegionView;

  private View countryCodeView;

  private View profileImageView;

  private View initialView;

  private View logoutView;

  private View updateView;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Uses the decor view as the search root, so every id bound below must already be in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // Every findRequired lookup throws if the id is absent from source or if the view is not of
    // the given class. The error names the field using the quoted text.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.txtFirstName = Utils.findRequiredViewAsType(source, R.id.txt_first_name, "field 'txtFirstName'", EditText.class);
    target.txtLastName = Utils.findRequiredViewAsType(source, R.id.txt_last_name, "field 'txtLastName'", EditText.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", EditText.class);
    // Looked up once as a View and then cast, because the same view feeds the txtCountryRegion
    // field and is also the click target for editCountry.
    view = Utils.findRequiredView(source, R.id.txt_country_region, "field 'txtCountryRegion' and method 'editCountry'");
    target.txtCountryRegion = Utils.castView(view, R.id.txt_country_region, "field 'txtCountryRegion'", EditText.class);
    countryRegionView = view;
    // Debounced, so a quick second tap is ignored and editCountry is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editCountry();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_country_code, "field 'txtCountryCode' and method 'editCountryCode'");
    target.txtCountryCode = Utils.castView(view, R.id.txt_country_code, "field 'txtCountryCode'", EditText.class);
    countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editCountryCode();
      }
    });
    target.txtMobileNo = Utils.findRequiredViewAsType(source, R.id.txt_mobile_no, "field 'txtMobileNo'", EditText.class);
    target.layout_main_edit_profile = Utils.findRequiredViewAsType(source, R.id.main_content_edit_profile, "field 'layout_main_edit_profile'", RelativeLayout.class);
    target.dotsLayout = Utils.findRequiredViewAsType(source, R.id.layoutDots, "field 'dotsLayout'", LinearLayout.class);
    // The profile image is bound as a CircleImageView. If a view of another type sits under this
    // id, castView throws.
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'addPhoto'");
    target.profileImage = Utils.castView(view, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    profileImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPhoto();
      }
    });
    // Calls showInittials with the spelling the activity declares. Renaming that method in the
    // activity needs the same change here.
    view = Utils.findRequiredView(source, R.id.initial, "field 'initial' and method 'showInittials'");
    target.initial = Utils.castView(view, R.id.initial, "field 'initial'", TextView.class);
    initialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInittials();
      }
    });
    target.txt_billing_email = Utils.findRequiredViewAsType(source, R.id.txt_billing_email, "field 'txt_billing_email'", TextView.class);
    target.expandableLayout1 = Utils.findRequiredViewAsType(source, R.id.expandableLayout1, "field 'expandableLayout1'", ExpandableRelativeLayout.class);
    target.layoutPreferences = Utils.findRequiredViewAsType(source, R.id.layout_preferences, "field 'layoutPreferences'", RelativeLayout.class);
    target.imvPreferences = Utils.findRequiredViewAsType(source, R.id.imv_preferences, "field 'imvPreferences'", ImageView.class);
    target.scrollerView = Utils.findRequiredViewAsType(source, R.id.scrollerView, "field 'scrollerView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.lbl_logout, "field 'lblLogout' and method 'logout'");
    target.lblLogout = Utils.castView(view, R.id.lbl_logout, "field 'lblLogout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    target.chOffersEmail = Utils.findRequiredViewAsType(source, R.id.ch_offers_email, "field 'chOffersEmail'", CheckBox.class);
    target.chOffersPush = Utils.findRequiredViewAsType(source, R.id.ch_offers_push, "field 'chOffersPush'", CheckBox.class);
    target.chReminderEmail = Utils.findRequiredViewAsType(source, R.id.ch_reminder_email, "field 'chReminderEmail'", CheckBox.class);
    target.chReminderPush = Utils.findRequiredViewAsType(source, R.id.ch_reminder_push, "field 'chReminderPush'", CheckBox.class);
    // The update button has a click handler but no activity field, so updateView is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'actionUpdate'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionUpdate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // target was set to null by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer holds views after unbind. Any activity
    // code that reads them afterwards sees null.
    target.mToolBar = null;
    target.mToolbarTitle = null;
    target.txtFirstName = null;
    target.txtLastName = null;
    target.txtEmail = null;
    target.txtCountryRegion = null;
    target.txtCountryCode = null;
    target.txtMobileNo = null;
    target.layout_main_edit_profile = null;
    target.dotsLayout = null;
    target.profileImage = null;
    target.initial = null;
    target.txt_billing_email = null;
    target.expandableLayout1 = null;
    target.layoutPreferences = null;
    target.imvPreferences = null;
    target.scrollerView = null;
    target.lblLogout = null;
    target.chOffersEmail = null;
    target.chOffersPush = null;
    target.chReminderEmail = null;
    target.chReminderPush = null;

    // Listeners are removed before the stored views are dropped, so no view keeps a callback into
    // the released activity.
    countryRegionView.setOnClickListener(null);
    countryRegionView = null;
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    profileImageView.setOnClickListener(null);
    profileImageView = null;
    initialView.setOnClickListener(null);
    initialView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
