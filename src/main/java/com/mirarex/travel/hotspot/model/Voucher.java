/*
 * Holds an order id, a voucher number, a voucher URL and a package option id, read by Gson from
 * JSON or built in code.
 */
package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Voucher {
    @SerializedName("OrderId")
    @Expose
    public String OrderId;
    @SerializedName("VoucherNo")
    @Expose
    public String VoucherNo;
    @SerializedName("VoucherUrl")
    @Expose
    public String VoucherUrl;
    /**
     * Has no getter or setter and is not set by either constructor. It is filled only by Gson or
     * by writing the public field.
     */
    @SerializedName("PackageOptionId")
    @Expose
    public String PackageOptionId;
    /**
     * Leaves every field null. Gson or the setters fill them afterwards.
     */
    public Voucher() {
    }

    /**
     * Sets three fields and leaves PackageOptionId null.
     */
    public Voucher(String orderId, String voucherNo, String voucherUrl) {
        OrderId = orderId;
        VoucherNo = voucherNo;
        VoucherUrl = voucherUrl;
    }

    /**
     * Each accessor reads or writes the same public field, so direct field access and accessors
     * always agree.
     */
    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getVoucherNo() {
        return VoucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        VoucherNo = voucherNo;
    }

    public String getVoucherUrl() {
        return VoucherUrl;
    }

    public void setVoucherUrl(String voucherUrl) {
        VoucherUrl = voucherUrl;
    }
}
