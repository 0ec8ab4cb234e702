/*
 * Looks up the views of a DetailViewActivity layout by id, stores them in the activity's fields,
 * and routes clicks on the website text to the activity's openUrl. The one-argument constructor
 * searches from the window's decor view, so it has to run after the activity's content view is
 * set. unbind undoes the work: it clears every assigned field and the one click listener, and it
 * can succeed only once, because a second call throws.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class DetailViewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity so unbind can reach it. The first unbind sets it to null, which is how a
   * repeated call is detected.
   */
  private DetailViewActivity target;

  /**
   * Kept only so unbind can remove the click listener from the website view. The matching field on
   * the activity is cleared separately.
   */
  private View txtWebsiteView;

  @UiThread
  public DetailViewActivity_ViewBinding(DetailViewActivity target) {
    // Searches from the decor view, so every id below must already be in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailViewActivity_ViewBinding(final DetailViewActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source or if the view is of another
    // type. The quoted text names the field in that error message.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'mDes'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mPrice'", TextView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.TbHowUseVoucher = Utils.findRequiredViewAsType(source, R.id.tl_how_use_voucher, "field 'TbHowUseVoucher'", TableLayout.class);
    target.mTxtValidity = Utils.findRequiredViewAsType(source, R.id.txt_valid_details, "field 'mTxtValidity'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtOpeningHours = Utils.findRequiredViewAsType(source, R.id.txt_opening_hours, "field 'txtOpeningHours'", TextView.class);
    // Looked up as a plain View first, because this one view both fills txtWebsite and receives
    // the click listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.txt_website, "field 'txtWebsite' and method 'openUrl'");
    target.txtWebsite = Utils.castView(view, R.id.txt_website, "field 'txtWebsite'", TextView.class);
    txtWebsiteView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession, so a
    // fast double tap calls openUrl once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUrl();
      }
    });
    target.txtPackageName = Utils.findRequiredViewAsType(source, R.id.txt_package_name, "field 'txtPackageName'", TextView.class);
    target.LiHowUseVoucher = Utils.findRequiredViewAsType(source, R.id.li_how_to_use, "field 'LiHowUseVoucher'", LinearLayout.class);
    target.LiImportantNote = Utils.findRequiredViewAsType(source, R.id.li_important_note, "field 'LiImportantNote'", LinearLayout.class);
    target.LiAdditionalTips = Utils.findRequiredViewAsType(source, R.id.li_additional_tips, "field 'LiAdditionalTips'", LinearLayout.class);
    target.LiCancellationPolicy = Utils.findRequiredViewAsType(source, R.id.li_cancellation_policy, "field 'LiCancellationPolicy'", LinearLayout.class);
    target.liAddress = Utils.findRequiredViewAsType(source, R.id.li_address, "field 'liAddress'", LinearLayout.class);
    target.liOpeningHours = Utils.findRequiredViewAsType(source, R.id.li_opening_hours, "field 'liOpeningHours'", LinearLayout.class);
    target.liWebsite = Utils.findRequiredViewAsType(source, R.id.li_website, "field 'liWebsite'", LinearLayout.class);
    target.mainContentContainer = Utils.findRequiredViewAsType(source, R.id.main_content_container, "field 'mainContentContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailViewActivity target = this.target;
    // target was nulled by the first unbind, so a second call fails here instead of clearing an
    // already released activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mDes = null;
    target.mPrice = null;
    target.mTxtTitle = null;
    target.mToolbarTitle = null;
    target.TbHowUseVoucher = null;
    target.mTxtValidity = null;
    target.txtAddress = null;
    target.txtOpeningHours = null;
    target.txtWebsite = null;
    target.txtPackageName = null;
    target.LiHowUseVoucher = null;
    target.LiImportantNote = null;
    target.LiAdditionalTips = null;
    target.LiCancellationPolicy = null;
    target.liAddress = null;
    target.liOpeningHours = null;
    target.liWebsite = null;
    target.mainContentContainer = null;

    // Removing the listener stops the view from holding the anonymous class that refers to the
    // activity.
    txtWebsiteView.setOnClickListener(null);
    txtWebsiteView = null;
  }
}
