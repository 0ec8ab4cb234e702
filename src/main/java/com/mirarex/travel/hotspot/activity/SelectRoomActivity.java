/*
 * Lets the user set adult, child and room counts with plus and minus buttons and returns them to
 * the caller as strings. Each count starts from an intent extra and lives only as the text of its
 * TextView, parsed again on every tap. Every change restyles that counter, using one circle
 * drawable for zero and another for any other value. Confirm sends back all three trimmed values
 * with RESULT_OK, while the close arrow finishes without a result.
 */
package com.mirarex.travel.hotspot.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.util.Constant;

public class SelectRoomActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mTitle;

    @BindView(R.id.txt_adult_count) TextView txtAdultCount;
    @BindView(R.id.txt_child_count) TextView txtChildCount;
    @BindView(R.id.txt_room_count) TextView txtRoomCount;
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_room);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        // Lets the system choose the orientation for this screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        mTitle.setText(R.string.title_guest);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.stay,R.anim.slide_down);
            }
        });

        // The caller passes each count as a decimal string, which becomes the starting text of its
        // counter before the first restyle.
        Intent intent = getIntent();
        if(intent != null)
        {
            txtAdultCount.setText(intent.getStringExtra(Constant.KEY_ADULT_VALUE));
            txtChildCount.setText(intent.getStringExtra(Constant.KEY_CHILD_VALUE));
            txtRoomCount.setText(intent.getStringExtra(Constant.KEY_ROOM_VALUE));
            changeBackgroundColor(txtAdultCount);
            changeBackgroundColor(txtChildCount);
            changeBackgroundColor(txtRoomCount);

        }

    }

    /**
     * Parses the current text and decrements only above zero, so a count never drops below 0. For
     * example "1" becomes "0" and takes the zero style, while "0" stays unchanged.
     */
    private void minusQty(TextView textView)
    {
        int i = Integer.parseInt(textView.getText().toString());
        if(i != 0)
        {
            i--;
            textView.setText(String.valueOf(i));
            changeBackgroundColor(textView);
        }
    }

    /**
     * Increments with no upper bound; for example "2" becomes "3" and keeps the non-zero style.
     */
    private void plusQty(TextView textView)
    {
        int i = Integer.parseInt(textView.getText().toString());
        i++;
        textView.setText(String.valueOf(i));
        changeBackgroundColor(textView);
    }

    /**
     * Each remove and add button pair drives one counter through minusQty or plusQty.
     */
    @OnClick(R.id.li_adult_remove)
    public void adultRemove()
    {
        minusQty(txtAdultCount);
    }
    @OnClick(R.id.li_adult_add)
    public void adultAdd()
    {
        plusQty(txtAdultCount);
    }
    @OnClick(R.id.li_child_remove)
    public void childRemove()
    {
        minusQty(txtChildCount);
    }
    @OnClick(R.id.li_child_add)
    public void childAdd()
    {
        plusQty(txtChildCount);
    }
    @OnClick(R.id.li_room_remove)
    public void roomRemove()
    {
        minusQty(txtRoomCount);
    }
    @OnClick(R.id.li_room_add)
    public void roomAdd()
    {
        plusQty(txtRoomCount);
    }
    /**
     * Resets all three counters to "0" and restyles them; nothing is returned until confirm is
     * pressed.
     */
    @OnClick(R.id.txt_clear)
    public void clearAll()
    {
        txtAdultCount.setText("0");
        txtChildCount.setText("0");
        txtRoomCount.setText("0");
        changeBackgroundColor(txtAdultCount);
        changeBackgroundColor(txtChildCount);
        changeBackgroundColor(txtRoomCount);
    }

    /**
     * Returns the displayed values trimmed, so the caller receives decimal strings such as "2",
     * even when a count is "0".
     */
    @OnClick(R.id.btn_confirm)
    public void confirm()
    {
        Intent intent = new Intent();
        intent.putExtra(Constant.KEY_ADULT_VALUE,txtAdultCount.getText().toString().trim());
        intent.putExtra(Constant.KEY_CHILD_VALUE,txtChildCount.getText().toString().trim());
        intent.putExtra(Constant.KEY_ROOM_VALUE,txtRoomCount.getText().toString().trim());
        setResult(RESULT_OK,intent);
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
        finish();
    }

    /**
     * Compares the trimmed text with "0": zero gets circle_nun_value_quantity and any other text
     * gets circle_quantity.
     */
    private void changeBackgroundColor(TextView textView)
    {
        if(textView.getText().toString().trim().equals("0"))
        {
            textView.setBackground(getResources().getDrawable(R.drawable.circle_nun_value_quantity));
        }else {
            textView.setBackground(getResources().getDrawable(R.drawable.circle_quantity));
        }
    }

}
