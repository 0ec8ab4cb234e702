/*
 * Holds the signed-in user's profile, login tokens and chosen country, currency, language and
 * salutation as public fields with matching getters and setters. It has no Gson annotations or
 * parsing, so callers fill and read the fields one by one. Every accessor reads or writes its
 * field directly, so the public fields and the accessors always show the same value. Most fields
 * start null. The exceptions are status, which starts at 0, and userCountryCode, which starts as
 * "65".
 */
package com.mirarex.travel.hotspot.model;

public class User {
    /**
     * A separate field from access_token below. Each has its own accessors, and setting one leaves
     * the other unchanged.
     */
    public String token;
    /**
     * Primitive int, so it reads 0 until setStatus or a direct write changes it.
     */
    public int status;

    public String userName;
    public String userId;
    public String userEmail;
    public String userLName;
    public String userMobile;

    /**
     * The only field with a non-null starting value. It stays "65" unless setUserCountryCode or a
     * direct write replaces it, and that may set it to null.
     */
    public String userCountryCode="65";
    public String profile_image;
    public String user_type;

    /**
     * These three hold token data as plain strings. expires_in is not parsed into a number
     * anywhere in this class.
     */
    public String access_token;
    public String token_type;
    public String expires_in;

    /**
     * Id and display fields are kept in separate pairs for country, currency, language and
     * salutation. Each field is set on its own, so nothing here keeps an id in step with its name.
     */
    public String userCountryId;
    public String userCountry;

    public String userCurrencyId;
    public String userCurrency;
    public String userCurrencyEx;

    public String userLanguageId;
    public String userLanguage;

    public String userSaluationId;
    public String userSaluation;

    public String userBillingEmail;

    public String userBirthDay;

    /**
     * Stored as a single string, even though PurposeOfVisit elsewhere pairs an id with a name.
     */
    public String userPurposeOfVisit;

    public String userApi;

    public String logMedia;

    /**
     * Accessors for logMedia, which has no default and stays null until set.
     */
    public String getLogMedia() {
        return logMedia;
    }

    public void setLogMedia(String logMedia) {
        this.logMedia = logMedia;
    }

    public String getUserCurrencyEx() {
        return userCurrencyEx;
    }

    public void setUserCurrencyEx(String userCurrencyEx) {
        this.userCurrencyEx = userCurrencyEx;
    }

    public String getUserApi() {
        return userApi;
    }

    public void setUserApi(String userApi) {
        this.userApi = userApi;
    }

    public String getUserCurrency() {
        return userCurrency;
    }

    public void setUserCurrency(String userCurrency) {
        this.userCurrency = userCurrency;
    }

    /**
     * Returns "65" until changed, and may return null after setUserCountryCode(null).
     */
    public String getUserCountryCode() {
        return userCountryCode;
    }

    public void setUserCountryCode(String userCountryCode) {
        this.userCountryCode = userCountryCode;
    }

    public String getUserCountryId() {
        return userCountryId;
    }

    public void setUserCountryId(String userCountryId) {
        this.userCountryId = userCountryId;
    }

    public String getUserCurrencyId() {
        return userCurrencyId;
    }

    public void setUserCurrencyId(String userCurrencyId) {
        this.userCurrencyId = userCurrencyId;
    }

    public String getUserCountry() {
        return userCountry;
    }

    public void setUserCountry(String userCountry) {
        this.userCountry = userCountry;
    }

    public String getUserLanguageId() {
        return userLanguageId;
    }

    public void setUserLanguageId(String userLanguageId) {
        this.userLanguageId = userLanguageId;
    }

    public String getUserLanguage() {
        return userLanguage;
    }

    public void setUserLanguage(String userLanguage) {
        this.userLanguage = userLanguage;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public void setProfile_image(String profile_image) {
        this.profile_image = profile_image;
    }

    public String getUserLName() {
        return userLName;
    }

    public void setUserLName(String userLName) {
        this.userLName = userLName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns 0 for a fresh instance because of the int default.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserSaluationId() {
        return userSaluationId;
    }

    public void setUserSaluationId(String userSaluationId) {
        this.userSaluationId = userSaluationId;
    }

    public String getUserBillingEmail() {
        return userBillingEmail;
    }

    public void setUserBillingEmail(String userBillingEmail) {
        this.userBillingEmail = userBillingEmail;
    }

    public String getUserSaluation() {
        return userSaluation;
    }

    public void setUserSaluation(String userSaluation) {
        this.userSaluation = userSaluation;
    }

    public String getUserBirthDay() {
        return userBirthDay;
    }

    public void setUserBirthDay(String userBirthDay) {
        this.userBirthDay = userBirthDay;
    }

    public String getUserPurposeOfVisit() {
        return userPurposeOfVisit;
    }

    public void setUserPurposeOfVisit(String userPurposeOfVisit) {
        this.userPurposeOfVisit = userPurposeOfVisit;
    }
}
