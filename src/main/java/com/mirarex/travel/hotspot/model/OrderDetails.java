package com.mirarex.travel.hotspot.model;

/**
 * Order summary kept as display strings. id is boxed and stays null until assigned.
 */
public class OrderDetails {

    public String booking_date , product_title, sub_title, booking_details ,product_type,condition, amount ;
    public Integer  id;

    public OrderDetails() {
    }

    /**
     * All values except id are stored as given, with no checks; id is parsed and stays null if absent or not numeric.
     */
    public OrderDetails(String id , String booking_date, String product_title, String sub_title, String booking_details, String product_type, String condition, String amount) {
        if (id != null) {
            try {
                this.id = Integer.valueOf(id);
            } catch (NumberFormatException e) {
                this.id = null;
            }
        }
        this.booking_date = booking_date;
        this.product_title = product_title;
        this.sub_title = sub_title;
        this.booking_details = booking_details;
        this.product_type = product_type;
        this.condition = condition;
        this.amount = amount;
    }
}
