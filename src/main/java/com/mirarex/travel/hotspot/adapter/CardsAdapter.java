/*
 * Shows saved payment cards in a RecyclerView, one row per MyCard, with the last four digits, a
 * primary label, a brand icon and a check box marking the selected card. Tapping a row's digits,
 * label, icon or check box makes that card the only entry in DataController.process_payment. It
 * also marks that card alone as Selected in DataController.myCards and reports the string
 * "stripe_card_select" to the listener given at construction. The list is held by reference and
 * replaced through updateRecycleView, which redraws every row.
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

public class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.CardHolder> {

    public OnTaskCompleted mlistner;
    Context mContext;
    List<MyCard> myCardList;
    private UserSeassion session;
    private UploadData uploadData;
    private Dialog mdialog;

    public CardsAdapter(Context context, List<MyCard> products, OnTaskCompleted listner) {
        mContext = context;
        myCardList = products;
        mlistner = listner;

        uploadData = new UploadData(context, listner);
        session = new UserSeassion(context);

        // requestFeature has to come before setContentView, because Android refuses window
        // features once content is set; setCancelable(false) stops back presses from closing the
        // dialog.
        mdialog = new Dialog(context);
        mdialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mdialog.setContentView(R.layout.hotspot_progress_dialog);
        mdialog.setCancelable(false);
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // With a null parent the row is not attached here; RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.payment_method_list_row, null);

        CardHolder cardHolder = new CardHolder(view);

        return cardHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final CardHolder holder, final int position) {
        final MyCard myCard = myCardList.get(position);


        holder.txt_last_four_digit.setText(myCard.Last4Digits);

        // Any non-null Primary value shows the label. The else branches here and below reset text
        // and check state because holders are reused for other cards.
        if (myCard.Primary != null) {
            holder.txt_default.setText(mContext.getResources().getString(R.string.txt_primary));
        } else {
            holder.txt_default.setText("");
        }

        if (myCard.Selected) {
            holder.button_favorite.setChecked(true);
        } else {
            holder.button_favorite.setChecked(false);
        }

        String expYear = String.valueOf(myCard.ExpireYear).substring(2, 4);

        // Brand must be non-null. The match ignores case, and any brand not listed clears the icon
        // background.
        if (myCard.Brand.equalsIgnoreCase("Visa")) {
            holder.card_icon.setBackgroundResource(R.drawable.ic_visalogo);
        } else if (myCard.Brand.equalsIgnoreCase("Master")) {
            holder.card_icon.setBackgroundResource(R.drawable.ic_mastercardlogo);
        } else if (myCard.Brand.equalsIgnoreCase("Amex")) {
            holder.card_icon.setBackgroundResource(R.drawable.ic_amex);
        } else if (myCard.Brand.equalsIgnoreCase("Discover")) {
            holder.card_icon.setBackgroundResource(R.drawable.ic_discover);
        } else if (myCard.Brand.equalsIgnoreCase("Diners Club")) {
            holder.card_icon.setBackgroundResource(R.drawable.ic_dcc);
        } else if (myCard.Brand.equalsIgnoreCase("JCB")) {
            holder.card_icon.setBackgroundResource(R.drawable.ic_jcb);
        } else if (myCard.Brand.equalsIgnoreCase("UnionPay")) {
            holder.card_icon.setBackgroundResource(R.drawable.ic_unionpay);
        } else {
            holder.card_icon.setBackgroundResource(0);
        }
        // The digits, icon and label listeners act only while this row's box is unchecked, so
        // tapping an already selected card does nothing; each uses the position captured at this
        // bind.
        holder.txt_last_four_digit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!holder.button_favorite.isChecked()) {
                    DataController.process_payment.clear();
                    DataController.process_payment.add(myCard);
                    cardSelected(position, holder);
                    holder.button_favorite.setChecked(true);
                }
            }
        });
        holder.card_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!holder.button_favorite.isChecked()) {
                    DataController.process_payment.clear();
                    DataController.process_payment.add(myCard);
                    cardSelected(position, holder);
                    holder.button_favorite.setChecked(true);
                }
            }
        });
        holder.txt_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!holder.button_favorite.isChecked()) {
                    DataController.process_payment.clear();
                    DataController.process_payment.add(myCard);
                    cardSelected(position, holder);
                    holder.button_favorite.setChecked(true);
                }
            }
        });
        // A CheckBox toggles itself before its click listener runs, so these branches are the
        // reverse of the other views. Tapping an unchecked box arrives here already checked and
        // takes the else branch. Tapping a checked box arrives unchecked, and the if branch checks
        // it again. Both ways end with the box checked and the card selected.
        holder.button_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!holder.button_favorite.isChecked()) {
                    DataController.process_payment.clear();
                    DataController.process_payment.add(myCard);
                    cardSelected(position, holder);
                    holder.button_favorite.setChecked(true);
                } else {
                    holder.button_favorite.setChecked(true);
                    DataController.process_payment.clear();
                    DataController.process_payment.add(myCard);
                    cardSelected(position, holder);

                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return myCardList.size();
    }

    /**
     * Clears Selected on every card in DataController.myCards and sets it on the one at position,
     * so position must be valid in that list and match this adapter's order. Other rows are not
     * rebound here; their boxes change only once the adapter redraws, for example through
     * updateRecycleView.
     */
    public void cardSelected(int position, CardHolder holder) {

        for (int i = 0; i < DataController.myCards.size(); i++) {
            DataController.myCards.get(i).Selected = false;
        }
        DataController.myCards.get(position).Selected = true;


        mlistner.onTaskCompleted("stripe_card_select");
    }

    /**
     * Swaps in the new list without copying it and asks for a rebind of every row.
     */
    public void updateRecycleView(List<MyCard> myCardList) {
        this.myCardList = myCardList;
        this.notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind in the constructor fills the four annotated views, so they are ready before
     * onBindViewHolder runs.
     */
    public class CardHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_last_four_digit)
        public TextView txt_last_four_digit;

        @BindView(R.id.txt_default)
        public TextView txt_default;

        @BindView(R.id.button_favorite)
        CheckBox button_favorite;

        @BindView(R.id.card_icon)
        ImageView card_icon;

        public CardHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
