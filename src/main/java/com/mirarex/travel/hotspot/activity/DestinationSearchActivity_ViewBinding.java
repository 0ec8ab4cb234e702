/*
 * Looks up the activity's views by id, stores them in its fields and attaches click handlers, then
 * undoes all of it on unbind. The constructor resolves each view from a root view and hooks
 * debouncing listeners that call clearText and actionCloseSearch. unbind must run once, after
 * construction.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;
import com.wang.avi.AVLoadingIndicatorView;

public class DestinationSearchActivity_ViewBinding implements Unbinder {
    private DestinationSearchActivity target;

    /**
     * Held only so unbind can detach this view's click listener.
     */
    private View view2131361897;

    /**
     * The close icon has no field in the activity, so this is the only reference to it.
     */
    private View view2131362198;

    @UiThread
    public DestinationSearchActivity_ViewBinding(DestinationSearchActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DestinationSearchActivity_ViewBinding(final DestinationSearchActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails, quoting its description string, if the id is missing from
        // the layout.
        target.mRvSearchSuggetions = Utils.findRequiredViewAsType(source, R.id.rv_filters_list, "field 'mRvSearchSuggetions'", RecyclerView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mLiSuggestions = Utils.findRequiredViewAsType(source, R.id.li_suggestions, "field 'mLiSuggestions'", LinearLayout.class);
        // Fetched once as a plain View, then cast to Button for the field and also given the click
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_clear_txt, "field 'mBtnClearText' and method 'clearText'");
        target.mBtnClearText = Utils.castView(view, R.id.btn_clear_txt, "field 'mBtnClearText'", Button.class);
        view2131361897 = view;
        // The debouncing listener drops rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearText();
            }
        });
        target.noResultText = Utils.findRequiredViewAsType(source, R.id.no_result_text, "field 'noResultText'", TextView.class);
        target.progress_search = Utils.findRequiredViewAsType(source, R.id.progress_search, "field 'progress_search'", AVLoadingIndicatorView.class);
        view = Utils.findRequiredView(source, R.id.img_close_icon, "method 'actionCloseSearch'");
        view2131362198 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionCloseSearch();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DestinationSearchActivity target = this.target;
        // A null target marks bindings already cleared, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvSearchSuggetions = null;
        target.mEtSearch = null;
        target.mLiSuggestions = null;
        target.mBtnClearText = null;
        target.noResultText = null;
        target.progress_search = null;

        // Removing the listeners releases the anonymous classes, which hold the activity.
        view2131361897.setOnClickListener(null);
        view2131361897 = null;
        view2131362198.setOnClickListener(null);
        view2131362198 = null;

    }
}
