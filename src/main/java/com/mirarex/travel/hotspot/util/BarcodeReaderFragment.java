package com.mirarex.travel.hotspot.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.vision.barcode.Barcode;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera view of a barcode scan. The camera and the barcode detector are device hosts: this
 * fragment asks for the camera permission, keeps the camera settings, and while it is scanning
 * hands what the detector finds (receiveDetections) to its listener. A refused permission is
 * reported through onCameraPermissionDenied.
 */
public class BarcodeReaderFragment extends Fragment {

    private static final String KEY_AUTO_FOCUS = "key_auto_focus";
    private static final String KEY_USE_FLASH = "key_use_flash";
    private static final String KEY_SCAN_OVERLAY_VISIBILITY = "key_scan_overlay_visibility";
    private static final String KEY_SINGLE_SCAN = "key_single_scan";
    private static final int RC_CAMERA_PERMISSION = 2;

    public interface BarcodeReaderListener {
        void onScanned(Barcode barcode);

        void onScannedMultiple(List<Barcode> barcodes);

        void onBitmapScanned(SparseArray<Barcode> sparseArray);

        void onScanError(String errorMessage);

        void onCameraPermissionDenied();
    }

    private BarcodeReaderListener mListener;
    private boolean autoFocus;
    private boolean useFlash;
    private int scanOverlayVisibility;
    private boolean singleScan;
    private boolean scanning = false;
    private boolean permissionAsked = false;

    /**
     * @param autoFocus             keep the camera focusing on its own
     * @param useFlash              start with the flash on
     * @param scanOverlayVisibility visibility of the scan frame (View.VISIBLE, INVISIBLE or GONE)
     * @param singleScan            report the first barcode found and stop until resumed; else
     *                              report every frame's barcodes together
     */
    public static BarcodeReaderFragment newInstance(boolean autoFocus, boolean useFlash, int scanOverlayVisibility, boolean singleScan) {
        BarcodeReaderFragment fragment = new BarcodeReaderFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_AUTO_FOCUS, autoFocus);
        args.putBoolean(KEY_USE_FLASH, useFlash);
        args.putInt(KEY_SCAN_OVERLAY_VISIBILITY, scanOverlayVisibility);
        args.putBoolean(KEY_SINGLE_SCAN, singleScan);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(BarcodeReaderListener listener) {
        mListener = listener;
    }

    /**
     * Kept for the camera, which turns its torch on or off with it.
     */
    public void setUseFlash(boolean useFlash) {
        this.useFlash = useFlash;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that listens itself needs no setListener call.
        if (mListener == null && context instanceof BarcodeReaderListener) {
            mListener = (BarcodeReaderListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            autoFocus = args.getBoolean(KEY_AUTO_FOCUS, true);
            useFlash = args.getBoolean(KEY_USE_FLASH, false);
            scanOverlayVisibility = args.getInt(KEY_SCAN_OVERLAY_VISIBILITY, View.VISIBLE);
            singleScan = args.getBoolean(KEY_SINGLE_SCAN, true);
        }
    }

    /**
     * A dark camera area with a white square frame in the middle, where the code is to be held.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout preview = new FrameLayout(inflater.getContext());
        preview.setBackgroundColor(Color.BLACK);
        int side = (int) (240 * inflater.getContext().getResources().getDisplayMetrics().density);
        View overlay = new View(inflater.getContext());
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.TRANSPARENT);
        frame.setStroke(side / 60, Color.WHITE);
        overlay.setBackground(frame);
        overlay.setVisibility(scanOverlayVisibility);
        preview.addView(overlay, new FrameLayout.LayoutParams(side, side, Gravity.CENTER));
        return preview;
    }

    /**
     * Starts scanning when the camera may be used; otherwise asks for it, once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getContext() == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            scanning = true;
        } else if (!permissionAsked && isAdded()) {
            permissionAsked = true;
            requestPermissions(new String[]{Manifest.permission.CAMERA}, RC_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        scanning = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != RC_CAMERA_PERMISSION) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            scanning = isResumed();
        } else if (mListener != null) {
            mListener.onCameraPermissionDenied();
        }
    }

    /**
     * Called with the barcodes the detector found in a camera frame. Ignored while not scanning.
     */
    public void receiveDetections(SparseArray<Barcode> detections) {
        if (!scanning || mListener == null || detections == null || detections.size() == 0) {
            return;
        }
        if (singleScan) {
            scanning = false;
            mListener.onScanned(detections.valueAt(0));
        } else {
            List<Barcode> barcodes = new ArrayList<>();
            for (int i = 0; i < detections.size(); i++) {
                barcodes.add(detections.valueAt(i));
            }
            mListener.onScannedMultiple(barcodes);
        }
    }
}
