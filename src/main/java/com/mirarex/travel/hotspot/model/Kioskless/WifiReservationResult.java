/*
 * Holds the result of a Wi-Fi reservation: the promo code, the reservation number, the dates and
 * status, the reserved plans and a package voucher. Gson fills it from JSON through the
 * @SerializedName keys. writeToParcel and CREATOR let it pass between Android components as a
 * Parcelable.
 */
package com.mirarex.travel.hotspot.model.Kioskless;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WifiReservationResult implements Parcelable {

    @SerializedName("PromoCodeId")
    @Expose
    public String promoCodeId;
    @SerializedName("PromoCode")
    @Expose
    public String promoCode;
    @SerializedName("ReservationNo")
    @Expose
    public String reservationNo;
    /**
     * Dates are kept as the raw strings from the JSON, and nothing here parses them.
     */
    @SerializedName("BookingDate")
    @Expose
    public String bookingDate;
    @SerializedName("ArrivalDate")
    @Expose
    public String arrivalDate;
    @SerializedName("ReservationStatus")
    @Expose
    public String reservationStatus;
    @SerializedName("WifiPlans")
    @Expose
    public List<WifiPlan> wifiPlans = null;
    @SerializedName("PackageVoucher")
    @Expose
    public PackageVoucher packageVoucher;

    /**
     * Reads in the same order writeToParcel writes: six strings, the plan list, then the package
     * voucher. Any change to one method must be mirrored in the other.
     */
    protected WifiReservationResult(Parcel in) {
        promoCodeId = in.readString();
        promoCode = in.readString();
        reservationNo = in.readString();
        bookingDate = in.readString();
        arrivalDate = in.readString();
        reservationStatus = in.readString();
        wifiPlans = in.createTypedArrayList(WifiPlan.CREATOR);
        // writeParcelable stores the class name ahead of the fields, so a class loader is needed
        // to resolve PackageVoucher by name. A null voucher reads back as null.
        packageVoucher = in.readParcelable(PackageVoucher.class.getClassLoader());
    }

    public static final Creator<WifiReservationResult> CREATOR = new Creator<WifiReservationResult>() {
        @Override
        public WifiReservationResult createFromParcel(Parcel in) {
            return new WifiReservationResult(in);
        }

        @Override
        public WifiReservationResult[] newArray(int size) {
            return new WifiReservationResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(promoCodeId);
        dest.writeString(promoCode);
        dest.writeString(reservationNo);
        dest.writeString(bookingDate);
        dest.writeString(arrivalDate);
        dest.writeString(reservationStatus);
        // Plans are written without class names and read back with WifiPlan.CREATOR. A null list
        // is written as length -1.
        dest.writeTypedList(wifiPlans);
        // Passes flags on so the voucher is written under the same flags as this object.
        dest.writeParcelable(packageVoucher, flags);
    }
}
