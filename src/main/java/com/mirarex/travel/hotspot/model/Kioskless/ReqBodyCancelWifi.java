/*
 * Request body naming a reservation number and the package ids under it, which Gson writes as
 * ReservationNo and PackageID. The setter stores the list as given.
 */
package com.mirarex.travel.hotspot.model.Kioskless;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReqBodyCancelWifi {

    @SerializedName("ReservationNo")
    @Expose
    public String reservationNo;
    @SerializedName("PackageID")
    @Expose
    public List<String> packageID = null;

    public String getReservationNo() {
        return reservationNo;
    }

    public void setReservationNo(String reservationNo) {
        this.reservationNo = reservationNo;
    }

    public List<String> getPackageID() {
        return packageID;
    }

    public void setPackageID(List<String> packageID) {
        this.packageID = packageID;
    }

}
