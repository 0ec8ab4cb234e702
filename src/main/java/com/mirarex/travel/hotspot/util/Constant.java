package com.mirarex.travel.hotspot.util;

/**
 * Shared names: intent extra keys, deep-link routes, hint labels and service settings.
 */
public class Constant {

    /**
     * Must match the version in the backend URLs; it goes into the User-Agent and is stored with
     * the guest session, and a stored value that differs asks for a new guest token.
     */
    public static final String LIVE_API_VERSION = "V1.4.2";

    // Guest account used before the user signs in
    public static final String GUEST_USER_NAME = "guest@hotspot.example";
    public static final String GUEST_PASSWORD = "GuestPass#1";

    // Outside services (placeholders, no real keys)
    public static final String WECHAT_APPID = "wx0000000000000000";
    public static final String PRDFireBaseClientID = "000000000000-placeholder.apps.googleusercontent.com";
    public static final String IMAGE_URL = "https://api.backend.example/V1.4.2/media/";
    public static final String API_KEY = "placeholder-api-key";

    // Intent extra keys
    public static final String KEY_PRODUCT = "key_product";
    public static final String KEY_PRODUCTS = "key_products";
    public static final String KEY_PRODUCT_ID = "key_product_id";
    public static final String KEY_AREA = "key_area";
    public static final String KEY_CATEGORY = "key_category";
    public static final String KEY_CATEGORY_ID = "key_category_id";
    public static final String KEY_MAIN_CATEGORY_ID = "key_main_category_id";
    public static final String KEY_INDEX = "key_index";
    public static final String KEY_SUBCAT = "key_subcat";
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_CITY_UFI = "key_city_ufi";
    public static final String KEY_COUNTRY = "key_country";
    public static final String KEY_SELECTION = "key_selection";
    public static final String KEY_SELECTION_CODE = "key_selection_code";
    public static final String KEY_SELECTION_ID = "key_selection_id";
    public static final String KEY_SELECTION_TYPE = "key_selection_type";
    public static final String KEY_SELECT_DATE1 = "key_select_date1";
    public static final String KEY_SELECT_DATE2 = "key_select_date2";
    public static final String KEY_ADULT_VALUE = "key_adult_value";
    public static final String KEY_CHILD_VALUE = "key_child_value";
    public static final String KEY_ROOM_VALUE = "key_room_value";
    public static final String KEY_RES_CITY = "key_res_city";
    public static final String KEY_RES_F_NAME = "key_res_f_name";
    public static final String KEY_RES_L_NAME = "key_res_l_name";
    public static final String KEY_RES_EMAIL = "key_res_email";
    public static final String KEY_EDIT_CART = "key_edit_cart";
    public static final String KEY_VOUCHER = "key_voucher";
    public static final String KEY_IS_LOGGED = "key_is_logged";
    public static final String KEY_IS_FREE_VOUCHER = "key_is_free_voucher";
    public static final String KEY_ORDER_ID = "key_order_id";
    public static final String KEY_PAYMENT_ADD_MSG = "key_payment_add_msg";
    public static final String KEY_ADD_CARD_RESERVATION = "key_add_card_reservation";
    public static final String KEY_CANCEL_SUCCESS = "key_cancel_success";
    public static final String KEY_COLLECTION_DATE_ID = "key_collection_date_id";
    public static final String KEY_PROMO_CODE_DETAIL = "key_promo_code_detail";
    public static final String KEY_RESERVATION_DETAIL = "key_reservation_detail";
    public static final String KEY_VISIT_PURPOSE_ID = "key_visit_purpose_id";

    // Preferences file of the one-time reservation hint
    public static final String KEY_FIRST_TIME = "hotspot_first_time";

    // Messages handed to the main screen
    public static final String WIFI_CONNECTED = "wifi_connected";
    public static final String WIFI_PLAN_ACTIVATED = "wifi_plan_activated";
    public static final String ACTIVATED_WIFI = "activated_wifi";

    // Deep-link routes, each used as both extra key and value
    public static final String GOTONEIGHBOURHOODS = "goto_neighbourhoods";
    public static final String GOTO_RESERVE_HOTSPOT = "goto_reserve_hotspot";
    public static final String GOTO_Wifi_Reservation = "goto_wifi_reservation";
    public static final String GOTO_SCAN_TO_COLLECT = "goto_scan_to_collect";
    public static final String GOTO_WALKING_TOURS = "goto_walking_tours";
    public static final String GOTO_WELCOME_VOUCHERS = "goto_welcome_vouchers";
    public static final String GOTO_WHERE_TO_SHOP = "goto_where_to_shop";
    public static final String GOTO_Attractions_Tours = "goto_attractions_tours";
    public static final String GOTO_WHERE_TO_EAT = "goto_where_to_eat";
    public static final String GOTO_TOP_20 = "goto_top_20";

    // Hint labels telling which detail section a tapped line belongs to
    public static final String TYPE_OVERVIEW = "overview";
    public static final String TYPE_IMPORTANT = "important";
    public static final String TYPE_ADDITIONAL = "additional";
    public static final String TYPE_HOW_TO_USE = "how_to_use";
}
