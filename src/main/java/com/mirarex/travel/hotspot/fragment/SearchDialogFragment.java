/*
 * Dialog fragment whose view is inflated from fragment_search_dialog and bound by Butter Knife in
 * onCreateView. The framework then uses that view as the dialog's content.
 */
package com.mirarex.travel.hotspot.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirarex.travel.hotspot.R;

/**
 * The search dialog shown over the catalogue screens under the tag "search". The close button
 * dismisses it.
 */
public class SearchDialogFragment extends DialogFragment {

    @BindView(R.id.iv_close)
    ImageView mClose;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_dialog, container, false);
        // Binding here both fills mClose and wires onClickClose to iv_close. It must come after
        // inflating, because it looks the ids up in this view.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.iv_close)
    public void onClickClose() {
        dismiss();
    }
}
