/*
 * Pages a ViewPager through a list of images, one page per list entry. Each page is inflated from
 * the slide_show layout and filled by Glide, with a default banner shown while loading and on
 * error. The pager tells pages apart by view identity, so instantiateItem returns the view itself,
 * and destroyItem takes it back out of the container.
 */
package com.mirarex.travel.hotspot.util;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mirarex.travel.hotspot.R;

import java.util.List;

public class SliderAdapter extends PagerAdapter {

    /**
     * Each Integer is handed to Glide load, which treats it as a drawable resource id.
     */
    private List<Integer> color;
    private Context context;

    public SliderAdapter(Context context, List<Integer> color) {
        this.context = context;

        this.color = color;
    }

    @Override
    public int getCount() {
        // The page count follows the list size, so an empty list shows no pages and a null list
        // throws.
        return color.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the layout params of the root view in the XML.
        View view = inflater.inflate(R.layout.slide_show, null);
        ImageView imageView = view.findViewById(R.id.slider);

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.default_banner_mobile);
        requestOptions.error(R.drawable.default_banner_mobile);

        // Setting default options on this request manager applies the placeholder and error
        // drawable to the load.
        Glide.with(context)
                .setDefaultRequestOptions(requestOptions)
                .load(color.get(position))
                .into(imageView);

        ((ViewPager) container).addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches by reference, which works because instantiateItem returns the page view as its
        // key.
        return view == object;
    }
}
