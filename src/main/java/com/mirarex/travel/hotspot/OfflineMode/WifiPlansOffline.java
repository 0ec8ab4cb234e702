package com.mirarex.travel.hotspot.OfflineMode;

import io.realm.RealmObject;

/**
 * One WiFi plan of a stored reservation (see ReservationOffline).
 */
public class WifiPlansOffline extends RealmObject {

    private String id;
    private String packageId;
    private int kioskOptionId;
    private String name;
    private double originalPrice;
    private double sellingPrice;
    private int sequence;
    private boolean isDefault;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public int getKioskOptionId() {
        return kioskOptionId;
    }

    public void setKioskOptionId(int kioskOptionId) {
        this.kioskOptionId = kioskOptionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
