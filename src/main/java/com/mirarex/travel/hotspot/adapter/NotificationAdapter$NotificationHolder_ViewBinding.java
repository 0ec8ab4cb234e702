/*
 * Copies each view of a notification row into the matching holder field and clears them all in
 * unbind. ButterKnife.bind in the holder constructor finds this class by the holder's class name
 * and runs this constructor. Each lookup throws IllegalStateException quoting the field text if
 * the id is missing from the row or the view has another type.
 */
package com.mirarex.travel.hotspot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class NotificationAdapter$NotificationHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.NotificationHolder target;

  @UiThread
  public NotificationAdapter$NotificationHolder_ViewBinding(
      NotificationAdapter.NotificationHolder target, View source) {
    // Kept so that unbind clears the same holder; setting it to null afterwards marks the binding
    // as cleared.
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'mDescription'", TextView.class);
    target.mDates = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mDates'", TextView.class);
    target.mImgIsRead = Utils.findRequiredViewAsType(source, R.id.img_is_read, "field 'mImgIsRead'", ImageView.class);
    target.catView2 = Utils.findRequiredViewAsType(source, R.id.cate_view_2, "field 'catView2'", RelativeLayout.class);
    target.catView1 = Utils.findRequiredViewAsType(source, R.id.cate_view_1, "field 'catView1'", RelativeLayout.class);
    target.catView3 = Utils.findRequiredViewAsType(source, R.id.cate_view_3, "field 'catView3'", RelativeLayout.class);
    target.chEdit = Utils.findRequiredViewAsType(source, R.id.ch_edit, "field 'chEdit'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.NotificationHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDescription = null;
    target.mDates = null;
    target.mImgIsRead = null;
    target.catView2 = null;
    target.catView1 = null;
    target.catView3 = null;
    target.chEdit = null;
  }
}
