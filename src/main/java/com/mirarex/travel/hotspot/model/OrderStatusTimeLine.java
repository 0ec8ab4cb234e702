/*
 * Plain holder for one step of an order status timeline: time text, numeric status code, amount,
 * description, card text and an isLineShow flag; the no-arg constructor leaves each at its
 * default.
 */
package com.mirarex.travel.hotspot.model;

public class OrderStatusTimeLine {

    public String date_time;
    public int  statusCode;
    public double statusAmt;
    public String statusDescription;
    public boolean isLineShow;
    public String cardDetails;

    public OrderStatusTimeLine(String date_time, int statusCode, double statusAmt, String statusDescription, boolean isLineShow, String cardDetails) {
        this.date_time = date_time;
        this.statusCode = statusCode;
        this.statusAmt = statusAmt;
        this.statusDescription = statusDescription;
        this.isLineShow = isLineShow;
        this.cardDetails = cardDetails;
    }

    public OrderStatusTimeLine() {
    }
}
