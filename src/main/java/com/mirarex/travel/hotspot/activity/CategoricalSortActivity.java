/*
 * Sort screen with four check boxes. Three of them act on the product lists shared through
 * DataController and then close the screen at once. The result code passed to setResult tells the
 * caller what happened: 100 after an in-place sort, 101 after the popular-choices filter, and 0
 * when the screen is closed from the toolbar. The recommended box has a listener, but the switch
 * has no case for it, so checking it changes nothing and the screen stays open.
 */
package com.mirarex.travel.hotspot.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.helper.LocaleHelper;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.Collections;
import java.util.Comparator;

public class CategoricalSortActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.opt_recommented)
    CheckBox opt_recommented;

    @BindView(R.id.opt_pop_choices)
    CheckBox opt_pop_choices;

    @BindView(R.id.opt_RHL)
    CheckBox opt_RHL;

    @BindView(R.id.opt_PHL)
    CheckBox opt_PHL;
    private UserSeassion userSeassion;

    /**
     * Result code handed back to the caller through setResult. It is 0 until an option runs, 100
     * after a price or rate sort, and 101 after the popular-choices filter.
     */
    public int SORTING = 0;

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the session is built here from the raw base
        // context. It supplies the stored app language, which LocaleHelper applies so that
        // resources load in that language.
        userSeassion = new UserSeassion(newBase);
        super.attachBaseContext(LocaleHelper.onAttach(newBase, userSeassion.getAppLanaguage()));
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categorical_sort);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setSupportActionBar(mToolBar);
        mToolbarTitle.setText(R.string.title_sort);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_cross_white);
        // The cross icon returns the current SORTING value, which is still 0 because every option
        // that sets it also finishes the activity.
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent returnIntent = new Intent();
                setResult(SORTING, returnIntent);

                finish();
            }
        });

        // The activity itself listens to all four boxes, and onCheckedChanged tells them apart by
        // view ID.
        opt_recommented.setOnCheckedChangeListener(this);
        opt_pop_choices.setOnCheckedChangeListener(this);
        opt_RHL.setOnCheckedChangeListener(this);
        opt_PHL.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.opt_PHL:
                // Sorts DataController.productsCategory in place by SellingPrice, lowest first;
                // for example, prices 30, 10, 20 become 10, 20, 30.
                Collections.sort(DataController.productsCategory, new Comparator<Product>() {
                    @Override
                    public int compare(Product o1, Product o2) {
                        return Double.compare(o1.SellingPrice, o2.SellingPrice);
                    }
                });
                SORTING = 100;
                ApplyFilter();
                break;

            case R.id.opt_RHL:
                Collections.sort(DataController.productsCategory, new Comparator<Product>() {
                    @Override
                    public int compare(Product o1, Product o2) {
                        // The arguments are swapped so that Rate sorts highest first; for example,
                        // rates 3.5, 4.8, 4.0 become 4.8, 4.0, 3.5.
                        return Double.compare(o2.Rate, o1.Rate);
                    }
                });
                SORTING = 100;
                ApplyFilter();
                break;

            case R.id.opt_pop_choices:
                // Appends each product whose IsPopularChoices is true to productsCategoryFiltered,
                // in productsCategory order, and prints its name.
                for (Product product:DataController.productsCategory)
                {
                    if (product.IsPopularChoices)
                    {
                        DataController.productsCategoryFiltered.add(product);
                        System.out.println(product.Name);
                    }
                }
                SORTING = 101;
                ApplyFilter();
                break;
        }
    }

    /**
     * Passes SORTING as the result code with an empty intent and closes the screen; the caller
     * learns which action ran only from that code.
     */
    public void ApplyFilter() {
        Intent returnIntent = new Intent();
        setResult(SORTING, returnIntent);
        finish();
    }
}
