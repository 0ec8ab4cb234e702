/*
 * Declares the Retrofit endpoints of the mobile backend, its vsim and token services, and a few
 * outside services; Api.getAPIService turns it into a live implementation over ApiClient's shared
 * client. Relative paths resolve against that client's base URL, while a full URL in an annotation
 * replaces it, and every request still passes ApiClient's interceptor. Most calls take the whole
 * Authorization header value from the caller, and Retrofit leaves out that header, and any form
 * field, whose value is null. Each method only returns a Call; nothing is sent until the caller
 * executes or enqueues it.
 */
package com.mirarex.travel.hotspot.api;

import com.mirarex.travel.hotspot.Responses.MapCategory;
import com.mirarex.travel.hotspot.Responses.ResCard;
import com.mirarex.travel.hotspot.Responses.ResCategory;
import com.mirarex.travel.hotspot.Responses.ResCitySearch;
import com.mirarex.travel.hotspot.Responses.ResCommon;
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
import com.mirarex.travel.hotspot.Responses.ResProductSearchListData;
import com.mirarex.travel.hotspot.Responses.ResRentalHistory;
import com.mirarex.travel.hotspot.Responses.ResSalutation;
import com.mirarex.travel.hotspot.Responses.ResSimilarProduct;
import com.mirarex.travel.hotspot.Responses.ResWIFIProducts;
import com.mirarex.travel.hotspot.Responses.ResWeChatVerify;
import com.mirarex.travel.hotspot.Responses.ResWifiProduct;
import com.mirarex.travel.hotspot.Responses.ResWifiReservation;
import com.mirarex.travel.hotspot.Responses.ResWishList;
import com.mirarex.travel.hotspot.model.CardToken;
import com.mirarex.travel.hotspot.model.Kioskless.GetPromoCodeDetailResponse;
import com.mirarex.travel.hotspot.model.Kioskless.PostWifiReservation;
import com.mirarex.travel.hotspot.model.Kioskless.ReqBodyCancelWifi;
import com.mirarex.travel.hotspot.model.MifiDevice.ResBase;
import com.mirarex.travel.hotspot.model.MifiDevice.ResMifiOrder;
import com.mirarex.travel.hotspot.model.OrderPosting.PostOrder;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.model.ProductID;
import com.mirarex.travel.hotspot.model.ProductReview;
import com.mirarex.travel.hotspot.model.ReqCreditCardOperations;
import com.mirarex.travel.hotspot.model.TIHResponse;
import com.mirarex.travel.hotspot.model.WishListID;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.Login.LoginResponse;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.Login.UserProfileResponse;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.Login.UserResponse;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.comman.CountryResponse;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.comman.CurrencyResponse;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.comman.LanguagesResponse;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface Service {

    /**
     * Password grant against the same address as Api.TOKEN_URL; the caller supplies grant_type,
     * and no Authorization header is sent, so this works before any token exists.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("https://api.backend.example/V1.4.2/token")
    @FormUrlEncoded
    Call<LoginResponse> GetToken(@Field("username") String username,
                                 @Field("password") String password,
                                 @Field("grant_type") String grant_type);

    /**
     * Same endpoint as GetToken but sends a refresh token instead of credentials; the reply uses
     * the same LoginResponse type.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("https://api.backend.example/V1.4.2/token")
    @FormUrlEncoded
    Call<LoginResponse> RefreshToken(@Field("refresh_token") String refresh_token,
                                 @Field("grant_type") String grant_type);


    @POST("ProductMainCategoryList")
    Call<ResProductCategory> GetProductMainCategoryList(@Header("Authorization") String AuthorizationKey);

    /**
     * Limit and Offset are strings copied into the form unchanged, so the caller keeps track of
     * paging between calls.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("ProductByMainCategoryId")
    @FormUrlEncoded
    Call<ResProduct> GetProductByMainCategoryId(
            @Header("Authorization") String AuthorizationKey,
            @Field("CategoryId") String CategoryId,
            @Field("languageId") String languageId,
            @Field("Limit") String Limit,
            @Field("Offset") String Offset

    );


    /**
     * Same paging fields as GetProductByMainCategoryId, but keyed by Id and sent to a different
     * path.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("ProductBySubCategoryId")
    @FormUrlEncoded
    Call<ResProduct> GetProductListData(
            @Header("Authorization") String AuthorizationKey,
            @Field("Id") String Id,
            @Field("languageId") String languageId,
            @Field("Limit") String Limit,
            @Field("Offset") String Offset
    );


    /**
     * Only languageId is sent besides the Authorization header.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("ProductPopularChoices")
    @FormUrlEncoded
    Call<ResPopularChoice> GetPopularChoiceList(
            @Header("Authorization") String AuthorizationKey,
            @Field("languageId") String languageId
    );

    /**
     * GetPopularAreas and GetPopularActivities share ResPopularData and differ only in path.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("PopularAreas")
    @FormUrlEncoded
    Call<ResPopularData> GetPopularAreas(
            @Header("Authorization") String AuthorizationKey,
            @Field("languageId") String languageId
    );

    /**
     * Same fields and response type as GetPopularAreas.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("PopularActivities")
    @FormUrlEncoded
    Call<ResPopularData> GetPopularActivities(
            @Header("Authorization") String AuthorizationKey,
            @Field("languageId") String languageId
    );

    /**
     * Gson maps the reply straight into an ArrayList, so the top level of the body must be a JSON
     * array.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("GetAllNotification")
    @FormUrlEncoded
    Call<ArrayList<ResNotification>> getAllNotificationData(
            @Header("Authorization") String AuthorizationKey,
            @Field("languageId") String languageId
    );


    /**
     * Both category levels come back in one ResCategory for the given languageId.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("ProductMainAndSubCategoryList")
    @FormUrlEncoded
    Call<ResCategory> GetProductMainAndSubCategoryList(
            @Header("Authorization") String Authorization,
            @Field("languageId") String languageId
    );

    /**
     * Radius and coordinates are strings formatted by the caller; Retrofit form-encodes them
     * without conversion.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("ProductByMapCategoryAndCordinate")
    @FormUrlEncoded
    Call<MapCategory> GetMapCategoryList(
            @Header("Authorization") String Authorization,
            @Field("radius") String radius,
            @Field("longitude") String longitude,
            @Field("latitude") String latitude,
            @Field("languageId") String languageId
    );


    /**
     * Paged variant of GetMapCategoryList that sends two coordinate pairs, one under
     * longitude/latitude and one under userLongitude/userLatitude, plus limit, offset and
     * MapCategoryId.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("ProductByMapCategoryAndCordinateNew")
    @FormUrlEncoded
    Call<MapCategory> GetMapDataByCategory(
            @Header("Authorization") String Authorization,
            @Field("radius") String radius,
            @Field("longitude") String longitude,
            @Field("latitude") String latitude,
            @Field("languageId") String languageId,
            @Field("limit") String limit,
            @Field("MapCategoryId") String MapCategoryId,
            @Field("offset") String offset,
            @Field("userLongitude") String userLongitude,
            @Field("userLatitude") String userLatitude

    );

    /**
     * Form keys go out exactly as written, so this call sends MainProductId and a capitalised
     * LanguageId.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("ProductSimilarList")
    @FormUrlEncoded
    Call<ResSimilarProduct> getSimilarProduct(
            @Header("Authorization") String Authorization,
            @Field("MainProductId") String MainProductId,
            @Field("LanguageId") String LanguageId
    );

    /**
     * Autocomplete request; Retrofit form-encodes SearchString, so the caller need not escape
     * spaces or symbols.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("ProductSearchAutoComplete")
    @FormUrlEncoded
    Call<ResProductSearchListData> mainSearch(
            @Header("Authorization") String AuthorizationKey,
            @Field("SearchString") String search,
            @Field("LanguageId") String LanguageId
    );

    /**
     * Details is one string field; any structure inside it is built by the caller.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("PostCustomerSearchHistory")
    @FormUrlEncoded
    Call<ResCommon> postSearchHistory(
            @Header("Authorization") String AuthorizationKey,
            @Field("Details") String details
    );


    /**
     * Orders are looked up by the Email form field at path Order.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("Order")
    @FormUrlEncoded
    Call<ResOrderHeaderListResult> GetOrdersbyUserEmail(
            @Header("Authorization") String token,
            @Field("Email") String email
    );

    /*********
     * wifi  *
     ********/

    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("ActiveWifiProducts")
    @FormUrlEncoded
    Call<ResWIFIProducts> getActiveWifiProducts(
            @Header("Authorization") String token,
            @Field("languageId") String languageId
    );

    /**
     * JSON call: Gson serializes the reservation into the body, so its field names become the JSON
     * keys.
     */
    @Headers("Content-Type:application/json")
    @POST("PostWifiReservation")
    Call<ResCommon> postWifiReservation(
            @Header("Authorization") String token,
            @Body PostWifiReservation reservation
    );

    /**
     * Sends userid in lower case alongside languageId.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("GetWifiReservations")
    @FormUrlEncoded
    Call<ResWifiReservation> getWifiReservations(
            @Header("Authorization") String token,
            @Field("userid") String userId,
            @Field("languageId") String languageId
    );

    /**
     * The parameters wifi_id and language_id are sent under the keys Id and LanguageId.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("GetWifiProduct")
    Call<ResWifiProduct> getWifiProduct(
            @Header("Authorization") String token,
            @Field("Id") String wifi_id,
            @Field("LanguageId") String language_id
    );

    /**
     * The cancellation goes as a Gson-built JSON body, and the reply is the shared ResCommon type.
     */
    @Headers("Content-Type:application/json")
    @POST("PostWifiCancellation")
    Call<ResCommon> postWifiCancellation(
            @Header("Authorization") String AuthorizationKey,
            @Body ReqBodyCancelWifi reqBodyCancelWifi
    );




/**************
*Mifi Part
 **************/
@FormUrlEncoded
@Headers("Content-Type:application/x-www-form-urlencoded")
@POST("https://api.backend.example/V1.4.2/api/vsimRequest/GetOrder")
Call<ResMifiOrder> get_mifi_order(
        @Field("MifiSerial") String OrderID
);

    /**
     * PostOrder is serialized to JSON; postFreeOrder sends the same type to another path and gets
     * ResCommonInt instead.
     */
    @Headers("Content-Type:application/json")
    @POST("PostOrder")
    Call<ResCommon> postOrder(
            @Header("Authorization") String authorization_code,
            @Body PostOrder reservation
    );

    /**
     * Sends FcmToken as a single form field under the caller's Authorization header.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("PostCustomerFcmToken")
    @FormUrlEncoded
    Call<ResCommon> PostCustomerFcmToken(
            @Header("Authorization") String AuthorizationKey,
            @Field("FcmToken") String fcmToken
    );

    /**
     * Gson builds the JSON body from ProductReview.
     */
    @Headers("Content-Type:application/json")
    @POST("PostProductReview")
    Call<ResCommon> PostProductReview(
            @Header("Authorization") String AuthorizationKey,
            @Body ProductReview productReview
    );


    /*******
     * Vsim *
     *******/

    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("PostMifiCustomerFcmToken")
    @FormUrlEncoded
    Call<ResBase> PostMifiCustomerFcmToken(
            @Header("Authorization") String AuthorizationKey,
            @Field("SerialNo") String serialNo,
            @Field("FcmToken") String token
    );
    /**
     * Booleans are form-encoded as the strings true and false, and all four flags are sent on
     * every call, so each request carries the whole preference set.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("PostNotificationUserPreference")
    Call<ResCommonInt> postNotificationPreference(
            @Header("Authorization") String token,
            @Field("OfferNewsEmail") boolean OfferNewsEmail,
            @Field("OfferNewsNotification") boolean OfferNewsNotification,
            @Field("RemindersEmail") boolean RemindersEmail,
            @Field("RemindersNotification") boolean RemindersNotification
    );
    /**
     * Full plain-HTTP GET to a device address outside the backend, with no Authorization header;
     * the cmd query value selects the command, and the reply is parsed as ResMifi.
     */
    @GET("http://192.168.100.1/goform/goform_get_cmd_process?isTest=false&cmd=get_mifi_info")
    Call<ResMifi> get_mifi_info();

    /**
     * Same device endpoint as get_mifi_info with a different cmd value.
     */
    @GET("http://192.168.100.1/goform/goform_get_cmd_process?isTest=false&cmd=get_device_zone")
    Call<ResMifi> get_device_zone();

    /**
     * Same device endpoint again; only cmd differs.
     */
    @GET("http://192.168.100.1/goform/goform_get_cmd_process?isTest=false&cmd=get_mifi_id")
    Call<ResMifi> get_mifi_id();

    /**
     * Same device endpoint with the activation cmd value and no other parameters.
     */
    @GET("http://192.168.100.1/goform/goform_get_cmd_process?isTest=false&cmd=activate_device")
    Call<ResMifi> activate_device();

    /**
     * Looks packages up by OrderId; getOldRentalHistory further down takes the same field but
     * returns ResOldRentals.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("RentalPackagesByOrderId")
    @FormUrlEncoded
    Call<ResRentalHistory> getRentalHistory(
            @Header("Authorization") String Authorization,
            @Field("OrderId") String OrderId
    );


    /**
     * The annotation gives no part name, which Retrofit allows only for MultipartBody.Part, so the
     * part must carry its own form name and file name.
     */
    @Multipart
    @POST("PostCustomerProfileImage")
    Call<ResCommon> profileImageUpload(
            @Header("Authorization") String Authorization,
            @Part MultipartBody.Part file
    );


    /**
     * Sends all eleven profile fields in one form; several keys differ from the parameter names,
     * e.g. purposeVisit goes as PurposeOfVisit and birthdate as BirthDate.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("PostCustomerProfile")
    @FormUrlEncoded
    Call<UserProfileResponse> updateUserData(
            @Header("Authorization") String authorization,
            @Field("FirstName") String firstName,
            @Field("LastName") String lastName,
            @Field("MobileNo") String mobileNo,
            @Field("LanguageId") String languageId,
            @Field("CountryId") String countryId,
            @Field("CurrencyId") String currencyId,
            @Field("SalutationId") String salutationId,
            @Field("BillingEmail") String billingEmail,
            @Field("MobileCountryCode") String mobileCountryCode,
            @Field("BirthDate") String birthdate,
            @Field("PurposeOfVisit") String purposeVisit

    );


    /**
     * The full vsim address overrides the base URL; the upgrade is described by four form fields:
     * OrderId, TransactionId, MifiId and PlanId.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("https://api.backend.example/V1.4.2/api/vsimRequest/UpgradeDataPlan")
    @FormUrlEncoded
    Call<ResMifiUpgrade> UpgradeDataPlan(
            @Header("Authorization") String Authorization,
            @Field("OrderId") String OrderId,
            @Field("TransactionId") String TransactionId,
            @Field("MifiId") String MifiId,
            @Field("PlanId") String PlanId
    );

    /**
     * Same vsim host and response type as UpgradeDataPlan, but keyed only by MifiSerialNo.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("https://api.backend.example/V1.4.2/api/vsimRequest/UpgradeDataPlanBySerialNo")
    @FormUrlEncoded
    Call<ResMifiUpgrade> upgradeDataPlanBySerialNo(
            @Header("Authorization") String Authorization,
            @Field("MifiSerialNo") String MifiSerialNo
    );

    /**
     * Registration needs no Authorization header and returns the same LoginResponse as the token
     * calls; OffersAndNews is sent as true or false.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("Register")
    @FormUrlEncoded
    Call<LoginResponse> userSingup(
            @Field("username") String emailId,
            @Field("password") String password,
            @Field("OffersAndNews") boolean OffersAndNews,
            @Field("FcmToken") String FcmToken
    );

    /**
     * Sign-in with an outside provider: the token and username go as form fields, without an
     * Authorization header.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("GoogleLogin")
    @FormUrlEncoded
    Call<LoginResponse> GoogleLogin(
            @Field("token") String token,
            @Field("username") String username
    );

    /**
     * Same as GoogleLogin plus a userid field.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("FacebookLogin")
    @FormUrlEncoded
    Call<LoginResponse> FacebookLogin(
            @Field("token") String token,
            @Field("username") String username,
            @Field("userid") String userid
    );

    /**
     * Sends openId, access_token and email, with no Authorization header.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("WeChatLogin")
    @FormUrlEncoded

    Call<LoginResponse> getWeChatLogin(
            @Field("openId") String Openid,
            @Field("access_token") String accessToken,
            @Field("email") String email
    );

    /**
     * Takes a code and grant type and returns ResWeChatVerify, a different type from the login
     * calls.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("WeChatLoginVerifyUser")
    @FormUrlEncoded

    Call<ResWeChatVerify> getWeChatVerifyUser(
            @Field("code") String code,
            @Field("grant_type") String grantType
    );


    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("CurrencyList")
    Call<CurrencyResponse> getCurrencyList(
            @Header("Authorization") String Authorization
    );

    /**
     * Like getCurrencyList, this sends no fields.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("LanguageList")
    Call<LanguagesResponse> getLanguageList(
            @Header("Authorization") String Authorization
    );

    /**
     * Also sends only the Authorization header.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("CountryList")
    Call<CountryResponse> getCountryList(
            @Header("Authorization") String Authorization
    );


    /**
     * Unlike the currency, language and country lists, this one is form-encoded with a languageId
     * field.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("SalutationList")
    @FormUrlEncoded
    Call<ResSalutation> SalutationList(
            @Header("Authorization") String AuthorizationKey,
            @Field("languageId") String languageId
    );

    /**
     * Reads the settings that postNotificationPreference writes; only the Authorization header is
     * sent.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("GetNotificationUserPreference")
    Call<ResNotificationPreference> getNotificationPreference(
            @Header("Authorization") String token
    );


    /**
     * Looks up a promo code for a language; generatePromoCode returns the same response type.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("GetPromoCodeDetail")
    Call<GetPromoCodeDetailResponse> getPromoCodeDetails(
            @Header("Authorization") String token,
            @Field("promoCode") String promoCode,
            @Field("languageId") String languageId
    );

    /**
     * Four booking and passenger fields are sent, and the reply uses the same
     * GetPromoCodeDetailResponse as the lookup.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("GeneratePromoCode")
    Call<GetPromoCodeDetailResponse> generatePromoCode(
            @Header("Authorization") String token,
            @Field("bookingReference") String bookingReference,
            @Field("passengerFirstName") String passengerFirstName,
            @Field("passengerLastName") String passengerLastName,
            @Field("email") String email
    );

    /**
     * Fetches the profile with only the Authorization header; updateUserData returns
     * UserProfileResponse, a different type.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("CustomerProfile")

    Call<UserResponse> getUserDetails(
            @Header("Authorization") String AuthorizationKey
    );

    /**
     * Cards are looked up by the Email form field, while saveCard, changePrimaryCreditCard and
     * deleteCreditCard send JSON bodies.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("CardDetails")
    @FormUrlEncoded
    Call<ResCard> getCardDetails(
            @Header("Authorization") String token,
            @Field("Email") String email
    );
    /**
     * Gson serializes the CardToken into the JSON body.
     */
    @Headers("Content-Type:application/json")
    @POST("PostCardDetails")

    Call<ResCommon> saveCard(
            @Header("Authorization") String at,
            @Body CardToken cardToken
    );

    /**
     * City autocomplete by SearchString, returning ResCitySearch.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("CitySearchAutoComplete")
    @FormUrlEncoded
    Call<ResCitySearch>  destinationSearch(
            @Header("Authorization") String token,
            @Field("SearchString") String searchString
    );

    /**
     * ReqCreditCardOperations is sent as JSON; deleteCreditCard uses the same body type at another
     * path.
     */
    @Headers("Content-Type:application/json")
    @POST("ChangePrimaryCreditCard?")
    Call<ResCommon> changePrimaryCreditCard(
            @Header("Authorization") String authorizationToken,
            @Body ReqCreditCardOperations requestBody
    );

    /**
     * Same body and response types as changePrimaryCreditCard.
     */
    @Headers("Content-Type:application/json")
    @POST("DeleteCreditCard?")
    Call<ResCommon> deleteCreditCard(
            @Header("Authorization") String authorizationToken,
            @Body ReqCreditCardOperations requestBody
    );






    /**
     * Returns a bare JSON array of WishListID entries, with no wrapping object.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("CustomerWishList")

    Call<ArrayList<WishListID>> getWishList(
            @Header("Authorization") String Authorization
    );

    /**
     * Also a bare array, here of Product objects, for the given LanguageId.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("CustomerWishListProductDetails")
    @FormUrlEncoded
    Call<ArrayList<Product>> getWishListProductData(
            @Header("Authorization") String Authorization,
            @Field("LanguageId") String LanguageId
    );

    /**
     * IsAdding is form-encoded as true or false, together with the customer and product ids.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("PostCustomerWishList")
    @FormUrlEncoded
    Call<ResWishList> updateWishList(
            @Header("Authorization") String Authorization,
            @Field("CustomerId") String customerId,
            @Field("ProductId") String ProductId,
            @Field("IsAdding") boolean IsAdding
    );
    /**
     * The body is a JSON array built from the list of ProductID objects, so several products are
     * queried in one call.
     */
    @Headers("Content-Type:application/json")
    @POST("ProductOpeningHoursByIdList")
    Call<ResOpeningHours> getOpeningHourByProduct(
            @Header("Authorization") String AuthorizationKey,
            @Body ArrayList<ProductID> productID
    );

    /**
     * RequestingQty is a string, so the caller converts the number, e.g. 2 becomes "2".
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("ValidateFreeVouchersDailyLimit")
    @FormUrlEncoded
    Call<ResFreeVoucherValidation> ticketQtyCheck(
            @Header("Authorization") String AuthorizationKey,
            @Field("ProductId") String ProductId,
            @Field("EffectiveDate") String EffectiveDate,
            @Field("RequestingQty") String RequestingQty

    );

    /**
     * Same PostOrder JSON body as postOrder, but the reply is ResCommonInt.
     */
    @Headers("Content-Type:application/json")
    @POST("PostFreeOrder")
    Call<ResCommonInt> postFreeOrder(
            @Header("Authorization") String token,
            @Body PostOrder order
    );

    /**
     * Sends one ProductId and a languageId as form fields.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("ProductById")
    @FormUrlEncoded
    Call<ResProductByID> GetProductByIdList(
            @Header("Authorization") String AuthorizationKey,
            @Field("languageId") String languageId,
            @Field("ProductId") String productId
    );

    /**
     * The parameter is named OrderId but is sent under the key packageOptionsId.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("ValidateFreeVouchers")
    @FormUrlEncoded
    Call<ResFreeVoucherValidation> getFreeVoucherStatus(
            @Header("Authorization") String AuthorizationKey,
            @Field("packageOptionsId") String OrderId
    );

    /**
     * Sends ProductId, OrderId and PackageOptionsId together, and the reply is ResCommonInt.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("RedeemFreeVouchers")
    @FormUrlEncoded
    Call<ResCommonInt> redeemVoucher(
            @Header("Authorization") String AuthorizationKey,
            @Field("ProductId") String productID,
            @Field("OrderId") String OrderId,
            @Field("PackageOptionsId") String PackageOptionsId
    );

    /**
     * Same OrderId field as getRentalHistory, but a different path and the ResOldRentals response.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("WifiHistory")
    @FormUrlEncoded
    Call<ResOldRentals> getOldRentalHistory(
            @Header("Authorization") String token,
            @Field("OrderId") String OrderId
    );



    /**
     * Calls a public exchange-rate service outside the backend and appends base and symbols as
     * query parameters. The raw ResponseBody comes back unparsed, so the caller must read and
     * close it.
     */
    @GET("https://api.exchangeratesapi.io/latest?")
    Call<ResponseBody> getExchangeRate(
            @Query("base") String base,
            @Query("symbols") String quote
    );


    /**
     * Full address on the backend's UserManage path rather than MobileRequest; only Email is sent,
     * with no Authorization header.
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("https://api.backend.example/v1.4.2/UserManage/ForgotPassword")
    @FormUrlEncoded
    Call<ResBase> passwordReset(
            @Field("Email") String email
    );
    /**
     * The relative path resolves against the shared client's base URL; the api key, dataset and
     * keyword are all query parameters of this GET.
     */
    @GET("search")
    Call<TIHResponse> getTIH(
            @retrofit2.http.Query("apikey") String aipKey,
            @retrofit2.http.Query("dataset") String dataset,
            @retrofit2.http.Query("keyword") String keyword
    );
}
