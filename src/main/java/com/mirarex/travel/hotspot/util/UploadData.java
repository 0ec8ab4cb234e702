/*
 * Sends user actions to the backend through the Retrofit Service: saved cards, paid and free
 * orders, search history, reviews, the FCM token, wifi reservations and cancellations, card
 * changes and profile updates. Most methods build a "bearer " header from the access token that
 * UserSeassion reads from preferences at call time, enqueue the call, and on a response report a
 * string event to the OnTaskCompleted listener given at construction. Server failure text is
 * written to static DataController fields before the listener fires, so the listener can read it
 * in its callback. Network failures are only logged, except in postReviews, which also reports a
 * failure event.
 */
package com.mirarex.travel.hotspot.util;

import android.content.Context;

import com.google.gson.Gson;
import com.mirarex.travel.hotspot.Responses.ResCommon;
import com.mirarex.travel.hotspot.Responses.ResCommonInt;
import com.mirarex.travel.hotspot.api.Api;
import com.mirarex.travel.hotspot.api.Service;
import com.mirarex.travel.hotspot.dbhandler.DsCart;
import com.mirarex.travel.hotspot.model.CardToken;
import com.mirarex.travel.hotspot.model.CartOptions;
import com.mirarex.travel.hotspot.model.Kioskless.PostWifiReservation;
import com.mirarex.travel.hotspot.model.Kioskless.ReqBodyCancelWifi;
import com.mirarex.travel.hotspot.model.OrderPosting.PostOrder;
import com.mirarex.travel.hotspot.model.ProductReview;
import com.mirarex.travel.hotspot.model.ReqCreditCardOperations;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.Login.UserProfileResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadData {

    public Context context;
    /**
     * Built by Api.getAPIService from the constructor's context; every request in this class goes
     * through it.
     */
    public Service service;
    /**
     * Read on every call rather than cached, so a token saved after this object was built is still
     * used.
     */
    UserSeassion userSeassion;
    private OnTaskCompleted listener;
    private DownloadData downloadData;

    String guestToken = null;
    String type = "default";

    /**
     * The listener passed here is the one every callback below reports to, and it is also handed
     * to the internal DownloadData.
     */
    public UploadData(Context context, OnTaskCompleted listener) {
        this.context = context;
        service = Api.getAPIService(this.context);
        this.listener = listener;
        userSeassion = new UserSeassion(this.context);
        downloadData = new DownloadData(this.context, this.listener);
    }

    /**
     * Maps the body's string Status case-insensitively: "200" sends "stripe_card" and "401" sends
     * "stripe_cardFailed". Any other status, or a non-2xx HTTP response, sends no event.
     */
    public void saveCard(CardToken cardToken) {


        // With no stored token, getoldToken returns "", so the header becomes just "bearer ".
        String auth_token = "bearer " + userSeassion.getoldToken();

        service.saveCard(auth_token, cardToken).enqueue(new Callback<ResCommon>() {
            @Override
            public void onResponse(Call<ResCommon> call, Response<ResCommon> response) {
                if (response.isSuccessful()) {
                    ResCommon resGuestToken = response.body();
                    System.out.println("Save Card" + resGuestToken.Status);
                    System.out.println("Save Card" + resGuestToken.Message);

                    if (resGuestToken.Status.equalsIgnoreCase("200")) {
                        listener.onTaskCompleted("stripe_card");

                    } else if (resGuestToken.Status.equalsIgnoreCase("401")) {
                        listener.onTaskCompleted("stripe_cardFailed");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResCommon> call, Throwable t) {

                System.out.println("Login" + t.toString());
            }
        });
    }

    /**
     * Body Status "200" sends "save_order" and then empties the cart. Any other status stores the
     * server Message and sends "save_order_fail". A non-2xx HTTP response sends nothing.
     */
    public void postOrder(PostOrder postOrder) {
        String auth_token = "bearer " + userSeassion.getoldToken();
        // Cleared before the call so a message left by an earlier order is not shown for this one.
        // postReservation and postWifiCancel clear this same field.
        DataController.mOrderfailMessage = "";

        service.postOrder(auth_token, postOrder).enqueue(new Callback<ResCommon>() {
            @Override
            public void onResponse(Call<ResCommon> call, Response<ResCommon> response) {
                ResCommon resGuestToken = response.body();
                String status = resGuestToken != null ? resGuestToken.Status : null;
                /*
                 * response check
                 */
                Gson gson1 = new Gson();
                // Logs the body as JSON; Gson turns a null body into the text "null".
                System.out.println("OrderPosting" + gson1.toJson(response.body()));

                if (response.isSuccessful()) {
                    if (response.body().Status.equalsIgnoreCase("200")) {
                        listener.onTaskCompleted("save_order");

                        // clear DB
                        deleteOrderProducts();
                    } else {
                        DataController.mOrderfailMessage = response.body().Message;
                        listener.onTaskCompleted("save_order_fail");
                    }
                }


            }

            @Override
            public void onFailure(Call<ResCommon> call, Throwable t) {
                System.out.println("Login" + t.toString());
            }
        });
    }

    /**
     * Status here is an int, so it is compared with 200 numerically. Unlike postOrder, a non-2xx
     * HTTP response also sends "save_order_fail", and the cart is not cleared on success.
     */
    public void postFreeOrder(PostOrder postOrder) {
        String auth_token = "bearer " + userSeassion.getoldToken();
        DataController.mFreeVoucherFailMessage = "";

        service.postFreeOrder(auth_token, postOrder).enqueue(new Callback<ResCommonInt>() {
            @Override
            public void onResponse(Call<ResCommonInt> call, Response<ResCommonInt> response) {

                if (response.isSuccessful()) {
                    if (response.body().Status == 200) {
                        listener.onTaskCompleted("save_order");

                    } else {
                        DataController.mFreeVoucherFailMessage = response.body().Message;
                        listener.onTaskCompleted("save_order_fail");
                    }
                } else {
                    // Retrofit leaves body() null for non-2xx responses, so in that case the guard
                    // keeps the empty message set at the start of the method.
                    if (response.body() != null && response.body().Message != null) {
                        DataController.mFreeVoucherFailMessage = response.body().Message;
                    }
                    listener.onTaskCompleted("save_order_fail");
                }


            }

            @Override
            public void onFailure(Call<ResCommonInt> call, Throwable t) {
                System.out.println("Login" + t.toString());
            }
        });
    }

    /**
     * Removes each ordered cart item, by the cart id its lines belong to, with its lines from
     * DsCart; unticked items stay. It then empties the in-memory list so the database and memory
     * agree.
     */
    public void deleteOrderProducts() {
        DsCart cart = new DsCart(context);
        for (int i = 0; i < DataController.shoppingcartList.size(); i++) {
            CartOptions c = DataController.shoppingcartList.get(i);
            cart.removeOrderItem(c.getOrdhed());
        }

        DataController.shoppingcartList.clear();
    }

    /**
     * Sends "save_search" on any HTTP response, successful or not; the body Status is only logged,
     * and a null body logs "null".
     */
    public void postSearchHistory(String searchHistory) {
        String auth_token = "bearer " + userSeassion.getoldToken();

        service.postSearchHistory(auth_token, searchHistory).enqueue(new Callback<ResCommon>() {
            @Override
            public void onResponse(Call<ResCommon> call, Response<ResCommon> response) {
                ResCommon resGuestToken = response.body();
                String status = resGuestToken != null ? resGuestToken.Status : null;
                System.out.println("saved" + status);
                listener.onTaskCompleted("save_search");
            }

            @Override
            public void onFailure(Call<ResCommon> call, Throwable t) {

                System.out.println("Login" + t.toString());
            }
        });
    }


    /**
     * Unlike most methods here, a network failure also sends "post_review_fail", so the listener
     * gets one event for each call, whatever the outcome.
     */
    public void postReviews(ProductReview productReview) {

        String auth_token = "bearer " + userSeassion.getoldToken();

        service.PostProductReview(auth_token, productReview).enqueue(new Callback<ResCommon>() {
            @Override
            public void onResponse(Call<ResCommon> call, Response<ResCommon> response) {
                // Only a 2xx response sends "post_review", any other "post_review_fail". The body
                // status is logged but not checked.
                if (response.isSuccessful()) {
                    ResCommon fcmTokenRes = response.body();
                    String status = fcmTokenRes.Status;
                    System.out.println("PostProductReview" + status);
                    listener.onTaskCompleted("post_review");
                } else {
                    listener.onTaskCompleted("post_review_fail");
                }
            }

            @Override
            public void onFailure(Call<ResCommon> call, Throwable t) {

                System.out.println("Login" + t.toString());
                listener.onTaskCompleted("post_review_fail");
            }
        });

    }

    /**
     * Reports nothing to the listener. A 2xx response logs the body Status, and any other response
     * logs the body Message, or null when there is no body.
     */
    public void postCustomerFcmToken(String receiptToken) {
        String auth_token = "bearer " + userSeassion.getoldToken();

        service.PostCustomerFcmToken(auth_token, receiptToken).enqueue(new Callback<ResCommon>() {
            @Override
            public void onResponse(Call<ResCommon> call, Response<ResCommon> response) {
                if (response.isSuccessful()) {
                    ResCommon fcmTokenRes = response.body();
                    String status = fcmTokenRes.Status;
                    System.out.println("PostCustomerFcmToken--" + status);
                } else {
                    ResCommon fcmTokenRes = response.body();
                    String status = fcmTokenRes != null ? fcmTokenRes.Message : null;
                    System.out.println("PostCustomerFcmToken--" + status);
                }
            }

            @Override
            public void onFailure(Call<ResCommon> call, Throwable t) {
                System.out.println("PostCustomerFcmToken" + t.toString());
            }
        });

    }

    /**
     * A body Status other than "200" stores the server Message. A non-2xx response stores the
     * fixed text "Please try again". Both send "fail_reservation", and both write to
     * mWifiReservationfailMessage, not to the field cleared below.
     */
    public void postReservation(PostWifiReservation postReservation) {
        String auth_token = "bearer " + userSeassion.getoldToken();
        DataController.mOrderfailMessage = "";

        service.postWifiReservation(auth_token, postReservation).enqueue(new Callback<ResCommon>() {
            @Override
            public void onResponse(Call<ResCommon> call, Response<ResCommon> response) {
                /*
                 * response check
                 */
                Gson gson1 = new Gson();
                System.out.println("OrderPosting" + gson1.toJson(response.body()));

                if (response.isSuccessful()) {
                    if (response.body().Status.equalsIgnoreCase("200")) {
                        listener.onTaskCompleted("save_reservation");
                    } else {
                        DataController.mWifiReservationfailMessage = response.body().Message;
                        listener.onTaskCompleted("fail_reservation");
                    }
                } else {
                    DataController.mWifiReservationfailMessage = "Please try again";
                    listener.onTaskCompleted("fail_reservation");
                }



            }

            @Override
            public void onFailure(Call<ResCommon> call, Throwable t) {
                System.out.println("Login" + t.toString());
            }
        });
    }

    /**
     * "200" sends "cancel_wifi_plan_success". Any other body status stores its Message in
     * mWifiPlanCancelMessage and sends "cancel_wifi_plan_fail". A non-2xx response sends nothing.
     */
    public void postWifiCancel(ReqBodyCancelWifi reqBody) {
        String auth_token = "bearer " + userSeassion.getoldToken();
        DataController.mOrderfailMessage = "";

        service.postWifiCancellation(auth_token, reqBody).enqueue(new Callback<ResCommon>() {
            @Override
            public void onResponse(Call<ResCommon> call, Response<ResCommon> response) {
                ResCommon resGuestToken = response.body();
                String status = resGuestToken != null ? resGuestToken.Status : null;
                /*
                 * response check
                 */
                Gson gson1 = new Gson();
                System.out.println("OrderPosting" + gson1.toJson(response.body()));

                if (response.isSuccessful()) {
                    if (response.body().Status.equalsIgnoreCase("200")) {
                        listener.onTaskCompleted("cancel_wifi_plan_success");
                    } else {
                        DataController.mWifiPlanCancelMessage = response.body().Message;
                        listener.onTaskCompleted("cancel_wifi_plan_fail");
                    }
                }


            }

            @Override
            public void onFailure(Call<ResCommon> call, Throwable t) {
                System.out.println("Login" + t.toString());
            }
        });
    }

    /**
     * Same pattern as deleteCreditCard, with its own message field cleared first: "200" sends
     * "card_set_primary_success", any other status "card_set_primary_fail", and a non-2xx response
     * sends nothing.
     */
    public void changePrimaryCreditCard(ReqCreditCardOperations reqBody) {
        String auth_token = "bearer " + userSeassion.getoldToken();
        DataController.mCardOperationFailMessage = "";

        service.changePrimaryCreditCard(auth_token, reqBody).enqueue(new Callback<ResCommon>() {
            @Override
            public void onResponse(Call<ResCommon> call, Response<ResCommon> response) {
                ResCommon resGuestToken = response.body();
                String status = resGuestToken != null ? resGuestToken.Status : null;

                if (response.isSuccessful()) {
                    if (response.body().Status.equalsIgnoreCase("200")) {
                        listener.onTaskCompleted("card_set_primary_success");
                    } else {
                        DataController.mCardOperationFailMessage = response.body().Message;
                        listener.onTaskCompleted("card_set_primary_fail");
                    }
                }


            }

            @Override
            public void onFailure(Call<ResCommon> call, Throwable t) {
                System.out.println("Login" + t.toString());
            }
        });
    }

    /**
     * "200" sends "card_delete_success"; any other status stores its Message and sends
     * "card_delete_fail". A non-2xx response sends nothing.
     */
    public void deleteCreditCard(ReqCreditCardOperations reqBody) {
        String auth_token = "bearer " + userSeassion.getoldToken();
        DataController.mCardDeleteFailMessage = "";

        service.deleteCreditCard(auth_token, reqBody).enqueue(new Callback<ResCommon>() {
            @Override
            public void onResponse(Call<ResCommon> call, Response<ResCommon> response) {
                ResCommon resGuestToken = response.body();
                String status = resGuestToken != null ? resGuestToken.Status : null;

                if (response.isSuccessful()) {
                    if (response.body().Status.equalsIgnoreCase("200")) {
                        listener.onTaskCompleted("card_delete_success");
                    } else {
                        DataController.mCardDeleteFailMessage = response.body().Message;
                        listener.onTaskCompleted("card_delete_fail");
                    }
                }


            }

            @Override
            public void onFailure(Call<ResCommon> call, Throwable t) {
                System.out.println("Login" + t.toString());
            }
        });
    }


    public void PostCustomerProfile(String token, String fname, String lname, String mobile,
                                    String country, String currency, String currencyCode, String language,
                                    String salutation, String billingEmail, String birthday, String purposeof) {
        // Uses the token the caller passes, not the one stored in UserSeassion.
        String auth_token = "bearer " + token;
        Call<UserProfileResponse> call = service.updateUserData(auth_token, fname, lname, mobile, country, currency, currencyCode, language,
                salutation, billingEmail, birthday, purposeof);
        // The result is only logged: the listener is never called and stored session data is not
        // changed here.
        call.enqueue(new Callback<UserProfileResponse>() {
            @Override
            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    UserProfileResponse profileupdate = response.body();
                    System.out.println("profile" + profileupdate.Message);
                    System.out.println("profile" + profileupdate.Status);
                }
            }

            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable t) {

            }
        });


    }

}
