/*
 * Holds the customer's details as public fields mapped by Gson to the server's JSON names, with
 * one setter per field for code that fills the object before it is sent.
 */
package com.mirarex.travel.hotspot.model.Kioskless;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The customer of a wifi reservation, sent as the Customer object of PostWifiReservation.
 */
public class WifCustomer {

    @SerializedName("Salutation")
    @Expose
    public String salutation;
    @SerializedName("FirstName")
    @Expose
    public String firstName;
    @SerializedName("LastName")
    @Expose
    public String lastName;
    @SerializedName("Email")
    @Expose
    public String email;
    /**
     * Sent under the JSON name "DOB"; the date format expected is not set here.
     */
    @SerializedName("DOB")
    @Expose
    public String dOB;
    @SerializedName("Country")
    @Expose
    public String country;
    /**
     * Country and CountryId are separate fields, so each is set on its own and setting one does
     * not fill the other.
     */
    @SerializedName("CountryId")
    @Expose
    public String countryId;
    @SerializedName("PurposeOfVisit")
    @Expose
    public String purposeOfVisit;

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setdOB(String dOB) {
        this.dOB = dOB;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setPurposeOfVisit(String purposeOfVisit) {
        this.purposeOfVisit = purposeOfVisit;
    }

}
