package com.mirarex.travel.hotspot.helper;

import android.content.Context;
import android.view.View;

/**
 * Plain range seek bar view; the filter screen's range itself is a CrystalRangeSeekbar.
 */
public class RangeSeekBar extends View {

    public RangeSeekBar(Context context) {
        super(context);
    }
}
