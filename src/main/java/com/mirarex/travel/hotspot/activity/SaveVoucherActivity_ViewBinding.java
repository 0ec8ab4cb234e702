/*
 * Binds SaveVoucherActivity's twelve annotated view fields to views in its layout. It connects
 * btn_save to SaveVoucher, btn_cancel to Continue and txt_sea_details to showDetails. Views are
 * found by id under the given root and cast to each field's type. The three clickable views are
 * kept here so unbind can detach their listeners. Binding must follow setContentView on the UI
 * thread, and unbind may run only once.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class SaveVoucherActivity_ViewBinding implements Unbinder {

  /**
   * The bound activity. unbind clears it, which makes a repeated unbind fail.
   */
  private SaveVoucherActivity target;
  /**
   * None of these three views has a field on the activity; the references exist only so unbind can
   * reach them.
   */
  private View btnSaveView;
  private View btnCancelView;
  private View txtSeaDetailsView;

  @UiThread
  public SaveVoucherActivity_ViewBinding(SaveVoucherActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveVoucherActivity_ViewBinding(final SaveVoucherActivity target, View source) {
    this.target = target;

    target.mToolbar =
        Utils.findRequiredViewAsType(
            source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mLblSimilarText = Utils.findRequiredViewAsType(source, R.id.lbl_similar_text, "field 'mLblSimilarText'", TextView.class);
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'mDescription'", TextView.class);
    target.mFreeVoucher = Utils.findRequiredViewAsType(source, R.id.txt_free_voucher, "field 'mFreeVoucher'", TextView.class);
    target.imgThumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'imgThumbnail'", ImageView.class);
    target.txtPackageName = Utils.findRequiredViewAsType(source, R.id.txt_package_name, "field 'txtPackageName'", TextView.class);
    target.mliSimilar = Utils.findRequiredViewAsType(source, R.id.li_similar, "field 'mliSimilar'", CoordinatorLayout.class);
    target.mRecyclerHotFavour = Utils.findRequiredViewAsType(source, R.id.picker_hot_favour, "field 'mRecyclerHotFavour'", RecyclerView.class);
    target.mTemp = Utils.findRequiredViewAsType(source, R.id.temp, "field 'mTemp'", LinearLayout.class);
    // A missing id makes findRequiredView fail with a message naming the method, so removing a
    // button from the layout fails at bind time.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'SaveVoucher'");
    btnSaveView = view;
    // The debouncing listener ignores further taps until the main thread's next queued message
    // runs. A quick double tap on save therefore posts one order, not two.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.SaveVoucher();
          }
        });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'Continue'");
    btnCancelView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.Continue();
          }
        });
    view = Utils.findRequiredView(source, R.id.txt_sea_details, "method 'showDetails'");
    txtSeaDetailsView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.showDetails();
          }
        });
  }

  @CallSuper
  @Override
  public void unbind() {
    SaveVoucherActivity target = this.target;
    // Clearing target before the fields makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mLblSimilarText = null;
    target.mTxtDate = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mFreeVoucher = null;
    target.imgThumbnail = null;
    target.txtPackageName = null;
    target.mliSimilar = null;
    target.mRecyclerHotFavour = null;
    target.mTemp = null;

    // Removing the listeners detaches the handlers, which still refer to the activity, from the
    // views.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    txtSeaDetailsView.setOnClickListener(null);
    txtSeaDetailsView = null;
  }
}
