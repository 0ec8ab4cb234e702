/*
 * Connects ConfirmWifiReservationActivity's annotated fields to its layout and routes seven
 * clickable views to its handler methods. The fields cover the toolbar, collection and return
 * dates, traveller name, email, country, birth date and purpose, the flight number inputs and
 * labels, the payable amount, the saved-card row and its parts, the plan list, and the
 * update-profile checkbox. The initial, country name and purpose views are both fields and click
 * targets. The confirm, details, add-card and country-code views are click targets only and are
 * held just in this object. unbind clears every field and detaches every listener.
 */
package com.mirarex.travel.hotspot.mifiReservation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class ConfirmWifiReservationActivity_ViewBinding implements Unbinder {
  private ConfirmWifiReservationActivity target;

  /**
   * The seven saved view references exist only so unbind can remove their click listeners.
   */
  private View initialView;
  private View txtCountryNameView;
  private View txtPurposeView;
  private View btnConfirmView;
  private View txtSeaDetailsView;
  private View addCardView;
  private View txtCountryCode1View;

  @UiThread
  public ConfirmWifiReservationActivity_ViewBinding(ConfirmWifiReservationActivity target) {
    // Binds from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmWifiReservationActivity_ViewBinding(final ConfirmWifiReservationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mContainer'", CoordinatorLayout.class);
    target.txtCollectionDate = Utils.findRequiredViewAsType(source, R.id.txt_collection_date, "field 'txtCollectionDate'", TextView.class);
    target.txtReturnDate = Utils.findRequiredViewAsType(source, R.id.txt_return_date, "field 'txtReturnDate'", TextView.class);
    // For views that are both a field and a click target, the view is found once, cast to the
    // field's type (throwing on a mismatch), and then given the listener.
    view = Utils.findRequiredView(source, R.id.initial, "field 'initial' and method 'showInittials'");
    target.initial = Utils.castView(view, R.id.initial, "field 'initial'", TextView.class);
    initialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler name is used exactly as the activity declares it.
        target.showInittials();
      }
    });
    target.txtFirstname = Utils.findRequiredViewAsType(source, R.id.txt_firstname_1, "field 'txtFirstname'", EditText.class);
    target.txtLastname = Utils.findRequiredViewAsType(source, R.id.txt_last_name, "field 'txtLastname'", EditText.class);
    // The email view is bound as a TextView, not an EditText like the name fields, so the activity
    // receives only the TextView type for it.
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email_1, "field 'txtEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_country_name, "field 'txtCountryName' and method 'editCountry'");
    target.txtCountryName = Utils.castView(view, R.id.txt_country_name, "field 'txtCountryName'", TextView.class);
    txtCountryNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editCountry();
      }
    });
    // Plain fields are found and cast in one call, which fails at bind time if the id is missing
    // from the layout.
    target.txtDateOfBirth = Utils.findRequiredViewAsType(source, R.id.txt_date_of_birth, "field 'txtDateOfBirth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_purpose, "field 'txtPurpose' and method 'showPurposeList'");
    target.txtPurpose = Utils.castView(view, R.id.txt_purpose, "field 'txtPurpose'", TextView.class);
    txtPurposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPurposeList();
      }
    });
    target.txtPayableAmount = Utils.findRequiredViewAsType(source, R.id.txt_payable_amount, "field 'txtPayableAmount'", TextView.class);
    target.txtArrivalFlightNo = Utils.findRequiredViewAsType(source, R.id.txt_arrival_flight_no, "field 'txtArrivalFlightNo'", TextView.class);
    target.etArrivalFlightNo = Utils.findRequiredViewAsType(source, R.id.et_arrival_flight_no, "field 'etArrivalFlightNo'", EditText.class);
    target.etDepartureFlightNo = Utils.findRequiredViewAsType(source, R.id.et_departure_flight_no, "field 'etDepartureFlightNo'", EditText.class);
    target.txtDepartureFlightNo = Utils.findRequiredViewAsType(source, R.id.txt_departure_flight_no, "field 'txtDepartureFlightNo'", TextView.class);
    target.txtfreePlanNote = Utils.findRequiredViewAsType(source, R.id.free_plan_note, "field 'txtfreePlanNote'", TextView.class);
    // Field names that contain underscores, such as txt_last_four_digit, must match the activity's
    // declarations exactly.
    target.txt_last_four_digit = Utils.findRequiredViewAsType(source, R.id.txt_last_four_digit, "field 'txt_last_four_digit'", TextView.class);
    target.txt_default = Utils.findRequiredViewAsType(source, R.id.txt_default, "field 'txt_default'", TextView.class);
    target.button_favorite = Utils.findRequiredViewAsType(source, R.id.button_favorite, "field 'button_favorite'", CheckBox.class);
    target.card_icon = Utils.findRequiredViewAsType(source, R.id.card_icon, "field 'card_icon'", ImageView.class);
    target.cardRow = Utils.findRequiredViewAsType(source, R.id.card_row, "field 'cardRow'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.viewPaymentBottom = Utils.findRequiredView(source, R.id.view_payment_bottom, "field 'viewPaymentBottom'");
    target.rvWifiPlan = Utils.findRequiredViewAsType(source, R.id.rv_wifi_plan, "field 'rvWifiPlan'", RecyclerView.class);
    target.chUpdateProfile = Utils.findRequiredViewAsType(source, R.id.ch_update_profile, "field 'chUpdateProfile'", CheckBox.class);
    // Click-only views: no field is set on the activity, only the listener, and the view is kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirmReservation'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmReservation();
      }
    });
    // The handler method on the activity is named SeaDetail.
    view = Utils.findRequiredView(source, R.id.txt_sea_details, "method 'SeaDetail'");
    txtSeaDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SeaDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_card, "method 'addCardDetail'");
    addCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCardDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_country_code1, "method 'editCountryCode'");
    txtCountryCode1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editCountryCode();
      }
    });
  }

  /**
   * A second call throws because target has already been cleared. After unbind, every bound field
   * on the activity is null, so activity code that touches them must not run later.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConfirmWifiReservationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mContainer = null;
    target.txtCollectionDate = null;
    target.txtReturnDate = null;
    target.initial = null;
    target.txtFirstname = null;
    target.txtLastname = null;
    target.txtEmail = null;
    target.txtCountryName = null;
    target.txtDateOfBirth = null;
    target.txtPurpose = null;
    target.txtPayableAmount = null;
    target.txtArrivalFlightNo = null;
    target.etArrivalFlightNo = null;
    target.etDepartureFlightNo = null;
    target.txtDepartureFlightNo = null;
    target.txtfreePlanNote = null;
    target.txt_last_four_digit = null;
    target.txt_default = null;
    target.button_favorite = null;
    target.card_icon = null;
    target.cardRow = null;
    target.viewPaymentBottom = null;
    target.rvWifiPlan = null;
    target.chUpdateProfile = null;

    // Each listener is cleared before its saved reference is dropped; clearing the reference first
    // would leave no way to reach the view.
    initialView.setOnClickListener(null);
    initialView = null;
    txtCountryNameView.setOnClickListener(null);
    txtCountryNameView = null;
    txtPurposeView.setOnClickListener(null);
    txtPurposeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    txtSeaDetailsView.setOnClickListener(null);
    txtSeaDetailsView = null;
    addCardView.setOnClickListener(null);
    addCardView = null;
    txtCountryCode1View.setOnClickListener(null);
    txtCountryCode1View = null;
  }
}
