/*
 * Two process-wide static currency strings, both null until some caller assigns them.
 */
package com.mirarex.travel.hotspot.model;

public class Currency {
    public  static  String base_currency;
    public  static  String selected_currency;
}
