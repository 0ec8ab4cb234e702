/*
 * Callback reporting an applied filter: method type, position to update and subcategory.
 */
package com.mirarex.travel.hotspot.util;

import com.mirarex.travel.hotspot.model.SubCategory;

public interface OnFilterApplied {

    public void onTaskCompleted(String methodType, int updatePosition, SubCategory subCategory);
}
