/*
 * An empty AppCompatActivity subclass that adds no behaviour of its own.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.v7.app.AppCompatActivity;

public class ScrollViewPageActivity extends AppCompatActivity {
}
