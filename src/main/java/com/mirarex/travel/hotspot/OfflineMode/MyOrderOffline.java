package com.mirarex.travel.hotspot.OfflineMode;

import io.realm.RealmObject;

/**
 * One stored order line, kept for showing orders and vouchers without a connection.
 */
public class MyOrderOffline extends RealmObject {

    private String orderNo;
    private String orderId;
    private String ticketdate;
    private String userName;
    private String userId;
    private String title;
    private String subtitle;
    private String productId;
    private String packageName;
    private String packageOption;
    private String packageOptionId;
    private int qty;
    private String currency;
    private double amount;
    private int status;
    private boolean isFreeVoucher;
    private String imageUrl;
    private String qrImageUrl;
    private String expireDate;
    private int statusId;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTicketdate() {
        return ticketdate;
    }

    public void setTicketdate(String ticketdate) {
        this.ticketdate = ticketdate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageOption() {
        return packageOption;
    }

    public void setPackageOption(String packageOption) {
        this.packageOption = packageOption;
    }

    public String getPackageOptionId() {
        return packageOptionId;
    }

    public void setPackageOptionId(String packageOptionId) {
        this.packageOptionId = packageOptionId;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isFreeVoucher() {
        return isFreeVoucher;
    }

    public void setFreeVoucher(boolean isFreeVoucher) {
        this.isFreeVoucher = isFreeVoucher;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getQrImageUrl() {
        return qrImageUrl;
    }

    public void setQrImageUrl(String qrImageUrl) {
        this.qrImageUrl = qrImageUrl;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }
}
