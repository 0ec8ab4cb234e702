/*
 * Shows a list of products as title-cased buttons in a RecyclerView and opens PlaceDetailActivity
 * for the tapped product. The adapter and its holders share selected_position. A click moves it to
 * the tapped row and asks for both the old and the new row to be rebound. onBindViewHolder then
 * gives the selected row the highlight drawable and every other row the background its button had
 * when the holder was built.
 */
package com.mirarex.travel.hotspot.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.activity.PlaceDetailActivity;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.util.Constant;

import java.util.List;

public class PopularActivitiesAdapter extends RecyclerView.Adapter<PopularActivitiesAdapter.PopularDataHolder> {

    Context mContext;

    List<Product>productList;

    /**
     * Adapter position of the highlighted row; -1 means no row has been tapped yet.
     */
    int selected_position=-1;

    String mainCatName;

    public PopularActivitiesAdapter(Context context, List<Product>productList){
        mContext=context;
        this.productList=productList;

    }

    @NonNull
    @Override
    public PopularDataHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view =LayoutInflater.from(mContext).inflate(R.layout.item_popular_arears,null);
        return new PopularDataHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PopularDataHolder holder, int position) {

        Product product=productList.get(position);
        // Holders are reused across positions, so the else branch must restore the saved
        // background, or a recycled row would keep the highlight.
        if(selected_position==position){
            holder.mTxtName.setBackground(mContext.getResources().getDrawable(R.drawable.corner_radius_selected));
        } else {
            holder.mTxtName.setBackground(holder.mDefaultBackground);
        }


        String title = properCase(product.Name);

        holder.mTxtName.setText(title);

    }

    /**
     * Example: "hello  WORLD a" splits to "hello", "", "WORLD", "a" and returns "Hello World a".
     * The empty piece adds no space, one-letter words are kept as they are, and split drops
     * trailing empty pieces, so a trailing space is lost. inputVal must be non-null.
     */
    String properCase (String inputVal) {
        if(inputVal.length() == 0) {
            return "";
        }
        String[] words = inputVal.split(" ");
        String newString = "";
        for (int i = 0; i < words.length; i++) {

            if(words[i].length() == 0) {
                newString = newString + words[i];

            } else if(words[i].length() == 1) {
                newString = newString + words[i] + ((words.length-1) == i ? "" : " ");

            } else {
                newString = newString + words[i].substring(0, 1).toUpperCase() +
                        words[i].substring(1).toLowerCase() + ((words.length-1) == i ? "" : " ");
            }
        }
        return newString;
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }


    public class PopularDataHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.txt_name)
        public Button mTxtName;

        private Drawable mDefaultBackground;

        public PopularDataHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Saved before any highlight is applied, so it is the layout's own background that
            // onBindViewHolder restores.
            mDefaultBackground = mTxtName.getBackground();

            mTxtName.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // -1 is RecyclerView.NO_POSITION, returned when the holder is not bound to an adapter
            // position, for example while it is being removed.
            if(getAdapterPosition()==-1){
                return;
            }
            // Rebinds the previously highlighted row so it loses the highlight, then the new row
            // so it gains it.
            notifyItemChanged(selected_position);
            selected_position=getAdapterPosition();
            notifyItemChanged(selected_position);

            Intent intent=new Intent(mContext.getApplicationContext(),PlaceDetailActivity.class);
            // Lets startActivity succeed when mContext is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The product is sent as an extra, so Product must be Serializable or Parcelable for
            // this call to compile.
            intent.putExtra(Constant.KEY_PRODUCT,productList.get(getAdapterPosition()));
            mContext.startActivity(intent);
        }
    }
}
