/*
 * Renders the user's cart entries as RecyclerView rows and keeps their checked and removed state
 * in step with the DsCart store. Each row is filled in ShoppingCartHolder.bind, which reads the
 * entry's options from DsCart, converts TotalAmount with the exchange rate from the UserSeassion
 * profile, and marks past ticket dates as not available. Toggling a row's checkbox or confirming
 * its deletion changes both mShoppingCartList and DsCart, then reports to the OnTaskCompleted
 * listener; the edit link reports the row's position through RecyclerItemClick.
 */
package com.mirarex.travel.hotspot.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.dbhandler.DsCart;
import com.mirarex.travel.hotspot.model.Cart;
import com.mirarex.travel.hotspot.model.CartOptions;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.util.CurrencyConveter;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.RecyclerItemClick;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.ShoppingCartHolder> {

    Context mContext;
    List<Cart> mShoppingCartList;
    OnTaskCompleted mlistner;
    /**
     * Created once per adapter; used both to read each row's options and to write its checked and
     * removed state.
     */
    DsCart dsOrder;
    /**
     * Source of the user's currency code and exchange rate, read again on every bind.
     */
    private UserSeassion userSeassion;
    private RecyclerItemClick recyclerItemClick;

    /**
     * listner must not be null: the checkbox and delete handlers call it without a check.
     */
    public ShoppingCartAdapter(Context mContext, List<Cart> shoppingCartList,OnTaskCompleted listner) {
        this.mContext = mContext;
        this.mShoppingCartList = shoppingCartList;
        this.mlistner = listner;
        dsOrder = new DsCart(mContext);
        userSeassion = new UserSeassion(mContext);
    }

    @NonNull
    @Override
    public ShoppingCartHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shoping_cart_list,null,false);
        // The row is inflated without a parent, so its width and height are set here to full width
        // and content height.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new ShoppingCartHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShoppingCartHolder holder, int position) {
        Cart shoppingCartModel = mShoppingCartList.get(position);
        // All filling of views happens in the holder's bind, which also reattaches the checkbox
        // and delete listeners for this position.
        holder.bind(mContext, shoppingCartModel, position);
    }

    @Override
    public int getItemCount() {
        return mShoppingCartList.size();
    }

    /**
     * Keeps the passed list by reference and redraws every row.
     */
    public void updateRecycleView(List<Cart> shoppingCartList) {
        this.mShoppingCartList = shoppingCartList;
        notifyDataSetChanged();
    }

    public void setRecyclerItemClick(RecyclerItemClick recyclerItemClick) {
        this.recyclerItemClick = recyclerItemClick;
    }

    /**
     * Parses input written in the pattern Date.toString produces, with US names, and rewrites it
     * as day, short month name and four-digit year; on a ParseException it logs and returns null.
     */
    public String formatDate(String prevDate) {

        String currentFormat = "EEE MMM dd HH:mm:ss zzz yyyy";
        SimpleDateFormat df = new SimpleDateFormat(currentFormat, Locale.US);
        try {
            Date date = df.parse(prevDate);
            String dateForm = "dd MMM yyyy";
            DateFormat targetFormat = new SimpleDateFormat(dateForm, Locale.US);
            String formattedDate = targetFormat.format(date);
            return formattedDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }


    public class ShoppingCartHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txt_title_cart_item)
        TextView mTitleCartItem;
        @BindView(R.id.txt_pkg_name)
        TextView mLine1;
        @BindView(R.id.txt_line2_cart_item)
        TextView mLine2;
        @BindView(R.id.txt_date_cart_item)
        TextView mDates;
        @BindView(R.id.txt_amount_cart_item)
        TextView mAmount;
        @BindView(R.id.txt_delete)
        TextView mDelete;
        @BindView(R.id.txt_edit)
        TextView mEdit;
        @BindView(R.id.opt_is_checked)
        CheckBox mIsCkecked;
        @BindView(R.id.not_available)
        TextView mNotAvailable;




        /**
         * Only the edit link gets this holder as its click listener; delete and the checkbox get
         * theirs in bind.
         */
        public ShoppingCartHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mEdit.setOnClickListener(this);
        }

        /**
         * Fills one row and installs its checkbox and delete listeners, which capture this
         * position and shoppingCartItem; the captured index stays valid only while every list
         * change is followed by a full rebind.
         */
        public void bind(Context context,final Cart shoppingCartItem,final int position){

            String mLine1Str = shoppingCartItem.PackageDetail;

            // One DsCart query per bind, returning the ticket options stored under this CartId.
            ArrayList<CartOptions> cartOrder = dsOrder.getOrderDetail(shoppingCartItem.CartId);

            StringBuilder optionsBuilder = new StringBuilder();

            User userProfile = userSeassion.getProfile();
            // getUserCurrencyEx must hold a numeric string; otherwise parseDouble throws
            // NumberFormatException, which nothing here catches.
            Double ex = Double.parseDouble(userProfile.getUserCurrencyEx());
            CurrencyConveter convertedPrice =  new CurrencyConveter();

            Double subTotal = convertedPrice.newPrice(shoppingCartItem.TotalAmount,ex);
            String currency = userProfile.getUserCurrency();

            // SGD keeps one decimal place and every other currency is rounded to whole units: a
            // converted 123.46 shows as "SGD 123.5", but as "USD 123" for another code.
            if (currency.equals("SGD")) {
                String mAmountStr = currency.concat(" ")+ String.format(Locale.ENGLISH,"%.1f", subTotal);
                mAmount.setText(mAmountStr);
            }else {
                String mAmountStr = currency.concat(" ")+ String.format(Locale.ENGLISH,"%.0f", subTotal);
                mAmount.setText(mAmountStr);
            }

            // separator starts empty and becomes the divider after the first option, so options
            // join as "2 x Adult | 1 x Child" with no leading divider.
            String separator = "";
            String divider = " | ";
            String multiplier = " x ";
            for (int i = 0; i < cartOrder.size(); i++) {
                CartOptions cartOptions = cartOrder.get(i);
                // The title shown is the Title of the last option in the list.
                mTitleCartItem.setText(cartOptions.Title);
                optionsBuilder.append(separator);
                separator = divider;
                String options = cartOptions.TotalTickets + multiplier + cartOptions.Description;
                optionsBuilder.append(options);
                double subtotal = cartOptions.Subttoal;

            }

            mLine1.setText(mLine1Str);
            mLine2.setText(optionsBuilder.toString());

            String seldate = shoppingCartItem.TicketDate;
            mDates.setText(seldate);


            //Date to check the available products or services
            mNotAvailable.setVisibility(View.GONE);
            // Defaults are reset on every bind, since a recycled row may still show another item's
            // past-date state.
            mIsCkecked.setVisibility(View.VISIBLE);
            mEdit.setText(R.string.txt_edit);
            try {
                // TicketDate must be in "dd MMM yyyy" form. A parse failure is only logged and
                // leaves the row in the available state set above.
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                Date dateSel = sdf.parse(seldate);

                Date dateToday = new Date();

                // A date counts as past only when it is before now and falls on a different
                // calendar day in the default time zone. With now at 10:00 on the 5th and a ticket
                // dated the 5th, after() is true but both formatted strings match, so the row
                // stays editable.
                if (dateToday.after(dateSel) && !sdf.format(dateToday).equals(sdf.format(dateSel))) {
                    mNotAvailable.setVisibility(View.VISIBLE);
                    mIsCkecked.setVisibility(View.INVISIBLE);
                    mEdit.setText(R.string.txt_rebook);
                } else {
                    mNotAvailable.setVisibility(View.GONE);
                    mIsCkecked.setVisibility(View.VISIBLE);
                    mEdit.setText(R.string.txt_edit);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }



            //set the state of checked; drop the listener of a recycled row first
            mIsCkecked.setOnCheckedChangeListener(null);
            // Only 1 counts as checked; any other value shows unchecked.
            int isChecked = shoppingCartItem.IsChecked;
            if (isChecked == 1) {
                mIsCkecked.setChecked(true);
            } else {
                mIsCkecked.setChecked(false);
            }

            //capture the  cart item checked details
            mIsCkecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Writes the flag to the in-memory entry at the captured position and to the
                    // store by CartId, then sends the same tag for both states.
                    if (buttonView.isChecked()) {
                        mShoppingCartList.get(position).setIsChecked(1);
                        dsOrder.updateOrder(String.valueOf(shoppingCartItem.CartId), 1);
                        mlistner.onTaskCompleted("Checked_Card_Item");

                    } else {
                        mShoppingCartList.get(position).setIsChecked(0);
                        dsOrder.updateOrder(String.valueOf(shoppingCartItem.CartId), 0);
                        mlistner.onTaskCompleted("Checked_Card_Item");
                    }
                }
            });




            // ask for confirmation before removing the cart item
            mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    // Removes the entry from the list and redraws, then deletes it
                                    // from DsCart by CartId and reports "Remove_Card_Item"; the
                                    // full redraw rebinds every row, so later taps capture fresh
                                    // positions.
                                    mShoppingCartList.remove(position);
                                    notifyDataSetChanged();
                                    dsOrder.removeOrderItem(String.valueOf(shoppingCartItem.CartId));
                                    mlistner.onTaskCompleted("Remove_Card_Item");
                                    break;

                                // Choosing no leaves the list and the store untouched.
                                case DialogInterface.BUTTON_NEGATIVE:
                                    break;
                            }
                        }
                    };

                    // Built on the context passed to bind, which is the adapter's mContext.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage(context.getString(R.string.notification_remove_from_cart)).setTitle(context.getString(R.string.notification_are_you_sure)).setPositiveButton(context.getString(R.string.yes), dialogClickListener)
                            .setNegativeButton(context.getString(R.string.no), dialogClickListener).show();
                }
            });
        }

        @Override
        public void onClick(View v) {
            // The same tag is sent whether the link currently reads edit or rebook; the position
            // may be NO_POSITION (-1) while the row is being removed.
            if (recyclerItemClick != null) {
                recyclerItemClick.OnClickRecyclerItem(getAdapterPosition(), "Edit_Card_Item");
            }
        }
    }
}
