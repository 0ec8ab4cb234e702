package com.mirarex.travel.hotspot.OfflineMode;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * One stored WiFi reservation with its plans, kept for showing reservations without a connection.
 */
public class ReservationOffline extends RealmObject {

    private String promoCodeId;
    private String promoCode;
    private String reservationNo;
    private String bookingDate;
    private String arrivalDate;
    private String reservationStatus;
    private RealmList<WifiPlansOffline> wifiPlans;

    public String getPromoCodeId() {
        return promoCodeId;
    }

    public void setPromoCodeId(String promoCodeId) {
        this.promoCodeId = promoCodeId;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getReservationNo() {
        return reservationNo;
    }

    public void setReservationNo(String reservationNo) {
        this.reservationNo = reservationNo;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getReservationStatus() {
        return reservationStatus;
    }

    public void setReservationStatus(String reservationStatus) {
        this.reservationStatus = reservationStatus;
    }

    public RealmList<WifiPlansOffline> getWifiPlans() {
        return wifiPlans;
    }

    public void setWifiPlans(RealmList<WifiPlansOffline> wifiPlans) {
        this.wifiPlans = wifiPlans;
    }
}
