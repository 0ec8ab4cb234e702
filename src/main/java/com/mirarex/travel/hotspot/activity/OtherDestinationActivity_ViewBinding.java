/*
 * Connects OtherDestinationActivity's annotated view fields to the views under a root view and
 * sends clicks on seven of them to the activity's handler methods. The constructor looks up each
 * view, stores it in the target's field and attaches a click listener. unbind later nulls those
 * fields and removes the listeners. The target reference is shared between the two methods and
 * doubles as a flag that allows unbinding only once.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class OtherDestinationActivity_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind, and that null is what makes a second unbind throw.
     */
    private OtherDestinationActivity target;

    /**
     * Each of these holds a view that received a click listener, so unbind can remove the listener
     * even after the activity's own fields are nulled.
     */
    private View view2131361892;
    private View view2131361888;
    private View view2131361914;
    private View view2131362814;
    private View view2131362803;
    private View view2131362892;
    private View view2131361933;

    /**
     * Uses the window's decor view as the root, so every view in the activity's content layout can
     * be found.
     */
    @UiThread
    public OtherDestinationActivity_ViewBinding(OtherDestinationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup fails with an exception if the id is missing or the view has the wrong
     * type. The quoted field or method text names what needed it in the error message.
     */
    @UiThread
    public OtherDestinationActivity_ViewBinding(final OtherDestinationActivity target, View source) {
        this.target = target;

        View view;
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.scrollerView = Utils.findRequiredViewAsType(source, R.id.scrollerView, "field 'scrollerView'", NestedScrollView.class);
        target.mHeaderFrame = Utils.findRequiredViewAsType(source, R.id.header_frame, "field 'mHeaderFrame'", RelativeLayout.class);
        // The lookup and the cast are done in separate steps because this view serves both a field
        // and a click method. The uncast view is kept for unbinding.
        view = Utils.findRequiredView(source, R.id.btn_booking_com, "field 'btnBookingCom' and method 'clickBtnBbookingCom'");
        target.btnBookingCom = Utils.castView(view, R.id.btn_booking_com, "field 'btnBookingCom'", Button.class);
        view2131361892 = view;
        // ButterKnife's debouncing listener drops repeat clicks that come in before its re-enable
        // is posted, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnBbookingCom();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_agoda, "field 'btnAgoda' and method 'clickBtnAgoda'");
        target.btnAgoda = Utils.castView(view, R.id.btn_agoda, "field 'btnAgoda'", Button.class);
        view2131361888 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnAgoda();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_hotels_com, "field 'btnHotelsCom' and method 'clickBtnHotelsCom'");
        target.btnHotelsCom = Utils.castView(view, R.id.btn_hotels_com, "field 'btnHotelsCom'", Button.class);
        view2131361914 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtnHotelsCom();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_destination, "field 'txtDestination' and method 'clickDestination'");
        target.txtDestination = Utils.castView(view, R.id.txt_destination, "field 'txtDestination'", TextView.class);
        view2131362814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDestination();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_dates_range, "field 'txtDatesRange' and method 'clickDatesRange'");
        target.txtDatesRange = Utils.castView(view, R.id.txt_dates_range, "field 'txtDatesRange'", TextView.class);
        view2131362803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDatesRange();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_rooms, "field 'txtRooms' and method 'clickRooms'");
        target.txtRooms = Utils.castView(view, R.id.txt_rooms, "field 'txtRooms'", TextView.class);
        view2131362892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRooms();
            }
        });
        // The search button gets only a click listener and no field, because the activity declares
        // no field for it.
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'clickSearch'");
        view2131361933 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSearch();
            }
        });
    }

    /**
     * The target is cleared before anything else so that a repeated call throws. Then every bound
     * field is nulled and every listener removed, leaving no references between the views and the
     * activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        OtherDestinationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppBar = null;
        target.mToolBar = null;
        target.scrollerView = null;
        target.mHeaderFrame = null;
        target.btnBookingCom = null;
        target.btnAgoda = null;
        target.btnHotelsCom = null;
        target.txtDestination = null;
        target.txtDatesRange = null;
        target.txtRooms = null;

        // Setting the listener to null removes the listener that refers back to the target.
        view2131361892.setOnClickListener(null);
        view2131361892 = null;
        view2131361888.setOnClickListener(null);
        view2131361888 = null;
        view2131361914.setOnClickListener(null);
        view2131361914 = null;
        view2131362814.setOnClickListener(null);
        view2131362814 = null;
        view2131362803.setOnClickListener(null);
        view2131362803 = null;
        view2131362892.setOnClickListener(null);
        view2131362892 = null;
        view2131361933.setOnClickListener(null);
        view2131361933 = null;
    }
}
