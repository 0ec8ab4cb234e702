/*
 * Keeps the user's profile, access and refresh tokens, locale choices and login flags in the
 * private SharedPreferences file "hotspotuser". One editor, made in the constructor, is shared by
 * all setters; each setter puts its keys and then applies or commits. Getters return fixed
 * defaults when a key is absent. createLoginSession and createGuestSession set the login flags,
 * and setUserLoginFalse wipes the whole file and the DataController lists, then asks DownloadData
 * for a guest token with this object as its listener.
 */
package com.mirarex.travel.hotspot.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirarex.travel.hotspot.model.User;

public class UserSeassion implements OnTaskCompleted {

    private static final String PREF_NAME = "hotspotuser";
    /**
     * These key strings are what is stored on disk; renaming one leaves values saved under the old
     * name unread.
     */
    public String USER_ID = "user_id",
            USER_FNAME = "user_fname",
            USER_TYPE = "user_type",
            USER_LNAME = "user_lname",
            USER_EMAIL = "user_email",
            USER_TOKEN = "user_token",
            USER_MOBILE = "user_mobile" ,
            USER_PROFILE_IMAGE = "user_profile_image",
            USER_COUNTRY = "user_country",
            USER_COUNTRY_CODE = "user_country_code",
            USER_COUNTRY_ID = "user_country_id",
            USER_CURRENCY = "user_currency",
            USER_CURRENCY_ID = "user_currency_id",
            USER_CURRENCY_VALUE= "user_currency_value",
            USER_LANGUAGE = "user_language",
            APP_LANGUAGE = "app_language",
            APP_LANGUAGE_NAME = "app_language_name",
            APP_LANGUAGEID = "app_language_id",
            USER_LANGUAGE_ID = "user_language_id",
            IS_LOGGED = "islogged",
            IS_GUEST_LOGGED = "isguestlogged",
            ACCESS_TOKEN = "ac_token",
            REFRESH_TOKEN = "rf_token",
            ACCESS_API = "ac_api",
            USER_CHANGE_LANGAUE = "change_language",
            USER_PROFILEIAMGE = "userProfileImage",
            USER_SALUTATION_ID = "userSalutationId",
            USER_SALUTATION = "userSalutation",
            USER_DESIGNATION = "userDesignation",
            USER_BILLING_EMAIL = "userBillingEmail",
            USER_LOG_CLIENT = "social_login",
            USER_BIRTHDAY = "birthday",
            USER_PURPOSE_OF_VISIT = "purpose_of_visit";

    /**
     * 0 is the value of Context.MODE_PRIVATE, so only this app can read the file.
     */
    int PRIVATE_MODE = 0;
    public Context context;
    SharedPreferences sharedPreferences;
    /**
     * Puts queue in this one editor until some method applies or commits, so all the setters share
     * one pending batch.
     */
    SharedPreferences.Editor editor;
    private DownloadData downloadData;


    public UserSeassion(Context applicationContext) {
        this.context = applicationContext;
        sharedPreferences = this.context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
    }

    /**
     * Both tokens are written in one batch, so the access and refresh tokens are stored together.
     */
    public void saveToken(String token_value, String refresh_token) {
        editor.putString(ACCESS_TOKEN, token_value);
        editor.putString(REFRESH_TOKEN, refresh_token);
        editor.apply();
        editor.commit();

    }

    /**
     * Returns "" when no refresh token is stored, including after setUserLoginFalse clears the
     * file.
     */
    public String getRefreshToken() {
        String old_token = sharedPreferences.getString(REFRESH_TOKEN, "");
        return old_token;
    }

    /**
     * Returns "" when nothing is stored, which makes UploadData send the header "bearer ".
     */
    public String getoldToken() {
        String old_token = sharedPreferences.getString(ACCESS_TOKEN, "");
        return old_token;
    }

    public String getUserDesignation() {
        String designation = sharedPreferences.getString(USER_DESIGNATION, "NA");
        return designation;
    }

    public void setUserDesignation(String userDesignation) {
        editor.putString(USER_DESIGNATION, userDesignation);
        editor.apply();
    }

    public void getUserDetailsFromApi(User user){
        // Copies the full profile, ids and image included, and commits synchronously at the end so
        // a getProfile call right after sees every value.
        editor.putString(USER_ID, user.getUserId());
        editor.putString(USER_LNAME, user.getUserLName());
        editor.putString(USER_FNAME, user.getUserName());
        editor.putString(USER_MOBILE, user.getUserMobile());
        editor.putString(USER_COUNTRY, user.getUserCountry());
        editor.putString(USER_COUNTRY_ID, user.getUserCountryId());
        editor.putString(USER_LANGUAGE, user.getUserLanguage());
        editor.putString(USER_LANGUAGE_ID, user.getUserLanguageId());
        editor.putString(USER_CURRENCY, user.getUserCurrency());
        editor.putString(USER_CURRENCY_ID, user.getUserCurrencyId());
        editor.putString(USER_PROFILEIAMGE, user.getProfile_image());
        editor.putString(USER_SALUTATION_ID, user.getUserSaluationId());
        editor.putString(USER_SALUTATION, user.getUserSaluation());
        editor.putString(USER_BILLING_EMAIL, user.getUserBillingEmail());
        editor.putString(USER_COUNTRY_CODE, user.getUserCountryCode());
        editor.putString(USER_BIRTHDAY, user.getUserBirthDay());
        editor.putString(USER_PURPOSE_OF_VISIT, user.getUserPurposeOfVisit());
        editor.commit();
    }


    /*
    User details update
     */
    public void setUserUpdatedData(User user){
        // Unlike getUserDetailsFromApi, this leaves USER_ID, the country, language and currency
        // ids and the image unchanged. apply writes to disk in the background.
        editor.putString(USER_LNAME, user.getUserLName());
        editor.putString(USER_FNAME, user.getUserName());
        editor.putString(USER_MOBILE, user.getUserMobile());
        editor.putString(USER_COUNTRY, user.getUserCountry());
        editor.putString(USER_LANGUAGE, user.getUserLanguage());
        editor.putString(USER_CURRENCY, user.getUserCurrency());
        editor.putString(USER_SALUTATION, user.getUserSaluation());
        editor.putString(USER_SALUTATION_ID, user.getUserSaluationId());
        editor.putString(USER_BILLING_EMAIL, user.getUserBillingEmail());
        editor.putString(USER_COUNTRY_CODE, user.getUserCountryCode());
        editor.putString(USER_BIRTHDAY, user.getUserBirthDay());
        editor.putString(USER_PURPOSE_OF_VISIT, user.getUserPurposeOfVisit());
        editor.apply();
    }

    public void setUserProfileImage(User user){
        // Writes the key that getProfile prefers, so this image replaces the one stored under
        // USER_PROFILE_IMAGE when read back.
        editor.putString(USER_PROFILEIAMGE, user.getProfile_image());
        editor.apply();
    }

    //Create login session
    public void createLoginSession(User user, String client) {
        // Sets IS_LOGGED true and IS_GUEST_LOGGED false in the same commit, so checkLogin and
        // checkGuestLogin switch together. The client value is returned by getProfile as the log
        // media, which defaults to "hs".
        editor.putString(USER_FNAME, user.getUserName());
        editor.putString(USER_LNAME, user.getUserLName());
        editor.putString(USER_EMAIL, user.getUserEmail());
        editor.putString(USER_TOKEN, user.getToken());
        editor.putString(USER_MOBILE, user.getUserMobile());
        editor.putString(USER_PROFILE_IMAGE, user.getProfile_image());
        editor.putString(USER_COUNTRY, user.getUserCountry());
        editor.putString(USER_LANGUAGE, user.getUserLanguage());
        editor.putString(USER_LANGUAGE_ID, user.getUserLanguageId());
        editor.putBoolean(IS_LOGGED, true);
        editor.putBoolean(IS_GUEST_LOGGED, false);
        editor.putString(USER_LOG_CLIENT, client);


        editor.commit();
    }

    //Clear login session and cached user data, then request a guest token
    public void setUserLoginFalse() {
        // The false flag is applied first, then clear empties the whole file, tokens included.
        // checkLogin therefore reads false through its default, and getoldToken returns "" until a
        // new token is saved.
        editor.putBoolean(IS_LOGGED, false);
        editor.apply();
        editor.clear();
        editor.commit();

        // Each list is cleared in place, so any other holder of the same list reference also sees
        // it empty.
        if (DataController.cartArrayList != null) {
            DataController.cartArrayList.clear();
        }

        if (DataController.myCards != null) {
            DataController.myCards.clear();
        }

        if (DataController.WishListDataList != null) {
            DataController.WishListDataList.clear();
        }

        if (DataController.process_payment != null) {
            DataController.process_payment.clear();
        }

        if (DataController.WishListArraylist != null) {
            DataController.WishListArraylist.clear();
        }

        if (DataController.hotspotSearches != null) {
            DataController.hotspotSearches.clear();
        }

        if (DataController.ordHeds != null) {
            DataController.ordHeds.clear();
        }

        // This object is the listener, but its onTaskCompleted does nothing, so the guest-token
        // result is not handled here.
        downloadData = new DownloadData(context, this);

        downloadData.getGuestToken(Constant.GUEST_USER_NAME,
                Constant.GUEST_PASSWORD, "password",
                Constant.LIVE_API_VERSION);
    }

    public void setUserIfChangeLangueAs(boolean aBoolean) {
        editor.putBoolean(USER_CHANGE_LANGAUE, aBoolean);
        editor.commit();
    }

    /**
     * Returns false until setUserIfChangeLangueAs stores a value.
     */
    public boolean getUserIfChangeLangueAs() {
        boolean change = sharedPreferences.getBoolean(USER_CHANGE_LANGAUE, false);
        return change;
    }

    public void setUserCountry(String countryId, String country, String countryCode) {
        editor.putString(USER_COUNTRY, country);
        editor.putString(USER_COUNTRY_ID, countryId);

        editor.commit();
    }

    public void setUserCountryCode(String countryCode, String countryCodePlus) {
        editor.putString(USER_COUNTRY_CODE, countryCode);
        editor.commit();
    }

    public void setUserCurrency(String CurrencyID, String currency) {
        editor.putString(USER_CURRENCY, currency);
        editor.putString(USER_CURRENCY_ID, CurrencyID);
        editor.commit();
    }

    /**
     * Stored as text; getProfile returns "1" when it was never set.
     */
    public void setUserCurrencyExchange(String currencyExchange) {
        editor.putString(USER_CURRENCY_VALUE, currencyExchange);
        editor.commit();
    }

    /**
     * The arguments map by meaning, not by position: locale goes to APP_LANGUAGE, localeId to
     * APP_LANGUAGEID and value to APP_LANGUAGE_NAME.
     */
    public void setAppLocale(String locale, String localeId, String value) {
        editor.putString(APP_LANGUAGE, locale);
        editor.putString(APP_LANGUAGE_NAME, value);
        editor.putString(APP_LANGUAGEID, localeId);
        editor.commit();
    }

    /**
     * Writes the user's language keys, which are separate from the app-locale keys written by
     * setAppLocale.
     */
    public void setUserLanguage(String langaugeId, String user_language) {
        editor.putString(USER_LANGUAGE, user_language);
        editor.putString(USER_LANGUAGE_ID, langaugeId);
        editor.apply();
    }

    public String getAppLanaguage() {
        // Returns "en" when setAppLocale has never run.
        String ax = sharedPreferences.getString(APP_LANGUAGE, "en");
        return ax;
    }

    public String getAppLanguageID() {
        String ax = sharedPreferences.getString(APP_LANGUAGEID, "7e8d05db-65cd-4e60-bc6e-b5852f92");
        return ax;
    }

    public String getAppLanguageName() {
        String ax = sharedPreferences.getString(APP_LANGUAGE_NAME, "English");
        return ax;
    }

    public String getAppLanaguageId() {
        // Reads USER_LANGUAGE_ID, not APP_LANGUAGEID, which getAppLanguageID reads. It returns
        // "na" when unset.
        String axId = sharedPreferences.getString(USER_LANGUAGE_ID, "na");
        return axId;
    }


    //Create guest session
    public void createGuestSession(User user) {
        // Sets only the guest flag and leaves IS_LOGGED as it was. The user's userApi is what
        // checkapiVersion later returns, with "na" as its default.
        editor.putString(USER_TYPE, user.getUser_type());
        editor.putString(USER_EMAIL, user.getUserEmail());

        editor.putBoolean(IS_GUEST_LOGGED, true);
        editor.putString(ACCESS_API, user.userApi);


        editor.commit();
    }

    public boolean checkGuestLogin() {
        boolean status = sharedPreferences.getBoolean(IS_GUEST_LOGGED, false);
        return status;
    }

    public String checkapiVersion() {
        String api = sharedPreferences.getString(ACCESS_API, "na");
        return api;
    }

    /**
     * Returns false when the key is absent, as on a fresh install or after setUserLoginFalse.
     */
    public boolean checkLogin() {
        boolean status = sharedPreferences.getBoolean(IS_LOGGED, false);

        if (status) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Every field falls back to a default. On a fresh install this gives currency "SGD", exchange
     * "1", country code "65" and birthday "0001-01-01T00:00:00". The token comes from USER_TOKEN,
     * written at login, not from the ACCESS_TOKEN that getoldToken reads.
     */
    public User getProfile() {
        User p = new User();

        p.setUserId(sharedPreferences.getString(USER_ID, ""));
        p.setUserName(sharedPreferences.getString(USER_FNAME, ""));
        p.setUserLName(sharedPreferences.getString(USER_LNAME, ""));
        p.setToken(sharedPreferences.getString(USER_TOKEN, ""));
        p.setUserEmail(sharedPreferences.getString(USER_EMAIL, ""));
        p.setUserMobile(sharedPreferences.getString(USER_MOBILE, ""));
        p.setProfile_image(sharedPreferences.getString(USER_PROFILE_IMAGE, ""));
        p.setUserLanguage(sharedPreferences.getString(USER_LANGUAGE, "English"));
        p.setUserCountry(sharedPreferences.getString(USER_COUNTRY, ""));
        p.setUserCountryCode(sharedPreferences.getString(USER_COUNTRY_CODE, "65"));
        p.setUserCurrency(sharedPreferences.getString(USER_CURRENCY, "SGD"));
        p.setUserCurrencyEx(sharedPreferences.getString(USER_CURRENCY_VALUE, "1"));
        p.setUserLanguageId(sharedPreferences.getString(USER_LANGUAGE_ID, "7e8d05db-65cd-4e60-bc6e-b5852f92"));
        p.setUserCurrencyId(sharedPreferences.getString(USER_CURRENCY_ID, "600b2cc3-5be8-4b1c-8185-67dd5e66"));
        p.setUserCountryId(sharedPreferences.getString(USER_COUNTRY_ID, ""));
        // This overrides the image read from USER_PROFILE_IMAGE above only when this key holds a
        // non-empty image; otherwise the USER_PROFILE_IMAGE value is kept.
        String profileImage = sharedPreferences.getString(USER_PROFILEIAMGE, "");
        p.setProfile_image(profileImage.isEmpty() ? sharedPreferences.getString(USER_PROFILE_IMAGE, "") : profileImage);
        p.setUserSaluationId(sharedPreferences.getString(USER_SALUTATION_ID, ""));
        p.setUserSaluation(sharedPreferences.getString(USER_SALUTATION, ""));
        p.setUserBillingEmail(sharedPreferences.getString(USER_BILLING_EMAIL, ""));
        p.setLogMedia(sharedPreferences.getString(USER_LOG_CLIENT, "hs"));
        p.setUserBirthDay(sharedPreferences.getString(USER_BIRTHDAY, "0001-01-01T00:00:00"));
        p.setUserPurposeOfVisit(sharedPreferences.getString(USER_PURPOSE_OF_VISIT, ""));
        return p;
    }

    public void logout() {

    }

    /**
     * Receives the guest-token result requested by setUserLoginFalse and takes no action on it.
     */
    @Override
    public void onTaskCompleted(String s) {

    }
}
