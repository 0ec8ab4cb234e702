/*
 * Plain holder for one booking option's quantity line: id, description, prices, count and
 * sub_total. The constructor stores each value exactly as given, with no calculation or checks.
 */
package com.mirarex.travel.hotspot.model;

public class BookingOptionQuantity {
    public String Id;
    public String description;
    public double original_price;
    public int count;
    public double sub_total;
    public double selling_price;

    public BookingOptionQuantity(String id, String description, double original_price, int count,
                                 double sub_total, double selling_price) {
        Id = id;
        this.description = description;
        this.original_price = original_price;
        this.count = count;
        this.sub_total = sub_total;
        this.selling_price = selling_price;
    }
}
