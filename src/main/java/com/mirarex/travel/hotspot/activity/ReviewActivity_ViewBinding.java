/*
 * Connects a ReviewActivity's fields to views found by id in a view tree and undoes that link on
 * unbind. The constructor looks up each required view, casts it to its field's type, and hooks the
 * submit button so that a click calls the activity's postReview. unbind clears every field and
 * removes the button's listener. It can run only once, because it nulls target and throws on any
 * later call.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class ReviewActivity_ViewBinding implements Unbinder {
  private ReviewActivity target;

  /**
   * Keeps the submit button so unbind can remove its click listener. That listener captures
   * target, so leaving it attached would keep the activity referenced.
   */
  private View view2131361938;

  @UiThread
  public ReviewActivity_ViewBinding(ReviewActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewActivity_ViewBinding(final ReviewActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mComment'", EditText.class);
    // Looked up untyped first because the same view backs both the mSubmit field and the click
    // binding. The description names both for the failure message.
    view = Utils.findRequiredView(source, R.id.btn_submit_review, "field 'mSubmit' and method 'postReview'");
    target.mSubmit = Utils.castView(view, R.id.btn_submit_review, "field 'mSubmit'", Button.class);
    view2131361938 = view;
    // The debouncing listener drops taps that come in straight after one it has just handled, so a
    // quick double tap calls postReview only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postReview();
      }
    });
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_ticket_type = Utils.findRequiredViewAsType(source, R.id.txt_ticket_type, "field 'txt_ticket_type'", TextView.class);
    target.txt_book_no = Utils.findRequiredViewAsType(source, R.id.txt_book_no, "field 'txt_book_no'", TextView.class);
    target.txt_book_date = Utils.findRequiredViewAsType(source, R.id.txt_book_date, "field 'txt_book_date'", TextView.class);
    target.pkg_qty = Utils.findRequiredViewAsType(source, R.id.pkg_qty, "field 'pkg_qty'", TextView.class);
    target.lbl_qty = Utils.findRequiredViewAsType(source, R.id.lbl_qty, "field 'lbl_qty'", TextView.class);
    target.txt_cus_name = Utils.findRequiredViewAsType(source, R.id.txt_cus_name, "field 'txt_cus_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewActivity target = this.target;
    // target is nulled on the next line, so a second unbind fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRatingBar = null;
    target.mToolbarTitle = null;
    target.mComment = null;
    target.mSubmit = null;
    target.txt_title = null;
    target.txt_ticket_type = null;
    target.txt_book_no = null;
    target.txt_book_date = null;
    target.pkg_qty = null;
    target.lbl_qty = null;
    target.txt_cus_name = null;

    // The listener is detached before the view reference is dropped, which releases the captured
    // activity.
    view2131361938.setOnClickListener(null);
    view2131361938 = null;
  }
}
