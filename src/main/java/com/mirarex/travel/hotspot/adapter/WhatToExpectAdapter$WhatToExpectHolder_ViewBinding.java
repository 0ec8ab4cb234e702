/*
 * Wires a WhatToExpectHolder to its item view. The constructor finds the image and the description
 * text by id in the source view and stores them in the holder's public fields, and unbind clears
 * them.
 */
package com.mirarex.travel.hotspot.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

public class WhatToExpectAdapter$WhatToExpectHolder_ViewBinding implements Unbinder {
  private WhatToExpectAdapter.WhatToExpectHolder target;

  @UiThread
  public WhatToExpectAdapter$WhatToExpectHolder_ViewBinding(
      WhatToExpectAdapter.WhatToExpectHolder target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if an id is missing or its view has another type.
    target.mWhatToExpect = Utils.findRequiredViewAsType(source, R.id.img_what_to_expect, "field 'mWhatToExpect'", ImageView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.txt_wt_des, "field 'mDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhatToExpectAdapter.WhatToExpectHolder target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWhatToExpect = null;
    target.mDescription = null;
  }
}
