/*
 * Assembles the order request body that Gson serializes, grouping the Order header, its
 * OrderDetail items, the Payment and a voucher list under their JSON keys.
 */
package com.mirarex.travel.hotspot.model.OrderPosting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirarex.travel.hotspot.model.Voucher;

import java.util.ArrayList;

public class PostOrder {
    @SerializedName("Order")
    @Expose
    public Order Order;
    @SerializedName("OrderDetail")
    @Expose
    public ArrayList<OrderDetail> OrderDetail = null;
    @SerializedName("Payment")
    @Expose
    public Payment Payment;

    /**
     * Starts null and has no accessor, so it is set directly; with Gson's default settings a null
     * list is left out of the JSON.
     */
    @SerializedName("CebuVoucherList")
    @Expose
    public ArrayList<Voucher> CebuVoucherList=null;

    public Order getOrder() {
        return Order;
    }

    public void setOrder(Order order) {
        this.Order = order;
    }

    public ArrayList<OrderDetail> getOrderDetail() {
        return OrderDetail;
    }

    public void setOrderDetail(ArrayList<OrderDetail> orderDetail) {
        this.OrderDetail = orderDetail;
    }

    public Payment getPayment() {
        return Payment;
    }

    public void setPayment(Payment payment) {
        this.Payment = payment;
    }

}
