/*
 * Shows subcategories as title-cased buttons. A tap highlights that row, opens CategoricalActivity
 * with the main category name, the subcategory id and the row position, and copies the whole list
 * into DataController.catergoricalFilters. The highlight uses selected_position, which the adapter
 * and its holders share. A click rebinds the old and the new row, and binding picks either the
 * highlight drawable or the holder's saved default background.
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
import com.mirarex.travel.hotspot.activity.CategoricalActivity;
import com.mirarex.travel.hotspot.model.SubCategory;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;

import java.util.List;

public class PopularAreasAdapter extends RecyclerView.Adapter<PopularAreasAdapter.PopularDataHolder> {

    Context mContext;

    List<SubCategory>subCategoryList;

    /**
     * Adapter position of the highlighted row; -1 until the first tap.
     */
    int selected_position=-1;

    /**
     * Sent as both KEY_AREA and KEY_CATEGORY when a row is tapped.
     */
    String mainCatName;

    public PopularAreasAdapter(Context context,List<SubCategory>subCategoryList,String mainCatName){
        mContext=context;
        this.subCategoryList=subCategoryList;
        this.mainCatName=mainCatName;

    }

    @NonNull
    @Override
    public PopularDataHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view =LayoutInflater.from(mContext).inflate(R.layout.item_popular_arears,null);
        return new PopularDataHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PopularDataHolder holder, int position) {

        SubCategory subCategory=subCategoryList.get(position);
        // Recycled holders may carry the highlight, so the non-selected case must reset the
        // background explicitly.
        if(selected_position==position){
            holder.mTxtName.setBackground(mContext.getResources().getDrawable(R.drawable.corner_radius_selected));

        } else {
            holder.mTxtName.setBackground(holder.mDefaultBackground);
        }

        String title = "";
        // Titles split by CR LF line breaks are joined with single spaces. A title of NEW and YORK
        // on two lines becomes "NEW YORK " here and "New York" after properCase, which drops the
        // trailing space because split discards trailing empty pieces.
        if (subCategory.title.contains("\r\n")){
            String[] words = subCategory.title.split("\r\n");
            for (String wrd : words) {
                if (wrd != null) {
                    title += wrd + " ";
                }
            }
        }
        else{
            title = subCategory.title;
        }

        // Example: "  a bc" splits to "", "", "a", "bc" and becomes "a Bc". Leading spaces vanish,
        // and single letters keep their case.
        title = properCase(title);

        holder.mTxtName.setText(title);

    }

    /**
     * Uppercases the first letter and lowercases the rest of each space-separated word of two or
     * more letters, and leaves one-letter words untouched. Runs of spaces collapse to one.
     * inputVal must be non-null.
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
        return subCategoryList.size();
    }


    public class PopularDataHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.txt_name)
        public Button mTxtName;

        Drawable mDefaultBackground;

        public PopularDataHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Captured before any highlight, so it is the layout's original background.
            mDefaultBackground = mTxtName.getBackground();

            mTxtName.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // -1 is RecyclerView.NO_POSITION; the holder has no current adapter position, so
            // nothing is opened.
            if(getAdapterPosition()==-1){
                return;
            }
            // Rebinds the old row to clear its highlight, then the new row to apply it.
            notifyItemChanged(selected_position);
            selected_position=getAdapterPosition();
            notifyItemChanged(selected_position);
            Intent intent=new Intent(mContext.getApplicationContext(),CategoricalActivity.class);
            intent.putExtra(Constant.KEY_AREA,mainCatName);
            intent.putExtra(Constant.KEY_CATEGORY,mainCatName);
            // The same subcategory Id is sent as both the category id and the main category id.
            intent.putExtra(Constant.KEY_CATEGORY_ID,subCategoryList.get(getAdapterPosition()).Id);
            intent.putExtra(Constant.KEY_MAIN_CATEGORY_ID,subCategoryList.get(getAdapterPosition()).Id);
            // Because getItemCount and binding both index subCategoryList directly, this position
            // equals the item's index in that list and so in catergoricalFilters after the copy
            // below.
            intent.putExtra(Constant.KEY_INDEX,getAdapterPosition());
            mContext.startActivity(intent);
            // The whole subcategory list, not only the tapped item, replaces the shared filter
            // list. This runs after the activity start is requested.
            DataController.catergoricalFilters.clear();
            DataController.catergoricalFilters.addAll(subCategoryList);
        }
    }
}
