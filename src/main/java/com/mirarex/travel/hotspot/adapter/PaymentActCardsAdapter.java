/*
 * Shows the user's saved payment cards and lets one be chosen for payment. Each row shows the last
 * four digits, a primary label when Primary is set, a check box that is checked for the selected
 * card, and an icon picked from the brand. Choosing a row puts that card alone into
 * DataController.process_payment and marks only that position as Selected in
 * DataController.myCards. It then redraws the list and reports "stripe_card_select" to the
 * OnTaskCompleted listener. updateRecycleView swaps in a new card list.
 */
package com.mirarex.travel.hotspot.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.model.MyCard;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.UploadData;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.List;

public class PaymentActCardsAdapter extends RecyclerView.Adapter<PaymentActCardsAdapter.CardHolder> {

    Context mContext;
    List<MyCard> myCardList;
    private UploadData uploadData;
    private UserSeassion session;
    private Dialog mdialog;
    public OnTaskCompleted mlistner;

    public PaymentActCardsAdapter(Context mContext, List<MyCard> myCardList, final OnTaskCompleted listener){
        this.mContext = mContext;
        this.myCardList = myCardList;
        this.mlistner = listener;
        // UploadData gets the same listener, so its callbacks and this adapter's selection event
        // reach one OnTaskCompleted.
        this.uploadData = new UploadData(mContext,listener);
        session= new UserSeassion(mContext);
        mdialog = new Dialog(mContext);
        // requestFeature must run before setContentView, because requesting a window feature after
        // content has been added throws.
        mdialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mdialog.setContentView(R.layout.hotspot_progress_dialog);
        // The prepared progress dialog cannot be dismissed by the back key or by an outside touch.
        mdialog.setCancelable(false);
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.payment_act_card_list_row,null);
        CardHolder cardHolder = new CardHolder(v);
        return cardHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final CardHolder holder, final int position) {

        final MyCard myCard = myCardList.get(position);

        holder.txt_last_four_digit.setText(myCard.Last4Digits);

        // Any non-null Primary value shows the primary label. Otherwise the text is cleared, so a
        // reused holder does not keep the label.
        if(myCard.Primary != null){
            holder.txt_default.setText(mContext.getResources().getString(R.string.txt_primary));
        }else{
            holder.txt_default.setText("");
        }

        // The check box mirrors the card's Selected flag, which cardSelected updates before
        // redrawing.
        if(myCard.Selected){
            holder.button_favorite.setChecked(true);
        }else{
            holder.button_favorite.setChecked(false);
        }

        // Takes the third and fourth characters of the year, so 2027 gives "27". A year shorter
        // than four digits makes substring throw.
        String year = String.valueOf(myCard.ExpireYear).substring(2,4);

        // Brand matching ignores case; an unknown brand clears the icon background.
        if(myCard.Brand.equalsIgnoreCase("Visa"))
            holder.card_icon.setBackgroundResource(R.drawable.ic_visalogo);
        else if(myCard.Brand.equalsIgnoreCase("Master"))
            holder.card_icon.setBackgroundResource(R.drawable.ic_mastercardlogo);
        else if(myCard.Brand.equalsIgnoreCase("Amex"))
            holder.card_icon.setBackgroundResource(R.drawable.ic_amex);
        else if(myCard.Brand.equalsIgnoreCase("Discover"))
            holder.card_icon.setBackgroundResource(R.drawable.ic_discover);
        else if(myCard.Brand.equalsIgnoreCase("Diners Club"))
            holder.card_icon.setBackgroundResource(R.drawable.ic_dcc);
        else if(myCard.Brand.equalsIgnoreCase("JCB"))
            holder.card_icon.setBackgroundResource(R.drawable.ic_jcb);
        else if(myCard.Brand.equalsIgnoreCase("UnionPay"))
            holder.card_icon.setBackgroundResource(R.drawable.ic_unionpay);
        else
            holder.card_icon.setBackgroundResource(0);

        // Tapping the digits, the icon or the default label selects the card only when its box is
        // not yet checked. Tapping an already selected row does nothing.
        holder.txt_last_four_digit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!holder.button_favorite.isChecked()){
                    // Emptied first so that process_payment holds exactly this one card.
                    DataController.process_payment.clear();
                    DataController.process_payment.add(myCard);
                    cardSelected(position, holder);
                    holder.button_favorite.setChecked(true);
                }
            }
        });

        holder.card_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!holder.button_favorite.isChecked()){
                    DataController.process_payment.clear();
                    DataController.process_payment.add(myCard);
                    cardSelected(position, holder);
                    holder.button_favorite.setChecked(true);
                }
            }
        });
        // The check box toggles itself before onClick runs, so isChecked here already holds the
        // new state. Both branches end with the box checked and the card selected, so a tap can
        // never leave it unchecked.
        holder.button_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!holder.button_favorite.isChecked()){
                    DataController.process_payment.clear();
                    DataController.process_payment.add(myCard);
                    cardSelected(position, holder);
                    holder.button_favorite.setChecked(true);
                }else{
                    holder.button_favorite.setChecked(true);
                    DataController.process_payment.clear();
                    DataController.process_payment.add(myCard);
                    cardSelected(position, holder);
                }
            }
        });

        holder.txt_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!holder.button_favorite.isChecked()){
                    DataController.process_payment.clear();
                    DataController.process_payment.add(myCard);
                    cardSelected(position, holder);
                    holder.button_favorite.setChecked(true);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return myCardList.size();
    }
    public class CardHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txt_last_four_digit) public TextView txt_last_four_digit;
        @BindView(R.id.txt_default)  public TextView txt_default;
        @BindView(R.id.button_favorite)  CheckBox button_favorite;
        @BindView(R.id.card_icon)  ImageView card_icon;

        public CardHolder(View v){
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    /**
     * Clears Selected on every card in DataController.myCards, sets it at the given position,
     * rebinds all rows and then notifies the listener. The position indexes
     * DataController.myCards, so that list must line up with the adapter's list; for example,
     * position 2 marks myCards.get(2).
     */
    public void cardSelected(int position, CardHolder holder){

        for(int j=0; j< DataController.myCards.size(); j++){
            DataController.myCards.get(j).Selected = false;
        }
        DataController.myCards.get(position).Selected = true;
        // Rebinding every visible row resets each check box from its card's Selected flag, which
        // unchecks the previously chosen row.
        notifyDataSetChanged();
        mlistner.onTaskCompleted("stripe_card_select");

    }
    /**
     * Replaces the list reference and redraws. Later position lookups and getItemCount use the new
     * list.
     */
    public void updateRecycleView(List<MyCard> cards){
        myCardList = cards;
        notifyDataSetChanged();
    }

}
