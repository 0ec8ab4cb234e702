/*
 * Shows a row of category buttons from a Category list and routes each tap by the button's adapter
 * position. Position 0 opens Top20Activity. Positions 1 to 7 open CategoricalActivity after
 * loading DataController.catergoricalFilters from one of DataController's prebuilt lists. The
 * routing therefore relies on the categories list arriving in a fixed order. selected_position
 * lets one row use a highlighted background.
 */
package com.mirarex.travel.hotspot.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.mirarex.travel.hotspot.activity.Top20Activity;
import com.mirarex.travel.hotspot.model.Category;
import com.mirarex.travel.hotspot.util.Constant;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.RecyclerItemClickById;

import java.util.ArrayList;

public class MainCategoryAdapterMini extends RecyclerView.Adapter<MainCategoryAdapterMini.PopularDataHolder> {
    Context mContext;
    private RecyclerItemClickById recyclerItemClick;
    String mainCatName;
    ArrayList<Category> categories;
    /**
     * -1 matches no adapter index, so initially no row is highlighted.
     */
    int selected_position = -1;

    public MainCategoryAdapterMini(Context mContext, ArrayList<Category> categories) {
        this.mContext = mContext;
        this.categories = categories;
    }

    public void setRecyclerItemClick(RecyclerItemClickById recyclerItemClick) {
        this.recyclerItemClick = recyclerItemClick;
    }

    @NonNull
    @Override
    public PopularDataHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With a null parent, the layout_ attributes of the row's root are not applied.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_popular_arears, null);
        return new PopularDataHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull PopularDataHolder popularDataHolder, int i) {
        Category category = categories.get(i);

        // Only the row whose index equals selected_position gets the selected drawable; with the
        // starting value of -1, no row does.
        if (selected_position == i) {
            popularDataHolder.mTxtName.setBackground(mContext.getResources().getDrawable(R.drawable.corner_radius_selected));
        }

        popularDataHolder.mTxtName.setText(category.Name);

    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    public class PopularDataHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txt_name)
        public Button mTxtName;

        /**
         * The holder registers itself as the button's listener once, at creation. onClick then
         * reads the live adapter position rather than a position captured when the row was bound.
         */
        public PopularDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mTxtName.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            System.out.println("getAdapterPosition()" + getAdapterPosition());

            // The tapped Category supplies the title extra and, for positions 2 to 7, both id
            // extras.
            Category category = categories.get(getAdapterPosition());

            // The shared list is cleared on every tap, before the branch is chosen, including for
            // position 0.
            DataController.catergoricalFilters.clear();

            // These extras are common to every CategoricalActivity launch: the area is the literal
            // Common, the main category id is the string 0 and the index is 0. Each branch then
            // adds the type and the category id.
            Intent intent = new Intent(mContext, CategoricalActivity.class);
            intent.putExtra(Constant.KEY_CATEGORY, category.Name); // Title
            intent.putExtra(Constant.KEY_AREA, "Common"); // Title
            intent.putExtra(Constant.KEY_MAIN_CATEGORY_ID, "0");
            intent.putExtra(Constant.KEY_INDEX, 0);


            // Position 0 launches Top20Activity with its own empty intent instead of the prepared
            // one.
            if (getAdapterPosition() == 0) {
                Intent i0 = new Intent(mContext.getApplicationContext(), Top20Activity.class);
                mContext.startActivity(i0);
            } else if (getAdapterPosition() == 1) { // Welcome gifts

                // Position 1 uses one fixed id for both the type and the category instead of
                // category.Id, and fills the filters from welcome_gifts.
                intent.putExtra(Constant.KEY_TYPE, "59bad58c-89d5-465d-bcf3-7540bcce"); // Head Category ID
                intent.putExtra(Constant.KEY_CATEGORY_ID, "59bad58c-89d5-465d-bcf3-7540bcce"); // Category ID
                DataController.catergoricalFilters.addAll(DataController.welcome_gifts);
                mContext.startActivity(intent);

            } else if (getAdapterPosition() == 2) { // ATTRACTIONS

                // From position 2 on, both ids come from the tapped Category, and the branches
                // differ only in which DataController list is copied in. The branches appear out
                // of order (4 before 3), but each test is an exact match, so the order does not
                // matter.
                intent.putExtra(Constant.KEY_TYPE, category.Id); // Head Category ID
                intent.putExtra(Constant.KEY_CATEGORY_ID, category.Id); // Category ID
                DataController.catergoricalFilters.addAll(DataController.attractions);
                mContext.startActivity(intent);


            } else if (getAdapterPosition() == 4) { // RESTAURANTS

                intent.putExtra(Constant.KEY_TYPE, category.Id); // Head Category ID
                intent.putExtra(Constant.KEY_CATEGORY_ID, category.Id); // Category ID
                DataController.catergoricalFilters.addAll(DataController.subCategories_where_toeat);
                mContext.startActivity(intent);


            } else if (getAdapterPosition() == 3) { // LOCAL EXPERIENCES

                intent.putExtra(Constant.KEY_TYPE, category.Id); // Head Category ID
                intent.putExtra(Constant.KEY_CATEGORY_ID, category.Id); // Category ID
                DataController.catergoricalFilters.addAll(DataController.localExperiences);
                mContext.startActivity(intent);


            } else if (getAdapterPosition() == 5) { // WHERE TO SHOP?

                intent.putExtra(Constant.KEY_TYPE, category.Id); // Head Category ID
                intent.putExtra(Constant.KEY_CATEGORY_ID, category.Id); // Category ID
                DataController.catergoricalFilters.addAll(DataController.subCategories_where_toshop);
                mContext.startActivity(intent);

            } else if (getAdapterPosition() == 6) { // Neighbours

                intent.putExtra(Constant.KEY_TYPE, category.Id); // Head Category ID
                intent.putExtra(Constant.KEY_CATEGORY_ID, category.Id); // Category ID
                DataController.catergoricalFilters.addAll(DataController.subCategories_neighbours);
                mContext.startActivity(intent);

            } else if (getAdapterPosition() == 7) { // Travellers

                // Position 7 is the last one handled. A tap at position 8 or higher matches no
                // branch, so nothing opens and the filter list stays empty after the earlier
                // clear.
                intent.putExtra(Constant.KEY_TYPE, category.Id); // Head Category ID
                intent.putExtra(Constant.KEY_CATEGORY_ID, category.Id); // Category ID
                DataController.catergoricalFilters.addAll(DataController.subCategories_travellers);
                mContext.startActivity(intent);


            }

        }
    }
}
