/*
 * Holder for a single product id string, with no JSON annotations.
 */
package com.mirarex.travel.hotspot.model;

public class ProductID
{

    public String ProductId;

}
