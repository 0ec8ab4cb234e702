/*
 * Models the reply to a promo-code lookup: Gson fills it from JSON keys such as PromoCode and
 * WifiPlans, and the object can then cross Android component boundaries as a Parcelable. The
 * nested SIAResponse, PackageVoucher and WifiPlan objects are parcelled through their own
 * writeToParcel and CREATOR, so this class only fixes where they appear in the stream. The parcel
 * constructor must read fields in exactly the sequence writeToParcel writes them, or every later
 * value is misread.
 */
package com.mirarex.travel.hotspot.model.Kioskless;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPromoCodeDetailResponse implements Parcelable {

    @SerializedName("PromoCode")
    @Expose
    public String promoCode;
    @SerializedName("PromoCodeType")
    @Expose
    public int promoCodeType;
    @SerializedName("PromoCodeSource")
    @Expose
    public String promoCodeSource;
    @SerializedName("PromoCodeIssuer")
    @Expose
    public String promoCodeIssuer;
    @SerializedName("PromoCodeStatus")
    @Expose
    public String promoCodeStatus;
    @SerializedName("PartnerCode")
    @Expose
    public String partnerCode;
    @SerializedName("CampaignCode")
    @Expose
    public String campaignCode;
    @SerializedName("CampaignName")
    @Expose
    public String campaignName;
    @SerializedName("CampaignType")
    @Expose
    public String campaignType;
    @SerializedName("SIAResponse")
    @Expose
    public SIAResponse sIAResponse;
    @SerializedName("PackageVoucher")
    @Expose
    public PackageVoucher packageVoucher;
    @SerializedName("WifiPlans")
    @Expose
    public List<WifiPlan> wifiPlans = null;
    @SerializedName("Status")
    @Expose
    public Integer status;
    @SerializedName("Message")
    @Expose
    public String message = "";

    protected GetPromoCodeDetailResponse(Parcel in) {
        promoCode = in.readString();
        promoCodeType = in.readInt();
        promoCodeSource = in.readString();
        promoCodeIssuer = in.readString();
        promoCodeStatus = in.readString();
        partnerCode = in.readString();
        campaignCode = in.readString();
        campaignName = in.readString();
        campaignType = in.readString();
        // Passing the nested class's loader lets the Parcel create a SIAResponse, and a null
        // written by writeParcelable comes back as null.
        sIAResponse = in.readParcelable(SIAResponse.class.getClassLoader());
        packageVoucher = in.readParcelable(PackageVoucher.class.getClassLoader());
        wifiPlans = in.createTypedArrayList(WifiPlan.CREATOR);
        // A leading flag byte separates null from a value: 0 means null with no int after it,
        // otherwise an int follows, so status 5 is stored as byte 1 then 5.
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }
        message = in.readString();
    }

    /**
     * Write order here is the parcel format that the constructor above follows.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(promoCode);
        dest.writeInt(promoCodeType);
        dest.writeString(promoCodeSource);
        dest.writeString(promoCodeIssuer);
        dest.writeString(promoCodeStatus);
        dest.writeString(partnerCode);
        dest.writeString(campaignCode);
        dest.writeString(campaignName);
        dest.writeString(campaignType);
        // flags is forwarded so the nested objects write under the same context.
        dest.writeParcelable(sIAResponse, flags);
        dest.writeParcelable(packageVoucher, flags);
        dest.writeTypedList(wifiPlans);
        // Must mirror the constructor's flag-then-int read.
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetPromoCodeDetailResponse> CREATOR = new Creator<GetPromoCodeDetailResponse>() {
        @Override
        public GetPromoCodeDetailResponse createFromParcel(Parcel in) {
            return new GetPromoCodeDetailResponse(in);
        }

        @Override
        public GetPromoCodeDetailResponse[] newArray(int size) {
            return new GetPromoCodeDetailResponse[size];
        }
    };
}
