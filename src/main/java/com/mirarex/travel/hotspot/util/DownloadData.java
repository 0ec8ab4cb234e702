/*
 * Wraps the app's remote calls in one object: most public methods start a Retrofit request on the
 * shared Service. The callback copies the parsed body into static fields of DataController or into
 * the UserSeassion store, then reports to the OnTaskCompleted listener with a short event string
 * such as "login", "MapLocation" or "mZone". Callers pass the listener at construction, start a
 * request, and read DataController once the matching event arrives, so each method's event string
 * is the contract with its screen. Login and sign-up chain requests: userLogin gets a token, saves
 * it and then fetches the profile, and Signup creates the account and then asks for a guest token.
 * get_device_zone is the one path that skips Retrofit, reading a device status page through
 * HttpURLConnection inside an AsyncTask, and RefreshToken is the one method that blocks, executing
 * its call synchronously.
 */
package com.mirarex.travel.hotspot.util;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.mirarex.travel.hotspot.OfflineMode.MyOrderController;
import com.mirarex.travel.hotspot.OfflineMode.MyOrderOffline;
import com.mirarex.travel.hotspot.Responses.MapCategory;
import com.mirarex.travel.hotspot.Responses.ResCard;
import com.mirarex.travel.hotspot.Responses.ResCategory;
import com.mirarex.travel.hotspot.Responses.ResCommonInt;
import com.mirarex.travel.hotspot.Responses.ResFreeVoucherValidation;
import com.mirarex.travel.hotspot.Responses.ResMifi;
import com.mirarex.travel.hotspot.Responses.ResMifiUpgrade;
import com.mirarex.travel.hotspot.Responses.ResNotification;
import com.mirarex.travel.hotspot.Responses.ResNotificationPreference;
import com.mirarex.travel.hotspot.Responses.ResOldRentals;
import com.mirarex.travel.hotspot.Responses.ResOpeningHours;
import com.mirarex.travel.hotspot.Responses.ResOrderHeaderListResult;
import com.mirarex.travel.hotspot.Responses.ResPopularChoice;
import com.mirarex.travel.hotspot.Responses.ResPopularData;
import com.mirarex.travel.hotspot.Responses.ResProduct;
import com.mirarex.travel.hotspot.Responses.ResProductByID;
import com.mirarex.travel.hotspot.Responses.ResProductCategory;
import com.mirarex.travel.hotspot.Responses.ResRentalHistory;
import com.mirarex.travel.hotspot.Responses.ResSalutation;
import com.mirarex.travel.hotspot.Responses.ResSimilarProduct;
import com.mirarex.travel.hotspot.Responses.ResWIFIProducts;
import com.mirarex.travel.hotspot.Responses.ResWeChatVerify;
import com.mirarex.travel.hotspot.Responses.ResWifiProduct;
import com.mirarex.travel.hotspot.Responses.ResWifiReservation;
import com.mirarex.travel.hotspot.Responses.ResWishList;
import com.mirarex.travel.hotspot.api.Api;
import com.mirarex.travel.hotspot.api.ApiClient;
import com.mirarex.travel.hotspot.api.Service;
import com.mirarex.travel.hotspot.model.Category;
import com.mirarex.travel.hotspot.model.CategoryListResult;
import com.mirarex.travel.hotspot.model.Kioskless.GetPromoCodeDetailResponse;
import com.mirarex.travel.hotspot.model.MifiDevice.ResBase;
import com.mirarex.travel.hotspot.model.MifiDevice.ResMifiOrder;
import com.mirarex.travel.hotspot.model.MifiRentalHistroy;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.model.ProductID;
import com.mirarex.travel.hotspot.model.SalutationListData;
import com.mirarex.travel.hotspot.model.SubCategory;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.model.WishListID;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.Login.LoginResponse;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.Login.UserProfileResponse;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.Login.UserResponse;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.comman.CountryResponse;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.token.Token;

import io.realm.RealmResults;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Instances are built through the two-argument constructor, which keeps the caller's context for
 * the Service and the session store; redeemOfflineVoucher also passes this object itself to
 * MyOrderController.with.
 */
public class DownloadData extends Application {
    /**
     * Context given by the caller; used to build the Service and each UserSeassion, including the
     * fresh sessions that getCardDetails, GetFreeSIADataPlan and getActiveWifiProducts create
     * before reading the stored token.
     */
    public Context context;
    String guestToken = null;
    String type = "default";
    /**
     * Session store for users and tokens; the login and token methods write to it, and several
     * request methods read the saved access or refresh token from it.
     */
    UserSeassion userSeassion;
    /**
     * Retrofit API interface, created once in the constructor; each request method builds its call
     * from it.
     */
    public Service service;
    /**
     * Receives every progress event as a string; the callbacks call it without a null check, so a
     * null listener makes the first callback that reports throw a NullPointerException.
     */
    private OnTaskCompleted listener;

    /**
     * Builds the Service from the context before anything else, because every request method
     * depends on it; the session is created from the same context.
     */
    public DownloadData(Context context, OnTaskCompleted listener) {
        this.context = context;
        service = Api.getAPIService(context);
        this.listener = listener;
        userSeassion = new UserSeassion(context);
    }

    public void get_device_zone() {
        // Clears the zone before the fetch starts, so a reader polling DataController during the
        // request sees null rather than the zone from an earlier device; onPostExecute sets it
        // again.
        DataController.mifi_conn_zone = null;
        AsyncTaskRunner runner = new AsyncTaskRunner();
        // execute runs doInBackground on a background thread and then onPostExecute on the UI
        // thread, per the AsyncTask contract; the fixed device URL goes through ApiClient.rewrite
        // first and becomes the task's only argument.
        runner.execute(ApiClient.rewrite("http://192.168.100.1/goform/goform_get_cmd_process?isTest=false&cmd=get_device_zone"));
    }

    public void activate_device() {
        // Reports "mActivate" for any HTTP response, whatever its code, because isSuccessful is
        // not checked; an error response gives a null body, which is why the log line guards
        // against null. A transport failure is only logged and sends no event.
        service.activate_device().enqueue(new Callback<ResMifi>() {
            @Override
            public void onResponse(Call<ResMifi> call, Response<ResMifi> response) {
                ResMifi data = response.body();
                listener.onTaskCompleted("mActivate");
                System.out.println("MIFI" + (data != null ? data.mifi_id : null));
            }

            @Override
            public void onFailure(Call<ResMifi> call, Throwable t) {
                System.out.println("MIFI" + t.getMessage());
            }
        });
    }

    /**
     * Stores whatever body arrives, so an error response, whose body Retrofit leaves null, sets
     * DataController.resMifi to null before "mInfo" fires. Transport failures send no event and
     * leave the earlier value.
     */
    public void get_mifi_info() {
        service.get_mifi_info().enqueue(new Callback<ResMifi>() {
            @Override
            public void onResponse(Call<ResMifi> call, Response<ResMifi> response) {
                DataController.resMifi = response.body();
                listener.onTaskCompleted("mInfo");
                System.out.println("MIFI" + (DataController.resMifi != null ? DataController.resMifi.mifi_id : null));
            }

            @Override
            public void onFailure(Call<ResMifi> call, Throwable t) {
                System.out.println("MIFI" + t.getMessage());
            }
        });
    }

    /**
     * Same request as get_mifi_info, but it keeps the previous resMifi when the body is null and
     * fires "mInfo_fcm" on both response and failure, so the caller always hears back.
     */
    public void get_mifi_info_for_fcm() {
        service.get_mifi_info().enqueue(new Callback<ResMifi>() {
            @Override
            public void onResponse(Call<ResMifi> call, Response<ResMifi> response) {
                if (response.body() != null)
                    DataController.resMifi = response.body();
                listener.onTaskCompleted("mInfo_fcm");
            }

            @Override
            public void onFailure(Call<ResMifi> call, Throwable t) {
                System.out.println("MIFI" + t.getMessage());
                listener.onTaskCompleted("mInfo_fcm");
            }
        });
    }

    /**
     * Only logs the returned id; it stores nothing and sends no listener event.
     */
    public void get_mifi_id() {
        service.get_mifi_id().enqueue(new Callback<ResMifi>() {
            @Override
            public void onResponse(Call<ResMifi> call, Response<ResMifi> response) {
                ResMifi data = response.body();
                System.out.println("MIFI" + (data != null ? data.mifi_id : null));
            }

            @Override
            public void onFailure(Call<ResMifi> call, Throwable t) {
                System.out.println("MIFI" + t.getMessage());
            }
        });
    }

    /**
     * Clears the old order list and installs an empty ResMifiOrder before the request, so until
     * "getUsage" arrives readers see an empty result rather than a previous device's orders.
     */
    public void get_mifi_order(String mac_add) {
        // The list may not exist yet on the first call, hence the null check before clear.
        if (DataController.mifiOrders != null)
            DataController.mifiOrders.clear();

        DataController.resmifiOrder = new ResMifiOrder();

        service.get_mifi_order(mac_add).enqueue(new Callback<ResMifiOrder>() {
            @Override
            public void onResponse(Call<ResMifiOrder> call, Response<ResMifiOrder> response) {
                // Only a successful response updates the fields and fires "getUsage"; an error
                // code or transport failure sends no event and leaves the emptied values in place.
                if (response.isSuccessful()) {
                    // The list and the wrapper come from the same body, so mifiOrders refers to
                    // the list held inside resmifiOrder.
                    DataController.mifiOrders = response.body().mifiOrders;
                    DataController.resmifiOrder = response.body();
                    listener.onTaskCompleted("getUsage");
                }
            }

            @Override
            public void onFailure(Call<ResMifiOrder> call, Throwable t) {
                System.out.println("MIFI" + t.getMessage());
            }
        });
    }

    /**
     * Sends the upgrade request with the MAC id, product, reservation, session and customer ids.
     * The result goes to DataController.MifiUpgradeRes and is reported as "mUpgrade" or
     * "mUpgradeFaild".
     */
    public void mifiUpgrade(String mifiMacID, String productId, String reservationNo, String sessionID, String customerId) {
        // Resets the stored result to an empty object, so a later reader never sees the outcome of
        // an earlier upgrade.
        DataController.MifiUpgradeRes = new ResMifiUpgrade();
        service.UpgradeDataPlan(mifiMacID, productId, reservationNo, sessionID, customerId).enqueue(new Callback<ResMifiUpgrade>() {
            @Override
            public void onResponse(Call<ResMifiUpgrade> call, Response<ResMifiUpgrade> response) {

                // A non-successful HTTP code falls through this check and sends no event at all;
                // only successful responses and transport failures reach the listener.
                if (response.isSuccessful()) {
                    // A body without baseResult cannot be judged, so it counts as failure. The
                    // body is stored only when baseResult exists.
                    if (response.body() != null && response.body().baseResult != null) {
                        DataController.MifiUpgradeRes = response.body();
                        // The outcome comes from the status inside the body, not from the HTTP
                        // code: an HTTP 200 whose baseResult.Status is 500 is stored and then
                        // reported as "mUpgradeFaild".
                        if (response.body().baseResult.Status == 200)
                            listener.onTaskCompleted("mUpgrade");
                        else
                            listener.onTaskCompleted("mUpgradeFaild");
                    } else {
                        listener.onTaskCompleted("mUpgradeFaild");
                    }

                }
            }

            @Override
            public void onFailure(Call<ResMifiUpgrade> call, Throwable t) {
                listener.onTaskCompleted("mUpgradeFaild");
            }
        });

    }

    /**
     * Creates an account with fixed values false and "NA" for the last two userSingup arguments.
     * The listener hears "token_request" only from the getGuestToken call that follows a
     * successful sign-up.
     */
    public void Signup(String email, String password) {
        service.userSingup(email, password, false, "NA").enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    // Status is a string in this response and is compared ignoring case; "200"
                    // continues the chain, "500" only logs the server message, and any other
                    // status or a transport failure sends no event.
                    if (response.body().Status.equalsIgnoreCase("200")) {
                        User user = new User();
                        user.setUser_type("1");
                        user.setUserEmail(email);
                        // Records the new user in the session as type "1" with the given email
                        // before asking for a token.
                        userSeassion.createGuestSession(user);
                        // Requests a token with the same credentials, grant type "password" and
                        // Constant.LIVE_API_VERSION, so the token and the sign-up refer to the
                        // same account.
                        getGuestToken(email, password, "password", Constant.LIVE_API_VERSION);
                    } else if (response.body().Status.equalsIgnoreCase("500")) {
                        System.out.println("Guest" + response.body().Message);
                    }

                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                System.out.println("Login" + t.toString());
            }
        });
    }

    /**
     * Gets a token for the given credentials. On success it writes the user into the session and
     * persists the tokens, then fires "token_request"; error codes and transport failures send no
     * event.
     */
    public void getGuestToken(String userId, String password, String user_type, final String api_version)
    {
        final Token token = new Token();
        service.GetToken(userId, password, user_type).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                if (response.isSuccessful()) {
                    token.access_token = response.body().access_token;
                    token.refresh_token = response.body().refresh_token;
                    token.expires_in = response.body().expires_in;
                    token.token_type = response.body().token_type;
                    // The session user is rebuilt as type "2" with the id and api version, so
                    // after Signup the session holds this user rather than the type "1" one
                    // written just before.
                    User user = new User();
                    user.setUser_type("2");
                    user.setUserEmail(userId);
                    user.setUserApi(api_version);
                    userSeassion.createGuestSession(user);
                    // Only the access and refresh tokens are persisted; expiry and token type stay
                    // on the local Token object.
                    userSeassion.saveToken(response.body().access_token, response.body().refresh_token);
                    listener.onTaskCompleted("token_request");


                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                System.out.println("TokenManager" + t.toString());
            }
        });
    }

    /**
     * Waits for the server's answer, so that the result tells whether the tokens were refreshed;
     * call it off the main thread.
     */
    public boolean RefreshToken(String refresh_token, String grand_type)
    {
        final Token token = new Token();
        // A one-element array lets the anonymous callback record success, since a captured local
        // variable cannot be reassigned from inside it.
        final boolean[] isTokenRefreshed = {false};
        Call<LoginResponse> refreshCall = service.RefreshToken(refresh_token,grand_type);
        Callback<LoginResponse> refreshCallback = new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                if (response.isSuccessful()) {
                    token.access_token = response.body().access_token;
                    token.refresh_token = response.body().refresh_token;
                    token.expires_in = response.body().expires_in;
                    token.token_type = response.body().token_type;
                    userSeassion.saveToken(response.body().access_token, response.body().refresh_token);
                    isTokenRefreshed[0] = true;
                }else {
                    // A non-2xx refresh response also tells the listener "token_request_invalid",
                    // so screens can react to the failed refresh while the method itself returns
                    // false.
                    listener.onTaskCompleted("token_request_invalid");
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                System.out.println("TokenManager" + t.toString());
            }
        };
        try {
            // execute blocks until the server answers, and its response is handed straight to the
            // same callback used for asynchronous calls, so both paths share one handling routine.
            refreshCallback.onResponse(refreshCall, refreshCall.execute());
        } catch (IOException e) {
            // An IOException from execute, such as a timeout, is routed to onFailure, which only
            // logs; the flag stays false.
            refreshCallback.onFailure(refreshCall, e);
        }

        // The result is the flag set by the callback: true only after a successful response whose
        // tokens were saved.
        if(isTokenRefreshed[0])
            return true;
        else
            return false;
    }

    /**
     * Asynchronous form of RefreshToken: "token_request" after the new tokens are saved,
     * "token_request_invalid" for a non-2xx response, and no event on transport failure.
     */
    public void getRefreshToken(String refresh_token, String grand_type)
    {
        final Token token = new Token();
        service.RefreshToken(refresh_token,grand_type).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                if (response.isSuccessful()) {
                    token.access_token = response.body().access_token;
                    token.refresh_token = response.body().refresh_token;
                    token.expires_in = response.body().expires_in;
                    token.token_type = response.body().token_type;
                    userSeassion.saveToken(response.body().access_token, response.body().refresh_token);
                    listener.onTaskCompleted("token_request");
                }else {
                    listener.onTaskCompleted("token_request_invalid");
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                System.out.println("TokenManager" + t.toString());
            }
        });
    }
    /**
     * Registers the device's FCM token and OS name with the server, authorising with the access
     * token stored in the session rather than one passed in.
     */
    public void postMifiCustomerFcmToken(String fcmToken, String deviceOs)
    {

        // The header is "bearer " followed by the session's stored token, the same format the
        // other bearer calls use.
        String userToken = "bearer " + userSeassion.getoldToken();
        service.PostMifiCustomerFcmToken(userToken,fcmToken, deviceOs).enqueue(new Callback<ResBase>() {
            @Override
            public void onResponse(Call<ResBase> call, Response<ResBase> response) {
                if (response.isSuccessful()) {
                    // Only a successful response fires "updateFcmToken"; error codes and failures
                    // send nothing.
                    listener.onTaskCompleted("updateFcmToken");
                }
            }

            @Override
            public void onFailure(Call<ResBase> call, Throwable t) {
                System.out.println("postMifiCustomerFcmToken" + t.toString());
            }
        });
    }

    /**
     * Inner, non-static task, so onPostExecute can reach the enclosing listener; it takes URL
     * strings, reports no progress and yields the page body or null.
     */
    public class AsyncTaskRunner extends AsyncTask<String, Void, String> {

        /**
         * Read and connect timeouts in milliseconds; 1000 each means an unreachable device gives
         * up within about a second per step, and the task returns null.
         */
        public static final int READ_TIMEOUT = 1000;
        public static final int CONNECTION_TIMEOUT = 1000;
        public static final String REQUEST_METHOD = "GET";

        /**
         * Holds the current line while the loop reads; it is a field only because the loop assigns
         * it.
         */
        String inputLine;

        @Override
        protected String doInBackground(String... URLS) {
            // Only the first URL is used; further arguments to execute are ignored.
            String stringUrl = URLS[0];
            String result = null;
            HttpURLConnection connection = null;
            BufferedReader reader = null;
            try {
                //Create a URL object holding our url
                URL myUrl = new URL(stringUrl);
                //Create a connection
                connection = (HttpURLConnection)
                        myUrl.openConnection();
                //Set methods and timeouts
                connection.setRequestMethod(REQUEST_METHOD);
                connection.setReadTimeout(READ_TIMEOUT);
                connection.setConnectTimeout(CONNECTION_TIMEOUT);
                //Connect to our url
                connection.connect();
                //Create a new InputStreamReader
                InputStreamReader streamReader = new
                        InputStreamReader(connection.getInputStream());
                //Create a new buffered reader and String Builder
                reader = new BufferedReader(streamReader);
                // Lines are joined without separators, so line breaks are dropped; the JSON parser
                // later does not need them.
                StringBuilder stringBuilder = new StringBuilder();
                //Check if the line we are reading is not null
                while ((inputLine = reader.readLine()) != null) {
                    stringBuilder.append(inputLine);
                }
                //Close our InputStream and Buffered reader
                reader.close();
                streamReader.close();
                //Set our result equal to our stringBuilder
                result = stringBuilder.toString();

                // A body without the substring "zone" is treated as no answer: result becomes null
                // and onPostExecute records a null zone.
                if (result.contains("zone")) {
                    System.out.println("started----" + result);
                } else {
                    result = null;
                    System.out.println("started----" + result);
                }


            } catch (IOException e) {
                // Any IOException, including a timeout or a refused connection, also produces
                // null, so callers cannot tell a missing device from a bad reply.
                e.printStackTrace();
                result = null;
            } finally {
                // Closing again in finally covers the paths where an exception skipped the earlier
                // close calls.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // disconnect releases the connection on every path, including after an exception.
                if (connection != null)
                    connection.disconnect();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                if (result != null) {
                    // Example: a body of {"zone":"abc"} sets mifi_conn_zone to "abc"; if the
                    // substring appears but the key is absent, optString returns an empty string
                    // instead.
                    JSONObject jsonObject = new JSONObject(result);
                    // The ResMifi object only carries the zone for this copy; it is not stored
                    // anywhere.
                    ResMifi resMifi = new ResMifi();
                    resMifi.zone = jsonObject.optString("zone");
                    DataController.mifi_conn_zone = resMifi.zone;
                    listener.onTaskCompleted("mZone");
                } else {
                    DataController.mifi_conn_zone = null;
                    listener.onTaskCompleted("mZone");
                }

            } catch (JSONException e) {
                // On a parse error the zone keeps the null set by get_device_zone, and the event
                // still fires.
                listener.onTaskCompleted("mZone");
                e.printStackTrace();
            }
            System.out.println("started----" + result);

        }
    }


    /**
     * Gets a token and opens a login session tagged "hs" holding the email, access token, expiry
     * and type. "token_request" fires on success; error codes and failures send nothing.
     */
    public void getUserToken(String userId, String password, String user_type) {
        final Token token = new Token();

        service.GetToken(userId, password, user_type).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    token.access_token = response.body().access_token;
                    token.refresh_token = response.body().refresh_token;
                    token.expires_in = response.body().expires_in;
                    token.token_type = response.body().token_type;
                    User user = new User();
                    user.setUserEmail(userId);
                    user.setAccess_token(response.body().access_token);
                    user.setExpires_in(response.body().expires_in);
                    user.setToken_type(response.body().token_type);
                    userSeassion.createLoginSession(user, "hs");
                    userSeassion.saveToken(response.body().access_token, response.body().refresh_token);
                    listener.onTaskCompleted("token_request");
                }

            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                System.out.println("TokenManager" + t.toString());
            }
        });
    }

    /**
     * Logs a user in as type "1". The token is saved first, and only then is the profile fetched,
     * so the final "login" or "login_faield" event comes from getUserDetailsAfterLogin.
     */
    public void userLogin(String email, String password, String user_type) {
        final Token token = new Token();
        service.GetToken(email, password, user_type).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    token.access_token = response.body().access_token;
                    token.refresh_token = response.body().refresh_token;
                    token.expires_in = response.body().expires_in;
                    token.token_type = response.body().token_type;
                    User user = new User();
                    user.setUser_type("1");
                    user.setUserEmail(email);
                    userSeassion.createLoginSession(user, "hs");
                    userSeassion.saveToken(response.body().access_token, response.body().refresh_token);
                    // The profile request uses the fresh access token with the "bearer " prefix,
                    // so it does not depend on reading the session back.
                    getUserDetailsAfterLogin("bearer " + response.body().access_token);
                }else {
                    // A non-2xx token response, such as wrong credentials, fires "login_faield"; a
                    // transport failure only logs.
                    listener.onTaskCompleted("login_faield");
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                System.out.println("TokenManager" + t.toString());
            }
        });
    }


    /**
     * Copies the server profile into a new User and hands it to the session. The salutation name
     * is looked up in DataController.SalutationList, which GetSalutationList fills. If that list
     * has not loaded, or no id matches, the salutation name stays unset. The lookup stops at the
     * first match.
     */
    public void getUserDetailsAfterLogin(String token) {
        service.getUserDetails(token).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                // Any non-2xx response and any transport failure both end in "login_faield", so
                // the login screen gets an answer on every path.
                if (response.isSuccessful()) {

                    User user = new User();
                    user.setUserId(response.body().id);
                    user.setUserName(response.body().name);
                    user.setUserLName(response.body().lastName);
                    user.setUserMobile(response.body().mobile);
                    user.setUserCountry(response.body().countryName);
                    user.setUserCurrency(response.body().currencyName);
                    user.setUserCountryId(response.body().countryId);
                    user.setUserCurrencyId(response.body().currencyId);
                    user.setUserSaluationId(response.body().salutationId);
                    user.setUserLanguage(response.body().languageName);
                    user.setUserLanguageId(response.body().languageId);
                    user.setProfile_image(response.body().ProfileImage);
                    user.setUserBillingEmail(response.body().billingEmail);
                    user.setUserCountryCode(response.body().MobileCountryCode);
                    user.setUserBirthDay(response.body().birthDate);
                    user.setUserPurposeOfVisit(response.body().purposeOfVisit);

                    if (response.body().salutationId != null && DataController.SalutationList != null && DataController.SalutationList.size() > 0) {
                        for (SalutationListData dt : DataController.SalutationList) {
                            if (dt.id.equals(response.body().salutationId)) {
                                user.setUserSaluation(dt.name);
                                break;
                            }
                        }
                    }


                    userSeassion.getUserDetailsFromApi(user);
                    // "login" fires only after the session holds the full profile, so screens that
                    // react to it can read user details straight away.
                    listener.onTaskCompleted("login");
                }else {
                    listener.onTaskCompleted("login_faield");
                }


            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                listener.onTaskCompleted("login_faield");
            }
        });
    }

    /**
     * Loads the profile after a Facebook login, filling gaps from the values the caller got from
     * Facebook. It ends in "login" or "login_faield" like the e-mail login.
     */
    public void getUserDetailsAfterFbLogin(String token,String fname,String lname,String email) {
        service.getUserDetails(token).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (response.isSuccessful()) {

                    User user = new User();
                    // When the server already has both a name and an e-mail, only the names are
                    // taken from it; otherwise the e-mail is copied too and the profile is pushed
                    // back to the server.
                    if (!response.body().name.equals("") && !response.body().email.equals("")) {
                        user.setUserName(response.body().name);
                        user.setUserLName(response.body().lastName);
                        // If the server's last name is empty, the Facebook last name fills it;
                        // example: server "" and argument "B" gives "B".
                        if (response.body().lastName.equals(""))
                            user.setUserLName(lname);
                    } else {
                        user.setUserName(response.body().name);
                        user.setUserLName(response.body().lastName);
                        if (response.body().lastName.equals(""))
                            user.setUserLName(lname);
                        user.setUserEmail(response.body().email);
                        // Positionally the arguments fill sessionID, fname, mname with lname, an
                        // empty lname, a fixed id string for country, empty mobile, code and birth
                        // date, the Facebook e-mail, and empty salutation, purpose and language.
                        PostCustomerForFBNewUserProfile(token, fname, lname,"", "7e8d05db-65cd-4e60-bc6e-b5852f92", "", "", "",email,"","","");
                    }
                    user.setUserId(response.body().id);
                    user.setUserMobile(response.body().mobile);
                    user.setUserCountry(response.body().countryName);
                    user.setUserCurrency(response.body().currencyName);
                    user.setUserCountryId(response.body().countryId);
                    user.setUserCurrencyId(response.body().currencyId);
                    user.setUserSaluationId(response.body().salutationId);
                    user.setUserLanguage(response.body().languageName);
                    user.setUserLanguageId(response.body().languageId);
                    user.setProfile_image(response.body().ProfileImage);
                    user.setUserBillingEmail(response.body().billingEmail);
                    user.setUserCountryCode(response.body().MobileCountryCode);
                    user.setUserBirthDay(response.body().birthDate);

                    user.setUserPurposeOfVisit(response.body().purposeOfVisit);

                    // The salutation name comes from DataController.SalutationList, so
                    // GetSalutationList must have finished for it to be set.
                    if (response.body().salutationId != null && DataController.SalutationList != null && DataController.SalutationList.size() > 0) {
                        for (SalutationListData dt : DataController.SalutationList) {
                            if (dt.id.equals(response.body().salutationId)) {
                                user.setUserSaluation(dt.name);
                                break;
                            }
                        }
                    }

                    userSeassion.getUserDetailsFromApi(user);
                    listener.onTaskCompleted("login");
                }else {
                    listener.onTaskCompleted("login_faield");
                }


            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                listener.onTaskCompleted("login_faield");
            }
        });
    }

    /**
     * Loads the profile after a WeChat login. The first name always comes from the caller, and the
     * profile is always pushed back through PostCustomerForFBNewUserProfile.
     */
    public void getUserDetailsAfterWeChatLogin(final String token, final String fname, final String lname, final String email) {
            service.getUserDetails(token).enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.isSuccessful()) {

                        User user = new User();
                        user.setUserName(fname);
                        user.setUserLName(response.body().lastName);

                        // Falls back to the WeChat last name when the server has none, as in the
                        // Facebook flow.
                        if (response.body().lastName.equals(""))
                            user.setUserLName(lname);

                        user.setUserEmail(response.body().email);
                        // Sent on every successful profile load, with the same positional mapping
                        // as in the Facebook flow: lname fills mname and a fixed id string fills
                        // country.
                        PostCustomerForFBNewUserProfile(token, fname, lname,"", "7e8d05db-65cd-4e60-bc6e-b5852f92", "", "", "",email,"","","");

                        user.setUserId(response.body().id);
                        user.setUserMobile(response.body().mobile);
                        user.setUserCountry(response.body().countryName);
                        user.setUserCurrency(response.body().currencyName);
                        user.setUserCountryId(response.body().countryId);
                        user.setUserCurrencyId(response.body().currencyId);
                        user.setUserSaluationId(response.body().salutationId);
                        user.setUserLanguage(response.body().languageName);
                        user.setUserLanguageId(response.body().languageId);
                        user.setProfile_image(response.body().ProfileImage);
                        user.setUserBillingEmail(response.body().billingEmail);
                        user.setUserCountryCode(response.body().MobileCountryCode);
                        user.setUserBirthDay(response.body().birthDate);
                        user.setUserPurposeOfVisit(response.body().purposeOfVisit);

                        if (response.body().salutationId != null && DataController.SalutationList != null && DataController.SalutationList.size() > 0) {
                            for (SalutationListData dt : DataController.SalutationList) {
                                if (dt.id.equals(response.body().salutationId)) {
                                    user.setUserSaluation(dt.name);
                                    break;
                                }
                            }
                        }

                        userSeassion.getUserDetailsFromApi(user);
                        listener.onTaskCompleted("login");
                    }else {
                        listener.onTaskCompleted("login_faield");
                    }


                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    listener.onTaskCompleted("login_faield");
                }
            });
    }

    /**
     * Pushes profile fields to the server with sessionID as the auth value. The result is only
     * logged; no event is sent, and a failure is silent.
     */
    public void PostCustomerForFBNewUserProfile(String sessionID, String fname, String mname, String lname, String country
            , String mobile, String mobile_code, String dob, String email, String salutationId,String purposeOfVisitId,String languageId) {
        service.updateUserData(sessionID, fname, mname, lname, country, mobile, mobile_code, dob, email,salutationId,purposeOfVisitId,languageId).enqueue(new Callback<UserProfileResponse>() {
            @Override
            public void onResponse(Call<UserProfileResponse> call, Response<UserProfileResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    System.out.println("profile" + response.body().Message);
                    System.out.println("profile" + response.body().Status);
                }

            }

            @Override
            public void onFailure(Call<UserProfileResponse> call, Throwable t) {
            }
        });
    }


    /**
     * Prefixes the raw token with "bearer " here, unlike getProductListData, which expects the
     * caller to pass the full header. No event is sent; readers must poll productCategories.
     */
    public void getProductMainCategoryList(String token){
        service.GetProductMainCategoryList("bearer "+token).enqueue(new Callback<ResProductCategory>() {
            @Override
            public void onResponse(Call<ResProductCategory> call, Response<ResProductCategory> response) {

                if (response.isSuccessful()) {
                    DataController.productCategories = response.body().productCategories;
                }
            }

            @Override
            public void onFailure(Call<ResProductCategory> call, Throwable t) {
                System.out.println("Login" + t.toString());
            }
        });
    }

    /**
     * Pages through a main category's products. The first page replaces the list and fires
     * "product_list"; later pages append and fire "product_list_rest".
     */
    public void getProductListData(String token,String mainCatId,String pageIndex,String pageSize,String sortType, boolean isFirstTime){
        service.GetProductListData(token,mainCatId,pageIndex,pageSize,sortType).enqueue(new Callback<ResProduct>() {
            @Override
            public void onResponse(Call<ResProduct> call, Response<ResProduct> response) {

                if (response.isSuccessful()) {
                    if(isFirstTime) {
                        DataController.productsCategory = response.body().productArrayList;
                        listener.onTaskCompleted("product_list");
                    }
                    else {
                        // Appending needs a list from an earlier first-page call; example: with
                        // page size 10, the first call leaves 10 items and the next leaves 20.
                        DataController.productsCategory.addAll(response.body().productArrayList);
                        listener.onTaskCompleted("product_list_rest");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResProduct> call, Throwable t) {
                System.out.println("Login" + t.toString());
            }
        });
    }

    /**
     * Same paging as getProductListData, but keyed by language instead of a token.
     */
    public void GetProductByMainCat(String languageId, String mainCategoryId, String pageIndex, String pageSize, String sort,final boolean isFirstTime){
        service.GetProductByMainCategoryId(languageId,mainCategoryId,pageIndex,pageSize,sort).enqueue(new Callback<ResProduct>() {
            @Override
            public void onResponse(Call<ResProduct> call, Response<ResProduct> response) {
                if (response.isSuccessful()) {
                    if(isFirstTime) {
                        DataController.productsCategory = response.body().productArrayList;
                        listener.onTaskCompleted("product_list");
                    }
                    else {
                        DataController.productsCategory.addAll(response.body().productArrayList);
                        listener.onTaskCompleted("product_list_rest");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResProduct> call, Throwable t) {
                System.out.println("Login" + t.toString());
            }
        });
    }


    public void getCategoryListResult(String bearer,String languageId){
        service.GetProductMainAndSubCategoryList(bearer,languageId).enqueue(new Callback<ResCategory>() {
            @Override
            public void onResponse(Call<ResCategory> call, Response<ResCategory> response) {

                // An error response keeps the previous list, yet "MapCategory" still fires for any
                // HTTP response, so listeners may read stale or null data.
                if (response.isSuccessful()) {
                    DataController.categoryListResultArrayList = response.body().categoryListResults;
                }
                listener.onTaskCompleted("MapCategory");
            }

            @Override
            public void onFailure(Call<ResCategory> call, Throwable t) {
                System.out.println("Login" + t.toString());
            }
        });
    }

    /**
     * Refetches the main and sub categories. For each main category whose id matches a fixed id,
     * it copies the display name and rebuilds one DataController subcategory list. "cat_change"
     * fires for any HTTP response.
     */
    public void getCategoryListResultForRefresh(String bearer,String languageId){
        service.GetProductMainAndSubCategoryList(bearer,languageId).enqueue(new Callback<ResCategory>() {
            @Override
            public void onResponse(Call<ResCategory> call, Response<ResCategory> response) {
                if (response.isSuccessful()) {
                    DataController.categoryListResultArrayList = response.body().categoryListResults;

                    for(CategoryListResult resultCategory : DataController.categoryListResultArrayList)
                    {
                        // Main categories with ids not listed below are skipped; only these fixed
                        // ids fill DataController fields.
                        switch (resultCategory.MainCategoryId)
                        {
                            // First fixed id: the name goes to mwelcome_gifts and the children to
                            // welcome_gifts.
                            case "59bad58c-89d5-465d-bcf3-7540bcce":
                                DataController.mwelcome_gifts = resultCategory.MainCategoryName;
                                // Each list is cleared before refilling, so repeated refreshes do
                                // not pile up duplicate entries.
                                DataController.welcome_gifts.clear();
                                ArrayList<Category> categoryArrayWelcome = resultCategory.categoryArrayList;
                                for (int i=0;i<categoryArrayWelcome.size();i++)
                                {
                                    Category category = categoryArrayWelcome.get(i);
                                    // Each child becomes a SubCategory carrying its id, name
                                    // twice, image URL, false, and the parent's id, so every entry
                                    // records which main category it came from.
                                    SubCategory categoryModel = new SubCategory(category.Id,category.Name,category.Name, category.ImageUrl,false,resultCategory.MainCategoryId);
                                    DataController.welcome_gifts.add(categoryModel);
                                }
                                break;
                            // Second fixed id: the name goes to mattractions and the children to
                            // attractions, built the same way.
                            case "52890555-b4ec-4836-8dd7-3ad8ed13":
                                DataController.mattractions = resultCategory.MainCategoryName;
                                DataController.attractions.clear();
                                ArrayList<Category> categoryArrayAttraction = resultCategory.categoryArrayList;
                                for (int i=0;i<categoryArrayAttraction.size();i++)
                                {
                                    Category category = categoryArrayAttraction.get(i);
                                    SubCategory categoryModel = new SubCategory(category.Id,category.Name,category.Name, category.ImageUrl,false,resultCategory.MainCategoryId);
                                    DataController.attractions.add(categoryModel);
                                }
                                break;
                            // Third fixed id: the name goes to mexperiences and the children to
                            // localExperiences.
                            case "94bb7b56-6ec8-4152-a5a4-2b35b1fe":
                                DataController.mexperiences = resultCategory.MainCategoryName;
                                DataController.localExperiences.clear();
                                ArrayList<Category> categoryArraySubExperiences = resultCategory.categoryArrayList;
                                for (int i=0;i<categoryArraySubExperiences.size();i++)
                                {
                                    Category category = categoryArraySubExperiences.get(i);
                                    SubCategory categoryModel = new SubCategory(category.Id,category.Name,category.Name, category.ImageUrl,false,resultCategory.MainCategoryId);
                                    DataController.localExperiences.add(categoryModel);
                                }
                                break;
                            // Fourth fixed id: the name goes to meat and the children to
                            // subCategories_where_toeat.
                            case "c8bcea64-5d05-4e23-a24b-3ad43df7":
                                DataController.meat = resultCategory.MainCategoryName;
                                DataController.subCategories_where_toeat.clear();
                                ArrayList<Category> categoriesFoodToEat = resultCategory.categoryArrayList;
                                for (int i=0;i<categoriesFoodToEat.size();i++)
                                {
                                    Category category = categoriesFoodToEat.get(i);
                                    SubCategory categoryModel = new SubCategory(category.Id,category.Name,category.Name, category.ImageUrl,false,resultCategory.MainCategoryId);
                                    DataController.subCategories_where_toeat.add(categoryModel);
                                }
                                break;
                            // Fifth fixed id: the name goes to mNeighbourhoodsName and the
                            // children to subCategories_neighbours.
                            case "a9274b0a-991d-49b5-ac34-4b54af61":
                                DataController.mNeighbourhoodsName = resultCategory.MainCategoryName;
                                DataController.subCategories_neighbours.clear();
                                ArrayList<Category> categoryArrayList = resultCategory.categoryArrayList;
                                for (int i=0;i<categoryArrayList.size();i++)
                                {
                                    Category category = categoryArrayList.get(i);
                                    SubCategory categoryModel = new SubCategory(category.Id,category.Name,category.Name, category.ImageUrl,false,resultCategory.MainCategoryId);
                                    DataController.subCategories_neighbours.add(categoryModel);
                                }
                                break;
                            // Sixth fixed id: the name goes to minsider and the children to
                            // subCategories_travellers.
                            case "a3321f24-8831-4ce3-a6e3-a64ffd17":
                                DataController.minsider = resultCategory.MainCategoryName;
                                DataController.subCategories_travellers.clear();
                                ArrayList<Category> categoryArrayListTravellers = resultCategory.categoryArrayList;
                                for (int i=0;i<categoryArrayListTravellers.size();i++)
                                {
                                    Category category = categoryArrayListTravellers.get(i);
                                    SubCategory categoryModel = new SubCategory(category.Id,category.Name,category.Name, category.ImageUrl,false,resultCategory.MainCategoryId);
                                    DataController.subCategories_travellers.add(categoryModel);
                                }
                                break;
                            // Seventh fixed id: the name goes to mshop and the children to
                            // subCategories_where_toshop.
                            case "cb8d6436-428f-4bc7-9d6a-dbe4708e":
                                DataController.mshop = resultCategory.MainCategoryName;
                                DataController.subCategories_where_toshop.clear();
                                ArrayList<Category> categoryArrayShop = resultCategory.categoryArrayList;
                                for (int i=0;i<categoryArrayShop.size();i++)
                                {
                                    Category category = categoryArrayShop.get(i);
                                    SubCategory categoryModel = new SubCategory(category.Id,category.Name,category.Name, category.ImageUrl,false,resultCategory.MainCategoryId);
                                    DataController.subCategories_where_toshop.add(categoryModel);
                                }
                                break;


                        }

                    }
                }
                // Fires after the loop, so every matching list is rebuilt before listeners read
                // them.
                listener.onTaskCompleted("cat_change");
            }

            @Override
            public void onFailure(Call<ResCategory> call, Throwable t) {
                System.out.println("Login" + t.toString());
            }
        });
    }


    /**
     * Loads map pins near the user for one product type and currency; "MapLocation" fires only on
     * success.
     */
    public void getMapLocations(String token,String productType,String userLatitude,String userLongitude,String currency){
        service.GetMapCategoryList(token,productType,userLatitude,userLongitude,currency).enqueue(new Callback<MapCategory>() {
            @Override
            public void onResponse(Call<MapCategory> call, Response<MapCategory> response) {

                if (response.isSuccessful()) {
                    DataController.mapCategoryList = response.body().mapCcategoryListResults;
                    listener.onTaskCompleted("MapLocation");
                }
            }

            @Override
            public void onFailure(Call<MapCategory> call, Throwable t) {
                System.out.println("MAPCALL-Map Category Fails Response" + t.toString());
            }
        });
    }


    /**
     * Filtered map query. On success both lists are replaced: categories from
     * mapCcategoryListResults and nearest products from NearestProducts, then "MapLocation" fires.
     */
    public void getMapLocationsByCat(String token, String productType, String userLatitude, String userLongitude, String currency,
                                     String mainCatId, String subCatId, String priceFrom, String priceTo, String sortType) {
        service.GetMapDataByCategory(token, productType, userLatitude, userLongitude, currency, mainCatId, subCatId, priceFrom, priceTo, sortType).enqueue(new Callback<MapCategory>() {
            @Override
            public void onResponse(Call<MapCategory> call, Response<MapCategory> response) {

                if (response.isSuccessful()) {
                    DataController.mapDefaultLocationList = new ArrayList<>();
                    DataController.mapCategoryList = new ArrayList<>();
                    DataController.mapCategoryList = response.body().mapCcategoryListResults;
                    DataController.mapDefaultLocationList = response.body().NearestProducts;
                    listener.onTaskCompleted("MapLocation");
                }
            }

            @Override
            public void onFailure(Call<MapCategory> call, Throwable t) {
                System.out.println("MAPCALL-Map Category Fails Response" + t.toString());
            }
        });
    }

    /**
     * Same query as getMapLocationsByCat; request_Type is not sent to the server and only decides
     * which list is kept and which event fires.
     */
    public void getOtherMapLocationsByCat(String token, String productType, String userLatitude, String userLongitude, String currency,
                                          String mainCatId, String subCatId, String priceFrom, String request_Type,String priceTo, String sortType) {
        service.GetMapDataByCategory(token, productType, userLatitude, userLongitude, currency, mainCatId, subCatId, priceFrom, priceTo, sortType).enqueue(new Callback<MapCategory>() {
            @Override
            public void onResponse(Call<MapCategory> call, Response<MapCategory> response) {

                if (response.isSuccessful()) {

                    // "all" keeps only the nearest products and empties the categories, firing
                    // "MapInitLocationRest"; any other value, such as "cat", keeps the categories,
                    // empties the nearest list and fires "MapLocationRest".
                    if (request_Type.equals("all")) {
                        DataController.mapCategoryList = new ArrayList<>();
                        DataController.mapDefaultLocationList = new ArrayList<>();
                        DataController.mapDefaultLocationList = response.body().NearestProducts;
                        listener.onTaskCompleted("MapInitLocationRest");
                    } else {
                        DataController.mapCategoryList = new ArrayList<>();
                        DataController.mapDefaultLocationList = new ArrayList<>();
                        DataController.mapCategoryList = response.body().mapCcategoryListResults;
                        listener.onTaskCompleted("MapLocationRest");
                    }
                }
            }

            @Override
            public void onFailure(Call<MapCategory> call, Throwable t) {
                System.out.println("MAPCALL-Map Category Fails Response" + t.toString());
            }
        });
    }


    /**
     * Loads the user's orders by e-mail; "getmy_order" fires only on success.
     */
    public void getMyOrders(String userToken,String userEmail){
        service.GetOrdersbyUserEmail(userToken,userEmail).enqueue(new Callback<ResOrderHeaderListResult>() {
            @Override
            public void onResponse(Call<ResOrderHeaderListResult> call, Response<ResOrderHeaderListResult> response) {

                if (response.isSuccessful()) {
                    DataController.myorderslist = response.body().postOrders;
                    listener.onTaskCompleted("getmy_order");
                }
            }

            @Override
            public void onFailure(Call<ResOrderHeaderListResult> call, Throwable t) {
                System.out.println("Map Category Fails Response" + t.toString());
            }
        });
    }

    /**
     * Fetches exchange rates against SGD and stores the rate for newCurrency in the session; no
     * listener event is sent.
     */
    public void getCurrencyRates(String newCurrency)
    {
        String defaultCurrency = "SGD";
        // Example: newCurrency "USD" gives the symbol list "SGD,USD".
        String currencyType = defaultCurrency.concat(",").concat(newCurrency);
        service.getExchangeRate(defaultCurrency, currencyType).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The raw body is parsed by hand, so the rate can be read by a key that is
                        // known only at run time.
                        String jsonString  = new String(response.body().bytes());
                        JSONObject jsonObject = new JSONObject(jsonString);
                        // A body without a "rates" object throws JSONException, which is caught
                        // and logged, so nothing is saved.
                        JSONObject object = jsonObject.getJSONObject("rates");
                        // optString returns an empty string when the currency is missing from the
                        // rates, and that empty string is what gets saved.
                        userSeassion.setUserCurrencyExchange(object.optString(newCurrency));
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println("Currency--"+ t.getMessage());
            }
        });
    }


    public void getPopularChoiceData(String userToken,String languageId){
        service.GetPopularChoiceList(userToken,languageId).enqueue(new Callback<ResPopularChoice>() {
            @Override
            public void onResponse(Call<ResPopularChoice> call, Response<ResPopularChoice> response) {

                // A 401 sends only "auth_expire"; every other response code sends "PopularChoice",
                // with the list replaced only on success. Transport failures send nothing.
                if(response.code() == 401)
                    listener.onTaskCompleted("auth_expire");
                else {
                    if (response.isSuccessful()) {
                        DataController.popularChoiceArrayList = response.body().popularChoiceData;
                    }
                    listener.onTaskCompleted("PopularChoice");
                }
            }

            @Override
            public void onFailure(Call<ResPopularChoice> call, Throwable t) {
                System.out.println("popularChoiceData" + t.toString());
            }
        });
    }

    /**
     * Used as a token check; the country list goes to DataController.countries. A successful
     * response gives "auth_token_success" and 401 gives "auth_expire". Other codes and transport failures
     * send nothing.
     */
    public void getCountryList(String token){
        service.getCountryList(token).enqueue(new Callback<CountryResponse>() {
            @Override
            public void onResponse(Call<CountryResponse> call, Response<CountryResponse> response) {
                if (response.isSuccessful()) {
                    DataController.countries = response.body().countryListData;
                    listener.onTaskCompleted("auth_token_success");
                }else if (response.code() == 401){
                    listener.onTaskCompleted("auth_expire");
                }
            }

            @Override
            public void onFailure(Call<CountryResponse> call, Throwable t) {
                System.out.println("profile" + t.toString());
            }
        });
    }

    /**
     * Refreshes the session's profile with the same field copy and salutation lookup as the login
     * flow, but reports "profile" and only on success.
     */
    public void getUserDetails(String token) {
        service.getUserDetails(token).enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (response.isSuccessful()) {
                    User user = new User();
                    user.setUserId(response.body().id);
                    user.setUserName(response.body().name);
                    user.setUserLName(response.body().lastName);
                    user.setUserMobile(response.body().mobile);
                    user.setUserCountry(response.body().countryName);
                    user.setUserCurrency(response.body().currencyName);
                    user.setUserCountryId(response.body().countryId);
                    user.setUserCurrencyId(response.body().currencyId);
                    user.setUserSaluationId(response.body().salutationId);
                    user.setUserLanguage(response.body().languageName);
                    user.setUserLanguageId(response.body().languageId);
                    user.setProfile_image(response.body().ProfileImage);
                    user.setUserBillingEmail(response.body().billingEmail);
                    user.setUserCountryCode(response.body().MobileCountryCode);
                    user.setUserBirthDay(response.body().birthDate);
                    user.setUserPurposeOfVisit(response.body().purposeOfVisit);

                    if (response.body().salutationId != null && DataController.SalutationList != null && DataController.SalutationList.size() > 0) {
                        for (SalutationListData dt : DataController.SalutationList) {
                            if (dt.id.equals(response.body().salutationId)) {
                                user.setUserSaluation(dt.name);
                                break;
                            }
                        }
                    }

                    userSeassion.getUserDetailsFromApi(user);
                    listener.onTaskCompleted("profile");
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                System.out.println("data retrieve failed");
            }
        });
    }

    /**
     * Loads popular activities; "PopularActivities" fires for any HTTP response, and the list
     * changes only on success.
     */
    public void getPopularActivities(String userToken,String languageId){
        service.GetPopularActivities(userToken,languageId).enqueue(new Callback<ResPopularData>() {
            @Override
            public void onResponse(Call<ResPopularData> call, Response<ResPopularData> response) {

                if (response.isSuccessful()) {
                    DataController.popularActivitiesArrayList = response.body().popularData;
                }
                listener.onTaskCompleted("PopularActivities");
            }

            @Override
            public void onFailure(Call<ResPopularData> call, Throwable t) {
                System.out.println("Login" + t.toString());
            }
        });
    }
    /**
     * Loads popular areas into popularArearsArrayList; "PopularAreas" fires for any HTTP response.
     */
    public void getPopularArears(String userToken,String languageId){
        service.GetPopularAreas(userToken,languageId).enqueue(new Callback<ResPopularData>() {
            @Override
            public void onResponse(Call<ResPopularData> call, Response<ResPopularData> response) {

                if (response.isSuccessful()) {
                    DataController.popularArearsArrayList = response.body().popularData;
                }
                listener.onTaskCompleted("PopularAreas");
            }

            @Override
            public void onFailure(Call<ResPopularData> call, Throwable t) {
                System.out.println("Login" + t.toString());
            }
        });
    }

    /**
     * The service takes productId before languageId, the reverse of this method's parameter order.
     */
    public void getYouMayAlsoLikeResult(String userToken, final String languageId, final String productId) {
        service.getSimilarProduct(userToken,productId,languageId).enqueue(new Callback<ResSimilarProduct>() {
            @Override
            public void onResponse(Call<ResSimilarProduct> call, Response<ResSimilarProduct> response) {
                if (response.isSuccessful()) {
                    DataController.youMayAlsoLikeArrayList = response.body().similarProductList;
                }
                listener.onTaskCompleted("similarProducts");
            }

            @Override
            public void onFailure(Call<ResSimilarProduct> call, Throwable t) {
                System.out.println("resError" + t.toString());
            }
        });
    }

    /**
     * Adds a product to the wish list or removes it, as isInWishlist says. "update_wish_list"
     * fires for any HTTP response, whatever its code, and the body is not read.
     */
    public void saveWishList(String userToken, String customerId, String productId,boolean isInWishlist) {
        service.updateWishList(userToken,customerId,productId,isInWishlist).enqueue(new Callback<ResWishList>() {
            @Override
            public void onResponse(Call<ResWishList> call, Response<ResWishList> response) {
                if (response.isSuccessful()) {

                }
                listener.onTaskCompleted("update_wish_list");
            }

            @Override
            public void onFailure(Call<ResWishList> call, Throwable t) {
                System.out.println("resError" + t.toString());
            }
        });
    }

    public void getWishList(String userToken) {
        service.getWishList(userToken).enqueue(new Callback<ArrayList<WishListID>>() {
            @Override
            public void onResponse(Call<ArrayList<WishListID>> call, Response<ArrayList<WishListID>> response) {
                if (response.isSuccessful()) {
                    // Clears the old list in place before swapping in the new one, so any other
                    // reference to the old list also sees it empty.
                    DataController.WishListDataList.clear();
                    DataController.WishListDataList = response.body();
                }
                listener.onTaskCompleted("wish_list_data");
            }

            @Override
            public void onFailure(Call<ArrayList<WishListID>> call, Throwable t) {
                System.out.println("resError" + t.toString());
            }
        });
    }

    /**
     * Loads full product data for the wish list; "wish_list_product" fires for any HTTP response.
     */
    public void getWishListProductData(String userToken,String languageId) {
        service.getWishListProductData(userToken,languageId).enqueue(new Callback<ArrayList<Product>>() {
            @Override
            public void onResponse(Call<ArrayList<Product>> call, Response<ArrayList<Product>> response) {
                if (response.isSuccessful()) {
                    DataController.WishListArraylist = response.body();
                }
                listener.onTaskCompleted("wish_list_product");
            }

            @Override
            public void onFailure(Call<ArrayList<Product>> call, Throwable t) {
                System.out.println("resError" + t.toString());
            }
        });
    }
    /**
     * Loads saved Stripe cards for a customer, using the token currently stored in the session;
     * "stripe_card_list" fires for any HTTP response.
     */
    public void getCardDetails(String stripeCustomerId) {
        // Clearing first means the card screen never shows the previous customer's cards while the
        // request runs.
        DataController.myCards.clear();
        // A fresh session object is read here, so the latest token saved by a refresh is used.
        userSeassion = new UserSeassion(context);
        String userToken = "bearer " + userSeassion.getoldToken();
        service.getCardDetails(userToken,stripeCustomerId).enqueue(new Callback<ResCard>() {
            @Override
            public void onResponse(Call<ResCard> call, Response<ResCard> response) {
                if (response.isSuccessful()) {

                    // A null body makes the field access throw; the catch keeps the callback going
                    // so the event still fires, with the cleared list left in place.
                    try {
                        DataController.myCards = response.body().CardDetailListResultData;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                listener.onTaskCompleted("stripe_card_list");
            }

            @Override
            public void onFailure(Call<ResCard> call, Throwable t) {
                System.out.println("Login" + t.toString());
            }
        });
    }

   /**
    * Loads one product for search and fires "Search_data". On a non-2xx answer it refreshes the
    * token synchronously and calls itself again with the same arguments.
    */
   public void GetProductByIdList(String sessionId, String languageId, String productId){
        service.GetProductByIdList(sessionId,languageId,productId).enqueue(new Callback<ResProductByID>() {
            @Override
            public void onResponse(Call<ResProductByID> call, Response<ResProductByID> response) {

                if (response.isSuccessful()) {
                    DataController.product = response.body().ProductData;
                    listener.onTaskCompleted("Search_data");
                }else {
                    // If the refresh fails, RefreshToken has already sent "token_request_invalid"
                    // and no retry happens.
                    if(RefreshToken(userSeassion.getRefreshToken(),"refresh_token")){
                        System.out.println("newtoken---");
                        GetProductByIdList(sessionId,languageId,productId);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResProductByID> call, Throwable t) {
                System.out.println("Login" + t.toString());
            }
        });
    }

    /**
     * The sessionId argument is not used; each attempt reads the token fresh from the session, so
     * the retry after a refresh sends the new token.
     */
    public void GetFreeSIADataPlan(String sessionId, String languageId, String productId) {
        userSeassion = new UserSeassion(context);
        String userToken = "bearer " + userSeassion.getoldToken();
        service.GetProductByIdList(userToken, languageId, productId).enqueue(new Callback<ResProductByID>() {
            @Override
            public void onResponse(Call<ResProductByID> call, Response<ResProductByID> response) {

                if (response.isSuccessful()) {
                    // The product is kept apart from DataController.product, so this free plan
                    // lookup does not overwrite a search result.
                    DataController.FreeWifiProduct = response.body().ProductData;
                    listener.onTaskCompleted("free_wifi_detail");
                } else {
                    if (RefreshToken(userSeassion.getRefreshToken(), "refresh_token")) {
                        System.out.println("newtoken---");
                        GetFreeSIADataPlan(sessionId, languageId, productId);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResProductByID> call, Throwable t) {
                System.out.println("Login" + t.toString());
            }
        });
    }
    /**
     * Like GetFreeSIADataPlan, the userToken argument is only passed on to the retry; the request
     * uses the token currently stored in the session.
     */
    public void getActiveWifiProducts(String userToken,String languageId){
        userSeassion = new UserSeassion(context);
        String bearerToken = "bearer " + userSeassion.getoldToken();
        service.getActiveWifiProducts(bearerToken,languageId).enqueue(new Callback<ResWIFIProducts>() {
            @Override
            public void onResponse(Call<ResWIFIProducts> call, Response<ResWIFIProducts> response) {

                if (response.isSuccessful()) {
                    DataController.FreeWifiProducts = response.body().data;
                    listener.onTaskCompleted("free_wifi_detail_list");
                }else {
                    if(RefreshToken(userSeassion.getRefreshToken(),"refresh_token")){
                        System.out.println("newtoken---");
                        getActiveWifiProducts(userToken,languageId);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResWIFIProducts> call, Throwable t) {
                System.out.println("Login" + t.toString());
            }
        });
    }


    /**
     * Fills DataController.SalutationList, which the profile methods use to turn a salutation id
     * into a name; "Salutation_data" fires for any HTTP response.
     */
    public void GetSalutationList(String sessionId, String languageId){
        service.SalutationList(sessionId,languageId).enqueue(new Callback<ResSalutation>() {
            @Override
            public void onResponse(Call<ResSalutation> call, Response<ResSalutation> response) {
                if (response.isSuccessful()) {
                    DataController.SalutationList = response.body().salutationListData;
                }
                listener.onTaskCompleted("Salutation_data");
            }

            @Override
            public void onFailure(Call<ResSalutation> call, Throwable t) {
                System.out.println("Login" + t.toString());
            }
        });
    }
    public void getAllNotificationData(String sessionId, String languageId){
        // Reset to an empty list rather than null, so readers can iterate it while the request
        // runs or after it fails.
        DataController.NotificationList = new ArrayList<>();
        service.getAllNotificationData(sessionId,languageId).enqueue(new Callback<ArrayList<ResNotification>>() {
            @Override
            public void onResponse(Call<ArrayList<ResNotification>> call, Response<ArrayList<ResNotification>> response) {

                if (response.isSuccessful()) {
                    DataController.NotificationList = response.body();
                }
                listener.onTaskCompleted("notification_data");
            }

            @Override
            public void onFailure(Call<ArrayList<ResNotification>> call, Throwable t) {
                System.out.println("Login" + t.toString());
            }
        });
    }
    /**
     * Loads opening hours for the given products. restInitData true appends to the existing list
     * for later batches; false replaces it. "opening_ours_data" fires for any HTTP response.
     */
    public void getOpeningHours(String sessionId, ArrayList<ProductID> ids, final boolean restInitData){
        service.getOpeningHourByProduct(sessionId,ids).enqueue(new Callback<ResOpeningHours>() {
            @Override
            public void onResponse(Call<ResOpeningHours> call, Response<ResOpeningHours> response) {

                if (response.isSuccessful()) {
                    if (restInitData)
                        DataController.productOpeningHours.addAll(response.body().OpeningHoursResults);
                    else
                        DataController.productOpeningHours =  response.body().OpeningHoursResults;
                }
                listener.onTaskCompleted("opening_ours_data");
            }

            @Override
            public void onFailure(Call<ResOpeningHours> call, Throwable t) {
                System.out.println("resError" + t.toString());
            }
        });
    }

    /**
     * Judges the result by the status inside the body, not by the HTTP code; an error response has
     * a null body and gives "resetpassword_error". Transport failures send nothing.
     */
    public void passwordReset(String email){
        service.passwordReset(email).enqueue(new Callback<ResBase>() {
            @Override
            public void onResponse(Call<ResBase> call, Response<ResBase> response) {

                if (response.body() != null && response.body().Status == 200) {
                    listener.onTaskCompleted("resetpassword");
                }else {
                    listener.onTaskCompleted("resetpassword_error");
                }
            }

            @Override
            public void onFailure(Call<ResBase> call, Throwable t) {
                System.out.println("resError" + t.toString());
            }
        });
    }
    /**
     * Stores the user's free voucher status and fires "free_voucher_status" only on success.
     */
    public void getFreeVoucherStatus(String userToken, String userId){
        service.getFreeVoucherStatus(userToken,userId).enqueue(new Callback<ResFreeVoucherValidation>() {
            @Override
            public void onResponse(Call<ResFreeVoucherValidation> call, Response<ResFreeVoucherValidation> response) {

                if (response.isSuccessful()) {
                    DataController.userWiceFreeVoucherStatus = response.body();
                    listener.onTaskCompleted("free_voucher_status");
                }
            }

            @Override
            public void onFailure(Call<ResFreeVoucherValidation> call, Throwable t) {
                System.out.println("resError" + t.toString());
            }
        });
    }

    /**
     * Sends pending free voucher redemptions from the offline order store, using the session's
     * access token. Each order with status 2 triggers one redeemVoucher call, so each later
     * produces its own listener event.
     */
    public void redeemOfflineVoucher(){
        String sessionId = "bearer " + userSeassion.getoldToken();
        RealmResults<MyOrderOffline> myOrderOfflinesR = MyOrderController.with(this).getOrders();

        for (int i=0;i<myOrderOfflinesR.size();i++){
            MyOrderOffline offlineOrder = myOrderOfflinesR.get(i);
            // Only free voucher orders are redeemed; other orders are just logged.
            if(offlineOrder.isFreeVoucher()){
                if(offlineOrder.getStatus() == 2) {
                    System.out.println("Free------"+ offlineOrder.getImageUrl());
                    redeemVoucher(sessionId,offlineOrder.getProductId(),offlineOrder.getOrderId(),offlineOrder.getPackageOptionId());
                    // The local status changes to 3 right after the request is queued, without
                    // waiting for the answer, so a later run skips this order whatever the server
                    // says.
                    MyOrderController.with(this).updateOrderStatus(offlineOrder.getOrderNo(),3);
                }
            }else
                System.out.println("Not Free------"+ offlineOrder.getImageUrl());

        }

    }

    /**
     * Redeems one voucher: "free_voucher_redeemed" when the body status is 200, and
     * "free_voucher_not_redeemed" for any other status, an error code or a transport failure.
     */
    public void redeemVoucher(String userToken, String productId, String orderListId, String packageOptionId)
    {
        service.redeemVoucher(userToken, productId, orderListId, packageOptionId).enqueue(new Callback<ResCommonInt>() {
            @Override
            public void onResponse(Call<ResCommonInt> call, Response<ResCommonInt> response) {
                if (response.isSuccessful()){
                    if (response.body().Status == 200){
                        listener.onTaskCompleted("free_voucher_redeemed");
                    }else {
                        listener.onTaskCompleted("free_voucher_not_redeemed");
                    }
                }else {
                    listener.onTaskCompleted("free_voucher_not_redeemed");
                }


            }

            @Override
            public void onFailure(Call<ResCommonInt> call, Throwable t) {
                System.out.println("resError" + t.toString());
                listener.onTaskCompleted("free_voucher_not_redeemed");
            }
        });
    }

    /**
     * Checks ticket availability for a date and quantity; the result is stored in
     * DataController.ticketQtyCheck and "ticket_qty_checked" fires only on success.
     */
    public void ticketQtyCheck(String userToken, String productId, String deliveryDate, String quantity)
    {
        service.ticketQtyCheck(userToken, productId, deliveryDate, quantity).enqueue(new Callback<ResFreeVoucherValidation>() {
            @Override
            public void onResponse(Call<ResFreeVoucherValidation> call, Response<ResFreeVoucherValidation> response) {

                if (response.isSuccessful()) {
                    DataController.ticketQtyCheck = response.body();
                    listener.onTaskCompleted("ticket_qty_checked");
                }
            }

            @Override
            public void onFailure(Call<ResFreeVoucherValidation> call, Throwable t) {
                System.out.println("resError" + t.toString());
            }
        });
    }


    public void getRentalHistory(String userToken, String stripeContactId){
        // Reset to an empty history object, so readers see no data rather than a previous user's
        // rental.
        DataController.mifiRentalHistroy = new MifiRentalHistroy();
        service.getRentalHistory(userToken,stripeContactId).enqueue(new Callback<ResRentalHistory>() {
            @Override
            public void onResponse(Call<ResRentalHistory> call, Response<ResRentalHistory> response) {

                if (response.isSuccessful()) {
                    // Only the first entry is kept; a list of three rentals stores index 0.
                    // "rental_history" fires on success even when the list is empty.
                    if (response.body() != null && response.body().mifiRentalHistroy.size() > 0)
                        DataController.mifiRentalHistroy = response.body().mifiRentalHistroy.get(0);

                    listener.onTaskCompleted("rental_history");
                }
            }

            @Override
            public void onFailure(Call<ResRentalHistory> call, Throwable t) {
                System.out.println("resError" + t.toString());
            }
        });
    }


    public void getOldRentalHistory(String userToken, String customerId){
        // Reset to an empty list and replaced only when the server returns entries, so readers
        // never see null after this call.
        DataController.mRentalPkgHistoryList = new ArrayList<>();
        service.getOldRentalHistory(userToken,customerId).enqueue(new Callback<ResOldRentals>() {
            @Override
            public void onResponse(Call<ResOldRentals> call, Response<ResOldRentals> response) {

                if (response.isSuccessful()) {

                    if (response.body() != null && response.body().RentalPkgHistoryList.size() > 0)
                        DataController.mRentalPkgHistoryList = response.body().RentalPkgHistoryList;

                    listener.onTaskCompleted("old_rentals");
                }
            }

            @Override
            public void onFailure(Call<ResOldRentals> call, Throwable t) {
                System.out.println("resError" + t.toString());
            }
        });
    }


    /**
     * Loads promo code details; the field stays null unless a successful body arrives. The event
     * "free_wifi_detail" is the same string GetFreeSIADataPlan sends.
     */
    public void getPromoCodeDetails(String userToken, String stripeContactId, String languageId){
        DataController.mPromoCodeDetail = null;
        service.getPromoCodeDetails(userToken,stripeContactId,languageId).enqueue(new Callback<GetPromoCodeDetailResponse>() {
            @Override
            public void onResponse(Call<GetPromoCodeDetailResponse> call, Response<GetPromoCodeDetailResponse> response) {

                if (response.isSuccessful() && response.body() != null) {
                    DataController.mPromoCodeDetail = response.body();
                }
                listener.onTaskCompleted("free_wifi_detail");
            }

            @Override
            public void onFailure(Call<GetPromoCodeDetailResponse> call, Throwable t) {
                System.out.println("resError" + t.toString());
            }
        });
    }


    /**
     * Requests a promo code for a product, date and quantity. A null mGeneratePromoCode after
     * "generate_promo_code" means the request did not succeed; transport failures send no event.
     */
    public void generatePromoCode(String userToken, String promoCode, String productId,String deliveryDate, String quantity){
        DataController.mGeneratePromoCode = null;
        service.generatePromoCode(userToken,promoCode,productId,deliveryDate,quantity).enqueue(new Callback<GetPromoCodeDetailResponse>() {
            @Override
            public void onResponse(Call<GetPromoCodeDetailResponse> call, Response<GetPromoCodeDetailResponse> response) {

                if (response.isSuccessful() && response.body() != null) {
                    DataController.mGeneratePromoCode = response.body();
                }
                listener.onTaskCompleted("generate_promo_code");
            }

            @Override
            public void onFailure(Call<GetPromoCodeDetailResponse> call, Throwable t) {
                System.out.println("resError" + t.toString());
            }
        });
    }


    /**
     * Loads reservations for a customer's Wi-Fi device; the same event fires on response and on
     * failure, so a null field is how listeners tell that no data came.
     */
    public void getWifiReservations(String userToken, String customerId, String userWifiId){
        DataController.mWifiReservationDetail = null;
        service.getWifiReservations(userToken,customerId,userWifiId).enqueue(new Callback<ResWifiReservation>() {
            @Override
            public void onResponse(Call<ResWifiReservation> call, Response<ResWifiReservation> response) {

                if (response.isSuccessful()&& response.body() != null) {
                    DataController.mWifiReservationDetail = response.body();
                }
                listener.onTaskCompleted("wifi_reservation_detail");
            }

            @Override
            public void onFailure(Call<ResWifiReservation> call, Throwable t) {
                System.out.println("resError" + t.toString());
                listener.onTaskCompleted("wifi_reservation_detail");
            }
        });
    }

    /**
     * Upgrades a plan by device serial number. "upgrade_with_serial_no" fires for any HTTP
     * response, with the field set only for a successful body; a transport failure fires the
     * "_fail" variant.
     */
    public void upgradeDataPlanBySerialNo(String serialNumber, String productId){
        DataController.mWifiUpgradePlan = null;
        service.upgradeDataPlanBySerialNo(serialNumber,productId).enqueue(new Callback<ResMifiUpgrade>() {
            @Override
            public void onResponse(Call<ResMifiUpgrade> call, Response<ResMifiUpgrade> response) {

                if (response.isSuccessful()&& response.body() != null) {
                    DataController.mWifiUpgradePlan = response.body();
                }
                listener.onTaskCompleted("upgrade_with_serial_no");
            }

            @Override
            public void onFailure(Call<ResMifiUpgrade> call, Throwable t) {
                System.out.println("resError" + t.toString());
                listener.onTaskCompleted("upgrade_with_serial_no_fail");
            }
        });
    }

    /**
     * Loads one Wi-Fi product for a customer. "wifi_product_detail" fires for any HTTP response
     * and "wifi_product_detail_fail" on transport failure.
     */
    public void getWifiProduct(String userToken, String customerId, String productId){
        DataController.mWifiProduct = null;
        service.getWifiProduct(userToken,customerId,productId).enqueue(new Callback<ResWifiProduct>() {
            @Override
            public void onResponse(Call<ResWifiProduct> call, Response<ResWifiProduct> response) {

                if (response.isSuccessful()&& response.body() != null) {
                    try {
                        DataController.mWifiProduct = response.body().wifiProduct;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                listener.onTaskCompleted("wifi_product_detail");
            }

            @Override
            public void onFailure(Call<ResWifiProduct> call, Throwable t) {
                System.out.println("resError" + t.toString());
                listener.onTaskCompleted("wifi_product_detail_fail");
            }
        });
    }

    /**
     * Loads the notification settings; "noti_pref" fires on both response and failure, so a null
     * field means nothing was loaded.
     */
    public void getNotificationPreference(String userToken){
        DataController.mNotificationPreference = null;
        service.getNotificationPreference(userToken).enqueue(new Callback<ResNotificationPreference>() {
            @Override
            public void onResponse(Call<ResNotificationPreference> call, Response<ResNotificationPreference> response) {

                if (response.isSuccessful()&& response.body() != null) {
                    try {
                       DataController.mNotificationPreference = response.body();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                listener.onTaskCompleted("noti_pref");
            }

            @Override
            public void onFailure(Call<ResNotificationPreference> call, Throwable t) {
                System.out.println("resError" + t.toString());
                listener.onTaskCompleted("noti_pref");
            }
        });
    }

    /**
     * Saves the four notification channel switches; the server's reply is kept in
     * mPostNotificationPreference, and "post_noti_pref" fires on response and on failure alike.
     */
    public void postNotificationPreference(String userToken, boolean email, boolean sms, boolean push,boolean offer){
        DataController.mPostNotificationPreference = null;
        service.postNotificationPreference(userToken,email,sms,push,offer).enqueue(new Callback<ResCommonInt>() {
            @Override
            public void onResponse(Call<ResCommonInt> call, Response<ResCommonInt> response) {

                if (response.isSuccessful()&& response.body() != null) {
                    try {
                        DataController.mPostNotificationPreference = response.body();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                listener.onTaskCompleted("post_noti_pref");
            }

            @Override
            public void onFailure(Call<ResCommonInt> call, Throwable t) {
                System.out.println("resError" + t.toString());
                listener.onTaskCompleted("post_noti_pref");
            }
        });
    }



    /**
     * Checks a WeChat user name with the server. A null mResWeChatVerify after
     * "we_chat_user_verify" means the answer was not successful; "we_chat_user_verify_fail" marks
     * a transport failure.
     */
    public void getWeChatVerifyUser(String userToken, String userName){
        DataController.mResWeChatVerify = null;
        service.getWeChatVerifyUser(userToken,userName).enqueue(new Callback<ResWeChatVerify>() {
            @Override
            public void onResponse(Call<ResWeChatVerify> call, Response<ResWeChatVerify> response) {

                if (response.isSuccessful()&& response.body() != null) {
                    try {
                        DataController.mResWeChatVerify = response.body();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                listener.onTaskCompleted("we_chat_user_verify");
            }

            @Override
            public void onFailure(Call<ResWeChatVerify> call, Throwable t) {
                System.out.println("resError" + t.toString());
                listener.onTaskCompleted("we_chat_user_verify_fail");
            }
        });
    }
}
