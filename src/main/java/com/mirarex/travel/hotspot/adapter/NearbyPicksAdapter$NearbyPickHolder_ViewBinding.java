/*
 * Binds the eleven view fields of a NearbyPicksAdapter.NearbyPickHolder to the children of an
 * inflated row, and clears them again. The constructor looks up each child by resource id and
 * stores it on the holder. unbind nulls every field and works only once: a second call finds the
 * target already cleared and throws.
 */
package com.mirarex.travel.hotspot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class NearbyPicksAdapter$NearbyPickHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private NearbyPicksAdapter.NearbyPickHolder target;

  @UiThread
  public NearbyPicksAdapter$NearbyPickHolder_ViewBinding(NearbyPicksAdapter.NearbyPickHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing from source or the view is
    // not of the given class. The quoted field name is used in that error message.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.isticket = Utils.findRequiredViewAsType(source, R.id.isticket, "field 'isticket'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.text_distance, "field 'mDistance'", TextView.class);
    target.mbtnDirection = Utils.findRequiredViewAsType(source, R.id.btn_derection, "field 'mbtnDirection'", CardView.class);
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'mSubTitle'", TextView.class);
    target.mOpenStatus = Utils.findRequiredViewAsType(source, R.id.opening_status, "field 'mOpenStatus'", TextView.class);
    target.mOpenTime = Utils.findRequiredViewAsType(source, R.id.opening_time, "field 'mOpenTime'", TextView.class);
    target.item_row = Utils.findRequiredViewAsType(source, R.id.item_row, "field 'item_row'", RelativeLayout.class);
    target.button_favorite = Utils.findRequiredViewAsType(source, R.id.button_favorite, "field 'button_favorite'", ToggleButton.class);
    // focusItem only has to exist, so it is looked up as a plain View with no class check.
    target.focusItem = Utils.findRequiredView(source, R.id.focus_item, "field 'focusItem'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyPicksAdapter.NearbyPickHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind throws "Bindings already cleared."
    // instead of nulling the fields again.
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.isticket = null;
    target.mDistance = null;
    target.mbtnDirection = null;
    target.mSubTitle = null;
    target.mOpenStatus = null;
    target.mOpenTime = null;
    target.item_row = null;
    target.button_favorite = null;
    target.focusItem = null;
  }
}
