/*
 * Binds ProfileActivity's views and click handlers to a view tree, and later undoes that binding.
 * The constructor looks up each required view by id, casts it when the activity's field has a
 * specific type, stores it in that field, and attaches a DebouncingOnClickListener that forwards
 * taps to a method on the activity. Every view that gets a click handler is also kept in one of
 * this class's own fields, so unbind can detach its listener. The binding is one-shot: unbind
 * clears every field the constructor set, and a second call throws.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirarex.travel.hotspot.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private ProfileActivity target;

  /**
   * Each mXxxView field holds a view that received a click listener, kept apart from the
   * activity's typed fields because some of these views, such as rl_terms, have no activity field
   * at all and unbind still needs them to remove the listener.
   */
  private View mNotificationView;

  private View mFnameView;

  private View mLogoutView;

  private View mLanguageView;

  private View mSignUpView;

  private View mCreditView;

  private View mRateAppView;

  private View mLoginView;

  private View mProfileImageView;

  private View mTermsView;

  private View mPrivacyView;

  private View mNotificationImageView;

  private View mEditProfileView;

  private View mWishListView;

  private View mWishListImageView;

  private View mPaymentMethodsImageView;

  private View mPaymentMethodsView;

  private View mRateImageView;

  private View mLanguageImageView;

  private View mCountryImageView;

  private View mCountryView;

  private View mCurrencyImageView;

  private View mCurrencyView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * window. The content view must already be set, or the first required lookup throws.
   */
  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or castView call throws if the id is absent or the view has another
   * type, so the layout must contain every id listed below with a matching widget class. The
   * quoted descriptions only appear in those error messages.
   */
  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one step, for views that need a field
    // but no click handler.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    View view;
    // Views that need both a field and a handler are looked up once into the shared local, cast
    // for the field, remembered for unbind, then given a listener. The local is reassigned for
    // each such view.
    view = Utils.findRequiredView(source, R.id.rl_notification, "field 'mNotification' and method 'notificationClick'");
    target.mNotification = Utils.castView(view, R.id.rl_notification, "field 'mNotification'", RelativeLayout.class);
    mNotificationView = view;
    // ButterKnife's debouncing listener ignores clicks until the main thread re-enables it after
    // the previous click, so a quick double tap calls notificationClick once. That guard is shared
    // by all debouncing listeners, so near-simultaneous taps on two bound views also collapse to
    // one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notificationClick();
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    // A tap on the first-name text goes to editProfileClickbyName, which is a different entry
    // point from editProfileClick wired to txt_edit_profile further down.
    view = Utils.findRequiredView(source, R.id.txt_fname, "field 'mTxtFname' and method 'editProfileClickbyName'");
    target.mTxtFname = Utils.castView(view, R.id.txt_fname, "field 'mTxtFname'", TextView.class);
    mFnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editProfileClickbyName();
      }
    });
    // Fields with no handler are not remembered in this class, because unbind only needs to null
    // them on the activity.
    target.txt_lname = Utils.findRequiredViewAsType(source, R.id.txt_lname, "field 'txt_lname'", TextView.class);
    target.txtCountry = Utils.findRequiredViewAsType(source, R.id.txt_country, "field 'txtCountry'", TextView.class);
    target.mTxtLanguage = Utils.findRequiredViewAsType(source, R.id.txt_language_name, "field 'mTxtLanguage'", TextView.class);
    target.mTxtCountryName = Utils.findRequiredViewAsType(source, R.id.txt_country_name, "field 'mTxtCountryName'", TextView.class);
    target.mTxtCurrencyName = Utils.findRequiredViewAsType(source, R.id.txt_currency_name, "field 'mTxtCurrencyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'logout'");
    target.btn_logout = Utils.castView(view, R.id.btn_logout, "field 'btn_logout'", Button.class);
    mLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    target.FrameLayout1 = Utils.findRequiredViewAsType(source, R.id.FrameLayout1, "field 'FrameLayout1'", FrameLayout.class);
    target.fb = Utils.findRequiredViewAsType(source, R.id.fb, "field 'fb'", Button.class);
    target.mLayoutEditProfile = Utils.findRequiredViewAsType(source, R.id.li_edit_profile, "field 'mLayoutEditProfile'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_language, "field 'mLayoutChangeLanguage' and method 'changeLanguage'");
    target.mLayoutChangeLanguage = Utils.castView(view, R.id.rl_language, "field 'mLayoutChangeLanguage'", RelativeLayout.class);
    mLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeLanguage();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_login_sign_up, "field 'mLayoutSignUp' and method 'actionSignOrLoginUp'");
    target.mLayoutSignUp = Utils.castView(view, R.id.layout_login_sign_up, "field 'mLayoutSignUp'", LinearLayout.class);
    mSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionSignOrLoginUp();
      }
    });
    target.mLayoutUserDetails = Utils.findRequiredViewAsType(source, R.id.layout_user_details, "field 'mLayoutUserDetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.li_credit, "field 'mLayoutCredit' and method 'creditsClick'");
    target.mLayoutCredit = Utils.castView(view, R.id.li_credit, "field 'mLayoutCredit'", LinearLayout.class);
    mCreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.creditsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rate, "field 'mLayoutRateApp' and method 'rateAppClick'");
    target.mLayoutRateApp = Utils.castView(view, R.id.rl_rate, "field 'mLayoutRateApp'", RelativeLayout.class);
    mRateAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateAppClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login, "field 'mLayoutLoggin' and method 'imgLogin'");
    target.mLayoutLoggin = Utils.castView(view, R.id.rl_login, "field 'mLayoutLoggin'", RelativeLayout.class);
    mLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgLogin();
      }
    });
    // Bound as a plain View with no cast, so any widget type with this id satisfies the lookup.
    target.mViewLoggin = Utils.findRequiredView(source, R.id.v_login, "field 'mViewLoggin'");
    target.apk_version = Utils.findRequiredViewAsType(source, R.id.apk_version, "field 'apk_version'", TextView.class);
    target.dotsLayout = Utils.findRequiredViewAsType(source, R.id.layoutDots, "field 'dotsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'profileImageClick'");
    target.profileImage = Utils.castView(view, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    mProfileImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profileImageClick();
      }
    });
    target.txt_login = Utils.findRequiredViewAsType(source, R.id.txt_login, "field 'txt_login'", TextView.class);
    // Bound only for its click, with no activity field, so mTermsView holds the only reference
    // through which unbind can remove the listener. The same holds for every binding from here to
    // the end of the constructor.
    view = Utils.findRequiredView(source, R.id.rl_terms, "method 'showTerms'");
    mTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTerms();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'showPrivacy'");
    mPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPrivacy();
      }
    });
    // The notification icon has its own handler, notificationImgClick, separate from
    // notificationClick on the rl_notification row. The wish list, payment, rate, language,
    // country and currency icons follow the same split, so changing a row's handler leaves its
    // icon's handler unchanged.
    view = Utils.findRequiredView(source, R.id.img_notification, "method 'notificationImgClick'");
    mNotificationImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notificationImgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_edit_profile, "method 'editProfileClick'");
    mEditProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wish_list, "method 'wishListClick'");
    mWishListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wishListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wish_list, "method 'wishListImgClick'");
    mWishListImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wishListImgClick();
      }
    });
    // The payment-method icon forwards to imgistImgClick, while paymentClick is reached only
    // through the rl_payment_methods row.
    view = Utils.findRequiredView(source, R.id.img_payment_methods, "method 'imgistImgClick'");
    mPaymentMethodsImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgistImgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_payment_methods, "method 'paymentClick'");
    mPaymentMethodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paymentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_rate, "method 'imgRateClick'");
    mRateImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgRateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_language, "method 'imgClickLanguage'");
    mLanguageImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClickLanguage();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_country, "method 'imgChangeCountry'");
    mCountryImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgChangeCountry();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_country, "method 'changeCountry'");
    mCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCountry();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_currency, "method 'imgChangeCurrency'");
    mCurrencyImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgChangeCurrency();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_currency, "method 'changeCurrency'");
    mCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCurrency();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor assigned on the activity, so the activity no longer
    // references views from the bound tree.
    target.mToolBar = null;
    target.mNotification = null;
    target.mToolbarTitle = null;
    target.mTxtFname = null;
    target.txt_lname = null;
    target.txtCountry = null;
    target.mTxtLanguage = null;
    target.mTxtCountryName = null;
    target.mTxtCurrencyName = null;
    target.btn_logout = null;
    target.FrameLayout1 = null;
    target.fb = null;
    target.mLayoutEditProfile = null;
    target.mLayoutChangeLanguage = null;
    target.mLayoutSignUp = null;
    target.mLayoutUserDetails = null;
    target.mLayoutCredit = null;
    target.mLayoutRateApp = null;
    target.mLayoutLoggin = null;
    target.mViewLoggin = null;
    target.apk_version = null;
    target.dotsLayout = null;
    target.profileImage = null;
    target.txt_login = null;

    // Each anonymous listener captures the final target parameter, so removing the listeners
    // releases the references these views hold to the activity. Each listener is detached before
    // its field is nulled, because the field is the only handle this class has on that view.
    mNotificationView.setOnClickListener(null);
    mNotificationView = null;
    mFnameView.setOnClickListener(null);
    mFnameView = null;
    mLogoutView.setOnClickListener(null);
    mLogoutView = null;
    mLanguageView.setOnClickListener(null);
    mLanguageView = null;
    mSignUpView.setOnClickListener(null);
    mSignUpView = null;
    mCreditView.setOnClickListener(null);
    mCreditView = null;
    mRateAppView.setOnClickListener(null);
    mRateAppView = null;
    mLoginView.setOnClickListener(null);
    mLoginView = null;
    mProfileImageView.setOnClickListener(null);
    mProfileImageView = null;
    mTermsView.setOnClickListener(null);
    mTermsView = null;
    mPrivacyView.setOnClickListener(null);
    mPrivacyView = null;
    mNotificationImageView.setOnClickListener(null);
    mNotificationImageView = null;
    mEditProfileView.setOnClickListener(null);
    mEditProfileView = null;
    mWishListView.setOnClickListener(null);
    mWishListView = null;
    mWishListImageView.setOnClickListener(null);
    mWishListImageView = null;
    mPaymentMethodsImageView.setOnClickListener(null);
    mPaymentMethodsImageView = null;
    mPaymentMethodsView.setOnClickListener(null);
    mPaymentMethodsView = null;
    mRateImageView.setOnClickListener(null);
    mRateImageView = null;
    mLanguageImageView.setOnClickListener(null);
    mLanguageImageView = null;
    mCountryImageView.setOnClickListener(null);
    mCountryImageView = null;
    mCountryView.setOnClickListener(null);
    mCountryView = null;
    mCurrencyImageView.setOnClickListener(null);
    mCurrencyImageView = null;
    mCurrencyView.setOnClickListener(null);
    mCurrencyView = null;
  }
}
