/*
 * Lists vouchers by number and opens a voucher's PDF when its image is tapped. With a network
 * connection, the voucher URL is handed to a PDF viewer app. Without one, it is treated as a local
 * file path and shared through a FileProvider. If no app can show the PDF, the in-app partner
 * screen is opened on a web viewer address built from the voucher URL.
 */
package com.mirarex.travel.hotspot.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.activity.PartnerActivity;
import com.mirarex.travel.hotspot.model.Voucher;

import java.io.File;
import java.util.ArrayList;

public class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.VoucherListHolder> {
    Context mContext;
    /**
     * Read by position on bind, and its size is the item count.
     */
    ArrayList<Voucher> vouchers;

    public VoucherAdapter(Context mContext, ArrayList<Voucher> vouchers) {
        this.mContext = mContext;
        this.vouchers = vouchers;
    }

    public class VoucherListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_vouvher_no)
        public TextView txt_vouvher_no;

        @BindView(R.id.wb_pdfview)
        public ImageView wb_pdfview;

        public VoucherListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public VoucherListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.voucher_list_item, null);
        return new VoucherListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VoucherListHolder holder, int position) {
        final Voucher voucher = vouchers.get(position);
        holder.txt_vouvher_no.setText(voucher.VoucherNo);
        System.out.println("QRCodeImageURL"+voucher.VoucherUrl);
        // Only the image is clickable; the number text has no handler.
        holder.wb_pdfview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The URL becomes the data of a view intent typed application/pdf. setFlags
                    // replaces any existing flags, leaving only clear-top.
                    if (isInternetAvailable()) {
                            final Intent mrIntent = new Intent(Intent.ACTION_VIEW);
                            mrIntent.setDataAndType(Uri.parse(voucher.VoucherUrl), "application/pdf");
                            mrIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mContext.startActivity(mrIntent);
                    } else {
                        // Offline, VoucherUrl is read as a file path. The content URI is built for
                        // the provider registered under the package name plus ".provider", and the
                        // read grant lets the viewer app open that URI.
                        File file = new File(voucher.VoucherUrl);

                        Uri uri = FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".provider", file);
                        Intent intent2 = new Intent(Intent.ACTION_VIEW);
                        intent2.setDataAndType(uri, "application/pdf");
                        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        mContext.startActivity(intent2);
                    }
                } catch(ActivityNotFoundException ex) {
                    ex.printStackTrace();
                    Intent intent2 = new Intent(mContext, PartnerActivity.class);
                    intent2.putExtra("url","https://docs.google.com/viewer?url="+ voucher.VoucherUrl);
                    intent2.putExtra("title","Voucher");
                    mContext.startActivity(intent2);
                } catch(IllegalArgumentException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    /**
     * Returns true when an active network exists and is connected or still connecting; with no
     * active network the result is false.
     */
    protected boolean isInternetAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
