/*
 * Supplies one ViewPager page per Product, each inflated from item_near_by_pick with its title set
 * to the product name. instantiateItem adds the page view to the container and returns that same
 * view as the page key. isViewFromObject matches keys by identity, and destroyItem removes the
 * view again, so pages are built on demand rather than kept for every product. The page count and
 * titles follow the product list passed at construction.
 */
package com.mirarex.travel.hotspot.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.util.DownloadData;
import com.mirarex.travel.hotspot.util.LoadNextProductData;
import com.mirarex.travel.hotspot.util.OnTaskCompleted;
import com.mirarex.travel.hotspot.util.RecyclerItemClickById;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.List;

public class CustomPagerAdapter extends PagerAdapter {

    public OnTaskCompleted mListener;
    private RecyclerItemClickById recyclerItemClick;
    Context mContext;
    List<Product> mapLocations;
    private boolean isCall = false;
    public int lastPosition = -1;
    private UserSeassion userSeassion;
    private String auth_token;
    private DownloadData downloadData;

    @BindView(R.id.sub_title)
    TextView mSubTitle;

    @BindView(R.id.button_favorite)
    ToggleButton button_favorite;

    @BindView(R.id.thumbnail)
    ImageView mImage;

    @BindView(R.id.text_distance)
    TextView mDistance;

    @BindView(R.id.opening_time)
    TextView mOpenTime;

    @BindView(R.id.opening_status)
    TextView mOpenStatus;

  @BindView(R.id.isticket)
  TextView isticket;

    @BindView(R.id.focus_item)
    View focusItem;

    @BindView(R.id.btn_derection)
    CardView mbtnDirection;

    private int paddingWidthDate = 0;
    private int selectedItem = 0;
    RelativeLayout item_row;

    private String type;
    private Activity activity;
    public LoadNextProductData loadNextProductDataListener;

    public CustomPagerAdapter(Context context, List<Product> locations, String productType, OnTaskCompleted listener, Activity act) {


        mContext = context;
        mapLocations = locations;

        userSeassion = new UserSeassion(context);
        mListener = listener;
        // The token is read once, with a "bearer " prefix, so auth_token keeps the value the
        // session held when this adapter was built.
        auth_token = "bearer " + userSeassion.getoldToken();
        downloadData = new DownloadData(context, listener);

        type = productType;

        activity = act;
    }

    private static final int VIEW_TYPE_PADDING = 1;
    private static final int VIEW_TYPE_ITEM = 2;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        Product product = mapLocations.get(position);
        System.out.println("dump--" + product.Name);
        final View layout = LayoutInflater.from(mContext).inflate(R.layout.item_near_by_pick, null);

        // A wrap-content size with a 13 dp left margin, converted to pixels for the current screen
        // density, is set on the page before it is added.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        params.setMargins(getPixelsFromDPs(mContext, 13), 0, 0, 0);

        layout.setLayoutParams(params);


        TextView text = layout.findViewById(R.id.title);

        text.setText(product.Name);

        container.addView(layout);

        // Returning the view itself is what lets isViewFromObject compare with ==.
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the key returned by instantiateItem, which is the page view itself.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mapLocations.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Product product = mapLocations.get(position);
        return product.Name;
    }

    /**
     * Multiplies dps by the display density and truncates to int. For example, 13 dp at density
     * 2.0 gives 26 px, and at density 1.5 gives 19.5, cast down to 19.
     */
    public static int getPixelsFromDPs(Context context, int dps){
        Resources r = context.getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, r.getDisplayMetrics());
        return px;
    }

}
