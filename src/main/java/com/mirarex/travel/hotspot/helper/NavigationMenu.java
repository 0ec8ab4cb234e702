/*
 * Builds the app's bottom menu sheet for a screen and keeps the screen's badge counts up to date.
 * The constructor fills the sheet's WiFi and category lists once and keeps its notification badge.
 * open places the sheet into a new Dialog and rewires each entry's listener to that dialog. Entry
 * taps check UserSeassion at tap time, then either start the target activity or send the user to
 * LoginActivity. showBadges reads shared static lists in DataController, reloading the cart from
 * DsCart first, so it can be called whenever those lists change.
 */
package com.mirarex.travel.hotspot.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.mirarex.travel.hotspot.R;
import com.mirarex.travel.hotspot.Responses.ResNotification;
import com.mirarex.travel.hotspot.activity.LoginActivity;
import com.mirarex.travel.hotspot.activity.MyOrderActivity;
import com.mirarex.travel.hotspot.activity.NotificationActivity;
import com.mirarex.travel.hotspot.activity.ProfileActivity;
import com.mirarex.travel.hotspot.activity.WishListActivity;
import com.mirarex.travel.hotspot.adapter.MainCategoryAdapterMini;
import com.mirarex.travel.hotspot.adapter.WifiManagementAdapter;
import com.mirarex.travel.hotspot.dbhandler.DsCart;
import com.mirarex.travel.hotspot.model.Category;
import com.mirarex.travel.hotspot.util.DataController;
import com.mirarex.travel.hotspot.util.UserSeassion;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The menu sheet that a screen's menu button opens: the main categories, the WiFi entries and the
 * account entries. The view is inflated once and moved into a new bottom dialog on each opening.
 */
public class NavigationMenu {

    /**
     * The host activity is the context for inflating views, building dialogs, starting intents,
     * running transitions and opening the cart database.
     */
    private final Activity screen;
    private final UserSeassion userSeassion;
    /**
     * The map action is supplied by the host; this class never starts a map screen itself.
     */
    private final Runnable toMap;
    /**
     * Holds the lists and the badge built in the constructor; open only moves this view into a new
     * parent and rewires its entries.
     */
    private final View viewMenu;
    /** The unread-notification badge inside the sheet. */
    public final TextView notificationBadge;

    /** toMap runs when the map entry is picked, after the sheet has closed. */
    public NavigationMenu(Activity screen, Runnable toMap) {
        this.screen = screen;
        this.toMap = toMap;
        // Every login check below asks this session helper when the entry is tapped, so the latest
        // login state applies.
        userSeassion = new UserSeassion(screen);
        // The sheet is inflated with no parent; open supplies one each time through
        // setContentView.
        viewMenu = screen.getLayoutInflater().inflate(R.layout.navigation_layout_new, null);
        notificationBadge = viewMenu.findViewById(R.id.notification_count);
        RecyclerView manage_wifi = viewMenu.findViewById(R.id.manage_wifi_menus);
        manage_wifi.setLayoutManager(newFlexboxLayoutManager());
        // Wi-Fi menu entries appear in the order of the manage_wifi string array.
        manage_wifi.setAdapter(new WifiManagementAdapter(screen,
                new ArrayList<>(Arrays.asList(screen.getResources().getStringArray(R.array.manage_wifi))), screen));
        // The list order sets the menu order. The ids after "Top20" are the main category ids.
        ArrayList<Category> arrayList = new ArrayList<>();
        arrayList.add(new Category("Top20", "Top20"));
        arrayList.add(new Category("59bad58c-89d5-465d-bcf3-7540bcce", screen.getString(R.string.welcome_gifts)));
        arrayList.add(new Category("52890555-b4ec-4836-8dd7-3ad8ed13", screen.getString(R.string.attraction_amp_activities)));
        arrayList.add(new Category("94bb7b56-6ec8-4152-a5a4-2b35b1fe", screen.getString(R.string.experience)));
        arrayList.add(new Category("c8bcea64-5d05-4e23-a24b-3ad43df7", screen.getString(R.string.where_to_eat)));
        arrayList.add(new Category("cb8d6436-428f-4bc7-9d6a-dbe4708e", screen.getString(R.string.where_to_shop)));
        arrayList.add(new Category("a9274b0a-991d-49b5-ac34-4b54af61", screen.getString(R.string.neighbourhoods)));
        arrayList.add(new Category("a3321f24-8831-4ce3-a6e3-a64ffd17", screen.getString(R.string.inside_guider)));
        RecyclerView main_categories = viewMenu.findViewById(R.id.main_categories);
        main_categories.setLayoutManager(newFlexboxLayoutManager());
        main_categories.setAdapter(new MainCategoryAdapterMini(screen, arrayList));
    }

    /**
     * Each call returns a new manager, because a layout manager can be attached to only one
     * RecyclerView; the WiFi list and the category list each get their own.
     */
    private FlexboxLayoutManager newFlexboxLayoutManager() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(screen);
        // Items flow left to right and wrap onto new lines, and each item is stretched to its
        // line's height.
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        return flexboxLayoutManager;
    }

    public void open() {
        // viewMenu is inflated once and reused by every dialog that open creates. A view can
        // have only one parent, so it is detached from the previous dialog first; without this,
        // setContentView would throw IllegalStateException on the second opening.
        if(viewMenu.getParent() != null) {
            ((ViewGroup)viewMenu.getParent()).removeView(viewMenu);
        }
        FloatingActionButton fab_close = viewMenu.findViewById(R.id.fab_menu_close);
        final Dialog mBottomSheetDialog = new Dialog(screen, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(viewMenu);
        // The back key cancels the sheet, as does the close button.
        mBottomSheetDialog.setCancelable(true);
        // The window is stretched to the full screen and anchored at the bottom, using the
        // MaterialDialogSheet style given above.
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        // The dialog is shown before the listeners are attached. Both happen on the UI thread in
        // this call, so no tap can arrive in between.
        mBottomSheetDialog.show();
        // The listeners are set again on each opening so that they close the dialog created by
        // this call, not one from an earlier opening.
        fab_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
        viewMenu.findViewById(R.id.GotoBookings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bookings require a full login that is not a guest login. Wishlist and
                // notifications below check checkLogin only.
                Boolean isGuest = userSeassion.checkGuestLogin();
                if(!isGuest && userSeassion.checkLogin()){
                    Intent i = new Intent(screen, MyOrderActivity.class);
                    screen.startActivity(i);
                    mBottomSheetDialog.dismiss();
                }else{
                    // Here the sheet is dismissed before the login screen starts.
                    mBottomSheetDialog.dismiss();
                    Intent i = new Intent(screen, LoginActivity.class);
                    // LoginActivity receives the requested screen's class name under
                    // previous_activity.
                    i.putExtra("previous_activity", "MyOrderActivity");
                    screen.startActivity(i);
                    screen.overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
                }
            }
        });
        viewMenu.findViewById(R.id.GotoAccount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account entry has no login check and always opens ProfileActivity.
                Intent i = new Intent(screen, ProfileActivity.class);
                screen.startActivity(i);
                mBottomSheetDialog.dismiss();

            }
        });
        viewMenu.findViewById(R.id.GotoWishlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userSeassion.checkLogin()) {
                    Intent k = new Intent(screen, WishListActivity.class);
                    screen.startActivity(k);
                    mBottomSheetDialog.dismiss();
                } else {
                    Intent i = new Intent(screen, LoginActivity.class);
                    i.putExtra("previous_activity", "WishListActivity");
                    screen.startActivity(i);
                    screen.overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
                    mBottomSheetDialog.dismiss();
                }
            }
        });
        viewMenu.findViewById(R.id.GotoMap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                toMap.run();
            }
        });
        viewMenu.findViewById(R.id.GotoNotification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userSeassion.checkLogin()) {
                    Intent i = new Intent(screen, NotificationActivity.class);
                    screen.startActivity(i);
                    // Notifications open with a sideways slide, while the login screen slides up
                    // in every branch.
                    screen.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    mBottomSheetDialog.dismiss();
                } else {
                    Intent i = new Intent(screen, LoginActivity.class);
                    i.putExtra("previous_activity", "NotificationActivity");
                    screen.startActivity(i);
                    // In this branch the sheet is not dismissed.
                    screen.overridePendingTransition(R.anim.slide_up, R.anim.slide_out_down);
                }
            }
        });
    }

    /**
     * Refreshes the cart, wishlist and notification badges from DataController, and the sheet's
     * own notification badge. The cart is re-read from DsCart on every call. Shown counts are
     * capped at 99, so 150 items displays "99". Any badge TextView may still be null and is checked
     * before use.
     */
    public void showBadges(TextView textCartItemCount, TextView textWishListCount, TextView textNotificationCount) {
        // The cart is loaded from DsCart into the shared DataController.ordHeds, replacing
        // whatever list was there, so other code that reads it sees the same data.
        DataController.ordHeds = new DsCart(screen).getOrder();
        // A null or empty cart hides the cart badge; a non-empty cart shows its size.
        if (DataController.ordHeds != null && DataController.ordHeds.size() > 0) {
            int itemSize = DataController.ordHeds.size();
            // When textCartItemCount is null, the cart is still reloaded into DataController and
            // only the badge step is skipped.
            if (textCartItemCount != null) {
                if (DataController.ordHeds.size() == 0) {
                    if (textCartItemCount.getVisibility() != View.GONE) {
                        textCartItemCount.setVisibility(View.GONE);
                    }
                } else {
                    textCartItemCount.setText(String.valueOf(Math.min(itemSize, 99)));
                    // The text is set before the visibility check, so it is current whether or not
                    // the badge was already visible.
                    if (textCartItemCount.getVisibility() != View.VISIBLE) {
                        textCartItemCount.setVisibility(View.VISIBLE);
                        textCartItemCount.setText(String.valueOf(Math.min(itemSize, 99)));
                    }
                }
            }
        } else {
            if (textCartItemCount != null && textCartItemCount.getVisibility() != View.GONE) {
                textCartItemCount.setVisibility(View.GONE);
            }
        }

        // The wishlist is not reloaded here; the method uses whatever
        // DataController.WishListDataList holds. If that list is null, the wishlist badge is left
        // exactly as it was.
        if (DataController.WishListDataList != null && DataController.WishListDataList.size() > 0) {
            int itemSize = DataController.WishListDataList.size();
            if (textWishListCount != null) {
                if (itemSize == 0) {
                    if (textWishListCount.getVisibility() != View.GONE) {
                        textWishListCount.setVisibility(View.GONE);
                    }
                } else {
                    textWishListCount.setText(String.valueOf(Math.min(itemSize, 99)));
                    if (textWishListCount.getVisibility() != View.VISIBLE) {
                        textWishListCount.setVisibility(View.VISIBLE);
                        textWishListCount.setText(String.valueOf(Math.min(itemSize, 99)));
                    }
                }
            }
        } else if (DataController.WishListDataList != null) {
            if (textWishListCount != null && textWishListCount.getVisibility() != View.GONE) {
                textWishListCount.setVisibility(View.GONE);
            }
        }
        // notificationBadge comes from findViewById in the constructor. If the layout lacks
        // notification_count, the NullPointerException is caught and printed and the method goes
        // on.
        try {
            // The side-menu badge is hidden by default and shown again below only for a logged-in
            // user with at least one unread notification.
            notificationBadge.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int NotificationCount = 0;
        // Only notifications whose isRead is false are counted, and only while the session reports
        // a login.
        if (DataController.NotificationList != null && DataController.NotificationList.size() > 0 && userSeassion.checkLogin()) {
            // Example: five notifications with two read give a count of 3 on both badges. When all
            // are read, the count is 0 and both badges are hidden.
            for (ResNotification notification : DataController.NotificationList)
                if (!notification.isRead) NotificationCount++;
            // The sheet badge is updated inside its own try, so a failure there still lets the
            // screen's badge below be updated.
            try {
                if (NotificationCount == 0) {
                    if (notificationBadge.getVisibility() != View.GONE) {
                        notificationBadge.setVisibility(View.GONE);
                    }
                } else {
                    // Both notification badges are capped at 99 in the same way.
                    notificationBadge.setText(String.valueOf(Math.min(NotificationCount, 99)));
                    if (notificationBadge.getVisibility() != View.VISIBLE) {
                        notificationBadge.setVisibility(View.VISIBLE);
                        notificationBadge.setText(String.valueOf(Math.min(NotificationCount, 99)));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The screen's own notification badge is optional; when it is null, only the sheet
            // badge changes.
            if (textNotificationCount != null) {
                if (NotificationCount == 0) {
                    if (textNotificationCount.getVisibility() != View.GONE) {
                        textNotificationCount.setVisibility(View.GONE);
                    }
                } else {
                    textNotificationCount.setText(String.valueOf(Math.min(NotificationCount, 99)));
                    if (textNotificationCount.getVisibility() != View.VISIBLE) {
                        textNotificationCount.setVisibility(View.VISIBLE);
                        textNotificationCount.setText(String.valueOf(Math.min(NotificationCount, 99)));
                    }
                }
            }
        } else if (DataController.NotificationList != null) {
            if (textNotificationCount != null && textNotificationCount.getVisibility() != View.GONE) {
                textNotificationCount.setVisibility(View.GONE);
            }
        }
    }
}
