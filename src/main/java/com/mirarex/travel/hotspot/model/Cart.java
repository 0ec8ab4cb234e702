/*
 * Holds one cart entry (product, package, ticket date, ticket count, total amount, checked flag
 * and image) and passes it between Android components as a Parcel. The parcel constructor and
 * writeToParcel form a pair that must read and write the same nine values in the same order. The
 * getters and setters only expose the public fields.
 */
package com.mirarex.travel.hotspot.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Cart implements Parcelable {
    public String CartId;
    public String ProductId;
    public String TicketDate;
    public double TotalAmount;
    public int TotalTickets;
    /**
     * Kept as an int, not a boolean. No particular value has a meaning here; the flag is only
     * carried through the parcel.
     */
    public int IsChecked;
    public String PackageDetail;
    public String ProductPackageId;

    public String ProductImage;

    public String getProductImage() {
        return ProductImage;
    }

    public void setProductImage(String productImage) {
        ProductImage = productImage;
    }

    public Cart() {
    }

    /**
     * Reads ProductId before CartId, which matches writeToParcel rather than the order the fields
     * are declared. A field added here must be added at the same position in writeToParcel.
     * Otherwise every later value shifts into the wrong field.
     */
    protected Cart(Parcel in) {
        ProductId = in.readString();
        CartId = in.readString();
        TicketDate = in.readString();
        TotalAmount = in.readDouble();
        TotalTickets = in.readInt();
        IsChecked = in.readInt();
        PackageDetail = in.readString();
        ProductPackageId = in.readString();
        ProductImage = in.readString();
    }

    public static final Creator<Cart> CREATOR = new Creator<Cart>() {
        @Override
        public Cart createFromParcel(Parcel in) {
            return new Cart(in);
        }

        @Override
        public Cart[] newArray(int size) {
            return new Cart[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel holds no field names, so these nine values can be read back correctly only by the
     * Cart(Parcel) constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ProductId);
        dest.writeString(CartId);
        dest.writeString(TicketDate);
        dest.writeDouble(TotalAmount);
        dest.writeInt(TotalTickets);
        dest.writeInt(IsChecked);
        dest.writeString(PackageDetail);
        dest.writeString(ProductPackageId);
        dest.writeString(ProductImage);
    }

    public String getCartId() {
        return CartId;
    }

    public void setCartId(String cartId) {
        CartId = cartId;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getTicketDate() {
        return TicketDate;
    }

    public void setTicketDate(String ticketDate) {
        TicketDate = ticketDate;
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

    public int getIsChecked() {
        return IsChecked;
    }

    public void setIsChecked(int isChecked) {
        IsChecked = isChecked;
    }
}
