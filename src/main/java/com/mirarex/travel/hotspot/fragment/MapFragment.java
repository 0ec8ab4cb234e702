package com.mirarex.travel.hotspot.fragment;

import android.support.v4.app.Fragment;

/**
 * Holds no views or state. The public no-arg constructor lets Android re-create it.
 */
public class MapFragment extends Fragment {

    public MapFragment() {
        // Required empty public constructor
    }

}
