/*
 * Carries a user's profile as Gson reads it, with each field tied by @SerializedName to a
 * capitalised JSON key such as Email or CountryId. Most values stay Strings, including ids and
 * dates like BirthDate and ModifiedOn, so their format is whatever the server sends. Only Rate and
 * IsActive are typed, and both are boxed.
 */
package com.mirarex.travel.hotspot.model.sgAttractionsApiService.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserResponse {

    @SerializedName("Id")
    @Expose
    public String id;
    @SerializedName("Email")
    @Expose
    public String email;
    @SerializedName("Mobile")
    @Expose
    public String mobile;
    @SerializedName("BillingEmail")
    @Expose
    public String billingEmail;
    @SerializedName("ProfileImage")
    @Expose
    public String ProfileImage;
    @SerializedName("Name")
    @Expose
    public String name;
    @SerializedName("LastName")
    @Expose
    public String lastName;
    /**
     * Boxed Integer, so a reply without Rate leaves this null rather than 0, and unboxing it
     * without a check would throw.
     */
    @SerializedName("Rate")
    @Expose
    public Integer rate;
    @SerializedName("CountryId")
    @Expose
    public String countryId;
    @SerializedName("CountryName")
    @Expose
    public String countryName;
    @SerializedName("CurrencyId")
    @Expose
    public String currencyId;
    @SerializedName("CurrencyName")
    @Expose
    public String currencyName;
    @SerializedName("LanguageId")
    @Expose
    public String languageId;
    @SerializedName("LanguageName")
    @Expose
    public String languageName;
    @SerializedName("ModifiedOn")
    @Expose
    public String modifiedOn;
    @SerializedName("SalutationId")
    @Expose
    public String salutationId;
    @SerializedName("BirthDate")
    @Expose
    public String birthDate;
    @SerializedName("Facebook")
    @Expose
    public String facebook;
    @SerializedName("WeChat")
    @Expose
    public String weChat;
    /**
     * Boxed Boolean, so it is null when IsActive is absent, which differs from false. Test for
     * null before using it in a condition.
     */
    @SerializedName("IsActive")
    @Expose
    public Boolean isActive;
    @SerializedName("MobileCountryCode")
    @Expose
    public String MobileCountryCode;
    @SerializedName("PurposeOfVisit")
    @Expose
    public String purposeOfVisit;

}
