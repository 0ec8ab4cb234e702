/*
 * A full-screen viewer that shows one drawable passed in by resource id. It closes on the close
 * button or on back.
 */
package com.mirarex.travel.hotspot.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.mirarex.travel.hotspot.R;

public class ImageDetailsActivity extends BaseActivity {
	private ImageView showimage; 
	private Button show;
	private static final String DRAWABLE_RESOURE = "resource";
	@Override
	 protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_item_details);
		showimage= findViewById(R.id.img);
		show= findViewById(R.id.btnClose);
		Intent intent = getIntent();
		// The resource id is read from the "resource" extra, and is 0 if the launching intent left
		// it out.
		int posiiton = intent.getIntExtra(DRAWABLE_RESOURE,0);
		showimage.setImageResource(posiiton);
		show.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	@Override
	public void onBackPressed() {
		// This finishes directly without calling super, with the same result as the close button.
		finish();
	}
}
