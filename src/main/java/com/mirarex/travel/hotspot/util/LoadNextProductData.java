/*
 * Callback that asks for one page of products in a category.
 */
package com.mirarex.travel.hotspot.util;

public interface LoadNextProductData {

    public void loadProductData(String categoryId, int page);
}
