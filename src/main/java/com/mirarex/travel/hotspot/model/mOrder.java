/*
 * Holds one order's id, date, type, user id, total, image, title and description as plain public
 * fields.
 */
package com.mirarex.travel.hotspot.model;

public class mOrder {

    public String order_id;
    public String order_date;
    public String order_type;
    public int user_id;
    public double total_amount;
    public String order_image;
    public String order_title;
    public String order_des;


    /**
     * Leaves every string null, user_id at 0 and total_amount at 0.0 for later filling.
     */
    public mOrder() {
    }

    /**
     * Copies all eight arguments unchanged. user_id is an int and total_amount a double, while
     * every other value stays a string.
     */
    public mOrder(String order_id, String order_date, String order_type, int user_id, double total_amount, String order_image, String order_title, String order_des) {
        this.order_id = order_id;
        this.order_date = order_date;
        this.order_type = order_type;
        this.user_id = user_id;
        this.total_amount = total_amount;
        this.order_image = order_image;
        this.order_title = order_title;
        this.order_des = order_des;
    }
}
