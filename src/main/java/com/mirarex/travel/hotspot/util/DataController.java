/*
 * Keeps the app's shared in-memory state as public static fields that any class can read, fill or
 * replace. The fields cover products, categories, cart entries, cards, orders, vouchers, Wi-Fi
 * plans and MiFi data, plus single response objects and message strings. Nothing guards access, so
 * callers decide when lists are cleared or refilled, and a reader sees whatever the last writer
 * stored. Every list and several objects are created when the class loads, so they start empty but
 * non-null. The String name fields and the later response fields start as null until something
 * assigns them.
 */
package com.mirarex.travel.hotspot.util;

import com.mirarex.travel.hotspot.Responses.ResCommonInt;
import com.mirarex.travel.hotspot.Responses.ResFreeVoucherValidation;
import com.mirarex.travel.hotspot.Responses.ResMifi;
import com.mirarex.travel.hotspot.Responses.ResMifiUpgrade;
import com.mirarex.travel.hotspot.Responses.ResNotification;
import com.mirarex.travel.hotspot.Responses.ResNotificationPreference;
import com.mirarex.travel.hotspot.Responses.ResWeChatVerify;
import com.mirarex.travel.hotspot.Responses.ResWifiReservation;
import com.mirarex.travel.hotspot.model.BookingOptionQuantity;
import com.mirarex.travel.hotspot.model.Cart;
import com.mirarex.travel.hotspot.model.CartOptions;
import com.mirarex.travel.hotspot.model.CategoryListResult;
import com.mirarex.travel.hotspot.model.CitySearchList;
import com.mirarex.travel.hotspot.model.HotspotSearch;
import com.mirarex.travel.hotspot.model.Kioskless.GetPromoCodeDetailResponse;
import com.mirarex.travel.hotspot.model.Kioskless.WifiPlan;
import com.mirarex.travel.hotspot.model.Kioskless.WifiProduct;
import com.mirarex.travel.hotspot.model.MapCategoryListResult;
import com.mirarex.travel.hotspot.model.MifiConnection;
import com.mirarex.travel.hotspot.model.MifiDevice.MifiOrder;
import com.mirarex.travel.hotspot.model.MifiDevice.ResMifiOrder;
import com.mirarex.travel.hotspot.model.MifiRentalHistroy;
import com.mirarex.travel.hotspot.model.MyCard;
import com.mirarex.travel.hotspot.model.OrderPosting.OrderDetail;
import com.mirarex.travel.hotspot.model.OrderPosting.PostOrder;
import com.mirarex.travel.hotspot.model.PopularData;
import com.mirarex.travel.hotspot.model.Product;
import com.mirarex.travel.hotspot.model.ProductCategory;
import com.mirarex.travel.hotspot.model.ProductOpeningHours;
import com.mirarex.travel.hotspot.model.PromoCodeDetail;
import com.mirarex.travel.hotspot.model.PurposeOfVisit;
import com.mirarex.travel.hotspot.model.RentalPkgHistoryList;
import com.mirarex.travel.hotspot.model.SalutationListData;
import com.mirarex.travel.hotspot.model.SubCategory;
import com.mirarex.travel.hotspot.model.User;
import com.mirarex.travel.hotspot.model.Voucher;
import com.mirarex.travel.hotspot.model.WishListID;
import com.mirarex.travel.hotspot.model.mOrder;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.comman.Country;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.comman.Languages;
import com.mirarex.travel.hotspot.model.sgAttractionsApiService.token.Token;

import java.util.ArrayList;
import java.util.List;

public class DataController {

    public static ArrayList<User> userArrayList = new ArrayList<>();

    public static ArrayList<Token> tokenArrayList = new ArrayList<>();

    public static ArrayList<ProductCategory> productCategories = new ArrayList<>();

    /**
     * Holds mOrder entries, a separate type from the PostOrder lists further down; the two are
     * never linked here.
     */
    public static ArrayList<mOrder> mOrderList = new ArrayList<>();

    public static ArrayList<Product> products = new ArrayList<>();

    /**
     * products, productsCategory and productsCategoryFiltered are three independent lists, so
     * filtering one leaves the others unchanged.
     */
    public static ArrayList<Product> productsCategory = new ArrayList<>();

    public static ArrayList<Product> productsCategoryFiltered = new ArrayList<>();

    public static ArrayList<Product> favourites = new ArrayList<>();

    public static ArrayList<CategoryListResult> categoryListResultArrayList = new ArrayList<>();

    public static ArrayList<MapCategoryListResult> mapCategoryList = new ArrayList<>();

    public static ArrayList<Product> mapDefaultLocationList = new ArrayList<>();

    public static ArrayList<BookingOptionQuantity> bookingOptionQuantities = new ArrayList<>();

    public static ArrayList<Product> popularChoiceArrayList = new ArrayList<>();

    public static ArrayList<PopularData> popularActivitiesArrayList = new ArrayList<>();

    public static ArrayList<PopularData> popularArearsArrayList = new ArrayList<>();

    /**
     * shoppingcartList, cartArrayList and cartOptions all hold CartOptions but are separate lists;
     * adding to one does not show up in the others.
     */
    public static ArrayList<CartOptions> shoppingcartList = new ArrayList<>();

    public static ArrayList<Voucher> vouchersList = new ArrayList<>();

    public static ArrayList<CartOptions> cartArrayList = new ArrayList<>();

    public static List<Languages> languagesList = new ArrayList<>();

    public static ArrayList<Product> youMayAlsoLikeArrayList = new ArrayList<>();

    public static ArrayList<Product> WishListArraylist = new ArrayList<>();

    public static ArrayList<WishListID> WishListDataList = new ArrayList<>();

    public static ArrayList<Cart> ordHeds = new ArrayList<>();

    /**
     * Starts as a fresh Product rather than null, so reads before any assignment get an object
     * with default fields.
     */
    public static Product product = new Product();

    /**
     * Like product, this starts as a new Product and stays separate from the FreeWifiProducts list
     * below.
     */
    public static Product FreeWifiProduct = new Product();

    public static ArrayList<Product> FreeWifiProducts = new ArrayList<>();

    public static List<SalutationListData> SalutationList = new ArrayList<>();

    public static ArrayList<ResNotification> NotificationList = new ArrayList<>();

    public static ArrayList<ProductOpeningHours> productOpeningHours = new ArrayList<>();

    public static ArrayList<Country> countries = new ArrayList<>();

    public static ArrayList<Product> Sproducts = new ArrayList<>();

    /**
     * cardArrayList, myCards and process_payment all hold MyCard as three unrelated lists, so each
     * must be filled on its own.
     */
    public static ArrayList<MyCard> cardArrayList = new ArrayList<>();

    public static ArrayList<SubCategory> catergoricalFilters = new ArrayList<>();

    public static ArrayList<HotspotSearch> hotspotSearches = new ArrayList<>();

    /**
     * myorderslist and myorderslistTemp are separate lists of the same type; copying between them
     * is left to callers.
     */
    public static ArrayList<PostOrder> myorderslist = new ArrayList<>();

    public static ArrayList<PostOrder> myorderslistTemp = new ArrayList<>();

    public static ArrayList<OrderDetail> orderDetails = new ArrayList<>();

    /**
     * Starts as an empty string rather than null, so string calls on it do not throw before it is
     * set.
     */
    public static String user_agent = "";

    public static ArrayList<SubCategory> subCategories_where_toeat = new ArrayList<>();

    public static ArrayList<SubCategory> subCategories_where_toshop = new ArrayList<>();

    public static ArrayList<SubCategory> subCategories_neighbours = new ArrayList<>();

    public static ArrayList<SubCategory> subCategories_travellers = new ArrayList<>();

    public static ArrayList<SubCategory> subCategories_other_destination = new ArrayList<>();

    public static ArrayList<SubCategory> attractions = new ArrayList<>();

    public static ArrayList<SubCategory> welcome_gifts = new ArrayList<>();

    public static ArrayList<SubCategory> nwelcome_gifts = new ArrayList<>();

    public static ArrayList<SubCategory> localExperiences = new ArrayList<>();

    /**
     * These name strings have no initial value and stay null until assigned, so readers must
     * handle null.
     */
    public static String mOtherDestinationName;

    public static String mNeighbourhoodsName;

    public static String mattractions;

    public static String meat;

    public static String mexperiences;

    public static String mwelcome_gifts;

    public static String minsider;

    public static String mneighbour;

    public static String mshop;

    public static String mifi_conn_zone;

    public static ArrayList<MyCard> myCards = new ArrayList<>();

    public static ArrayList<MyCard> process_payment = new ArrayList<>();

    public static ArrayList<MifiConnection> mifiConnections = new ArrayList<>();

    public static ArrayList<CartOptions> cartOptions = new ArrayList<>();


    /**
     * userWiceFreeVoucherStatus and ticketQtyCheck are two distinct instances of the same response
     * type, each created empty at load.
     */
    public static ResFreeVoucherValidation userWiceFreeVoucherStatus = new ResFreeVoucherValidation();

    public static ResFreeVoucherValidation ticketQtyCheck = new ResFreeVoucherValidation();


    //MifiUpgrade
    public static ResMifiUpgrade MifiUpgradeRes = new ResMifiUpgrade();

    //MifiHistory
    public static MifiRentalHistroy mifiRentalHistroy = new MifiRentalHistroy();

    //Pakages History
    public static ArrayList<RentalPkgHistoryList> mRentalPkgHistoryList = new ArrayList<>();

    /**
     * mWifiPlanList and mWifiPlanCancelList are declared as List, not ArrayList, so any List
     * implementation can be assigned to them.
     */
    public static List<WifiPlan> mWifiPlanList = new ArrayList<>();

    public static List<WifiPlan> mWifiPlanCancelList = new ArrayList<>();

    public static ArrayList<CitySearchList> citySearchList = new ArrayList<>();

    //Mifi Order List
    public static ArrayList<MifiOrder> mifiOrders = new ArrayList<>();
    public static ResMifiOrder resmifiOrder = new ResMifiOrder();

    /**
     * From here the single response fields are not initialised, so each is null until a response
     * is stored in it.
     */
    public static WifiProduct mWifiProduct;
    public static ResCommonInt mPostNotificationPreference;
    public static ResMifi resMifi;
    public static ResWeChatVerify mResWeChatVerify;
    public static ResNotificationPreference mNotificationPreference;

    //Error Identication String Section
    public static String mOrderfailMessage = "";
    /**
     * Each message string starts empty and holds the text for one kind of failed operation.
     */
    public static String mFreeVoucherFailMessage = "";
    public static String mWifiReservationfailMessage = "";
    public static String mWifiPlanCancelMessage = "";
    public static String mCardOperationFailMessage = "";
    public static String mCardDeleteFailMessage = "";

    public static ArrayList<PurposeOfVisit> purposeOfVisitList = new ArrayList<>();
    public static ArrayList<PromoCodeDetail> promoCodeDetails = new ArrayList<>();
    /**
     * mGeneratePromoCode and mPromoCodeDetail share a type but are separate fields, both null at
     * start.
     */
    public static GetPromoCodeDetailResponse mGeneratePromoCode;
    public static ResWifiReservation mWifiReservationDetail;

    /**
     * Unlike MifiUpgradeRes above, which is created at load, this field of the same type starts as
     * null.
     */
    public static ResMifiUpgrade mWifiUpgradePlan;
    public static GetPromoCodeDetailResponse mPromoCodeDetail;

}
