/*
 * Carries one selected package option inside a cart: voucher, option id, description, booking
 * date, prices, subtotal, total, ticket count and a checked flag. It is a java.io.Serializable
 * bean, so the whole object can be written with Java serialization. No field is computed from
 * another; Subttoal and TotalAmount are stored exactly as given. Each accessor reads or writes
 * exactly one public field.
 */
package com.mirarex.travel.hotspot.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape. Adding, removing or
 * retyping a member changes that value, and objects serialized before the change can then no
 * longer be read back.
 */
public class CartOptions implements Serializable {
    public String  VoucherId;
    public String  ProductPackageOptionsId;
    public String  Description;
    public String  Booking_Date;
    public String  ordhed;
    /**
     * Prices and totals are binary doubles, so sums drift slightly; 0.1 + 0.2 gives
     * 0.30000000000000004. Round them before display or equality checks.
     */
    public double OriginalPrice;
    public double SellingPrice;
    public double Subttoal;
    public double TotalAmount;
    public String  Title;
    public String  cartId;
    public int TotalTickets;
    /**
     * Stored as an int like Cart's flag; no values are interpreted in this class.
     */
    public int IsChecked;

    public String getBooking_Date() {
        return Booking_Date;
    }

    public void setBooking_Date(String booking_Date) {
        Booking_Date = booking_Date;
    }

    public String getOrdhed() {
        return ordhed;
    }

    public void setOrdhed(String ordhed) {
        this.ordhed = ordhed;
    }

    public double getSubttoal() {
        return Subttoal;
    }

    public void setSubttoal(double subttoal) {
        Subttoal = subttoal;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public double getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        OriginalPrice = originalPrice;
    }

    public String getProductPackageOptionsId() {
        return ProductPackageOptionsId;
    }

    public void setProductPackageOptionsId(String productPackageOptionsId) {
        ProductPackageOptionsId = productPackageOptionsId;
    }

    public double getSellingPrice() {
        return SellingPrice;
    }

    public void setSellingPrice(double sellingPrice) {
        SellingPrice = sellingPrice;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public int getTotalTickets() {
        return TotalTickets;
    }

    public void setTotalTickets(int totalTickets) {
        TotalTickets = totalTickets;
    }

    public String getVoucherId() {
        return VoucherId;
    }

    public void setVoucherId(String voucherId) {
        VoucherId = voucherId;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getIsChecked() {
        return IsChecked;
    }

    public void setIsChecked(int isChecked) {
        IsChecked = isChecked;
    }
}
