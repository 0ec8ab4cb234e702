/*
 * Gson-mapped pairing of an account email with its saved card list, read from the "Email" and
 * "CardList" keys. If the "CardList" key is missing, myCards stays null.
 */
package com.mirarex.travel.hotspot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CardToken {
    @SerializedName("Email")
    @Expose
    public String Email;

    @SerializedName("CardList")
    @Expose
    public ArrayList<MyCard> myCards;

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public ArrayList<MyCard> getMyCards() {
        return myCards;
    }

    public void setMyCards(ArrayList<MyCard> myCards) {
        this.myCards = myCards;
    }
}
