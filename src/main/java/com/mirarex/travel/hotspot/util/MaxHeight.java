/*
 * A RecyclerView whose height is capped at 240 dp. onMeasure swaps the parent's height spec for an
 * AT_MOST limit, using the context stored by the constructor.
 */
package com.mirarex.travel.hotspot.util;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;

public class MaxHeight extends RecyclerView {

    public Context mcontext;

    public MaxHeight(Context context) {

        super(context);
        mcontext = context;

    }


    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The incoming heightSpec is ignored, so the list may be shorter but never taller; at
        // density 2.0 the cap is 480 px.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(
                dpsToPixels(mcontext, 240), MeasureSpec.AT_MOST));
    }

    /**
     * TypedValue scales dp by the display density, and the cast truncates any fraction of a pixel.
     */
    public static int dpsToPixels(Context context, int dpi) {
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpi,
                r.getDisplayMetrics());
    }
}
