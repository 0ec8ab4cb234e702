/*
 * Holds one rental history row as five display strings, with cost and status kept as text and no
 * JSON mapping.
 */
package com.mirarex.travel.hotspot.model;

public class WifiRentalHistory {
    public String date;
    public String duration;
    public String paidNote;
    public String status;
    public String cost;

    public WifiRentalHistory(String date, String duration, String paidNote, String status, String cost) {
        this.date = date;
        this.duration = duration;
        this.paidNote = paidNote;
        this.status = status;
        this.cost = cost;
    }
}
