/*
 * Looks up the views of a place detail screen by resource id, stores them in fields of a
 * PlaceDetailActivity, and sends clicks on eleven of those views to the activity's handler
 * methods. The constructor resolves every view under one root view and casts each to the type its
 * field expects. Each view that has a click handler is also kept in a field of this binding, so
 * that unbind can later remove its listener. The binding holds the activity from construction
 * until unbind. Unbind clears the activity's view fields and the listeners, and it may run only
 * once: a second call throws.
 */
package com.mirarex.travel.hotspot.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.mirarex.travel.hotspot.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Implements Unbinder so the owner can release every binding made here with a single call to
 * unbind. The activity must call it only after the constructor has completed.
 */
public class PlaceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Unbind sets it to null, and that null marks the bindings as already
   * cleared.
   */
  private PlaceDetailActivity target;

  /**
   * Same view object as target.mTxtDescription. It is kept here only so unbind can detach its
   * listener without depending on the activity's field.
   */
  private View descriptionView;

  private View allReviewsView;

  private View addToCartView;

  private View readMoreView;

  private View readLessView;

  private View playView;

  private View webSiteView;

  private View nunTiWebView;

  private View fabMenuView;

  /**
   * Holds the btn_derection view, which has a click handler but no field on the activity. This
   * reference is the only way unbind can reach it.
   */
  private View directionView;

  /**
   * Holds btn_derection2 for the same reason as directionView: only a handler is bound to it, no
   * activity field.
   */
  private View directionClickView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's window can be
   * found. The content view must already be set, or the required lookups find nothing and throw.
   */
  @UiThread
  public PlaceDetailActivity_ViewBinding(PlaceDetailActivity target) {
    // Passes the same activity as the target, together with the root that its views are resolved
    // from.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view is looked up under source by resource id. A required lookup throws when the view is
   * absent or has the wrong class, and the quoted description names the field or method in the
   * error message. Because of this, a layout that drops any of these ids fails here at bind time,
   * not later at first use.
   */
  @UiThread
  public PlaceDetailActivity_ViewBinding(final PlaceDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused by every view that needs both a field and a click listener, and by
    // the two views that need only a listener.
    View view;
    // Typed lookup: the view is found and cast in one step. Use this form when the view needs a
    // field and no listener.
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.original_price1, "field 'mOriginalPrice'", TextView.class);
    target.mImgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'mImgBanner'", ImageView.class);
    target.mRlAddToCart = Utils.findRequiredViewAsType(source, R.id.rl_add_to_cart, "field 'mRlAddToCart'", RelativeLayout.class);
    target.mTxtTodayPrice = Utils.findRequiredViewAsType(source, R.id.today_price, "field 'mTxtTodayPrice'", TextView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTxtTitle'", TextView.class);
    target.mTxtSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'mTxtSubTitle'", TextView.class);
    // Click-bound views are first found as plain View and cast in a separate step. The untyped
    // reference can then be stored and given a listener, and the description names both the field
    // and the method so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.txt_description, "field 'mTxtDescription' and method 'openLink'");
    target.mTxtDescription = Utils.castView(view, R.id.txt_description, "field 'mTxtDescription'", TextView.class);
    descriptionView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click has
    // finished being handled on the main thread. A rapid double tap therefore calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target parameter. Until unbind clears the
        // listener, the view therefore keeps the activity reachable.
        target.openLink();
      }
    });
    target.mTxtValidity = Utils.findRequiredViewAsType(source, R.id.txt_valid_details, "field 'mTxtValidity'", TextView.class);
    target.mTxtOpeningHours = Utils.findRequiredViewAsType(source, R.id.txt_opening_hours_details, "field 'mTxtOpeningHours'", TextView.class);
    // The all_reviews text view is also a tap target. Tapping it calls showAllReviews on the
    // activity.
    view = Utils.findRequiredView(source, R.id.all_reviews, "field 'all_reviews' and method 'showAllReviews'");
    target.all_reviews = Utils.castView(view, R.id.all_reviews, "field 'all_reviews'", TextView.class);
    allReviewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAllReviews();
      }
    });
    target.liPartner = Utils.findRequiredViewAsType(source, R.id.li_partner, "field 'liPartner'", LinearLayout.class);
    target.lblRecommendedBy = Utils.findRequiredViewAsType(source, R.id.lbl_recommended_by, "field 'lblRecommendedBy'", TextView.class);
    target.imgRecommendedBy = Utils.findRequiredViewAsType(source, R.id.img_recommended_by, "field 'imgRecommendedBy'", ImageView.class);
    // The field name starts with a capital letter and differs from the id tl_how_use_voucher.
    // Error messages quote the field name, not the id.
    target.TbHowUseVoucher = Utils.findRequiredViewAsType(source, R.id.tl_how_use_voucher, "field 'TbHowUseVoucher'", TableLayout.class);
    target.mTxtRating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'mTxtRating'", TextView.class);
    target.mTxtRatingCount = Utils.findRequiredViewAsType(source, R.id.rating_count, "field 'mTxtRatingCount'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mBtnCalender = Utils.findRequiredViewAsType(source, R.id.btn_calender, "field 'mBtnCalender'", ImageButton.class);
    target.mTxtAvailable = Utils.findRequiredViewAsType(source, R.id.txt_available, "field 'mTxtAvailable'", TextView.class);
    target.mBtnInstant = Utils.findRequiredViewAsType(source, R.id.btn_instant, "field 'mBtnInstant'", ImageView.class);
    target.mBtnClock = Utils.findRequiredViewAsType(source, R.id.btn_clock, "field 'mBtnClock'", ImageButton.class);
    // The Button field and the stored listener view are the same object. Only the field is typed
    // as Button.
    view = Utils.findRequiredView(source, R.id.btn_add_to_cart, "field 'mBtnAddToCart' and method 'addToCart'");
    target.mBtnAddToCart = Utils.castView(view, R.id.btn_add_to_cart, "field 'mBtnAddToCart'", Button.class);
    addToCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addToCart();
      }
    });
    target.mBtnHowToUse = Utils.findRequiredViewAsType(source, R.id.btn_how_to_use, "field 'mBtnHowToUse'", ImageView.class);
    target.mBtnPackageOption = Utils.findRequiredViewAsType(source, R.id.btn_package_option, "field 'mBtnPackageOption'", ImageView.class);
    target.mBtnValidity = Utils.findRequiredViewAsType(source, R.id.btn_validity, "field 'mBtnValidity'", ImageView.class);
    target.mBtnOpeningHours = Utils.findRequiredViewAsType(source, R.id.btn_opening_hours, "field 'mBtnOpeningHours'", ImageView.class);
    target.expandableLayout1 = Utils.findRequiredViewAsType(source, R.id.expandableLayout1, "field 'expandableLayout1'", ExpandableRelativeLayout.class);
    target.expandableLayout2 = Utils.findRequiredViewAsType(source, R.id.expandableLayout2, "field 'expandableLayout2'", ExpandableRelativeLayout.class);
    target.expandableLayout3 = Utils.findRequiredViewAsType(source, R.id.expandableLayout3, "field 'expandableLayout3'", ExpandableRelativeLayout.class);
    target.expandableLayout4 = Utils.findRequiredViewAsType(source, R.id.expandableLayout4, "field 'expandableLayout4'", ExpandableRelativeLayout.class);
    target.lblImportantNote = Utils.findRequiredViewAsType(source, R.id.lbl_important_note, "field 'lblImportantNote'", TextView.class);
    target.lblWhatToExpect = Utils.findRequiredViewAsType(source, R.id.lbl_what_to_expect, "field 'lblWhatToExpect'", TextView.class);
    target.txt_additional_tips = Utils.findRequiredViewAsType(source, R.id.txt_additional_tips, "field 'txt_additional_tips'", TextView.class);
    // The read-more and read-less labels are separate views, each with its own handler. Both must
    // be present in the layout even if only one is shown at a time.
    view = Utils.findRequiredView(source, R.id.txt_read_more, "field 'txtReadMore' and method 'readMore'");
    target.txtReadMore = Utils.castView(view, R.id.txt_read_more, "field 'txtReadMore'", TextView.class);
    readMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.readMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_read_less, "field 'txtReadLess' and method 'readLess'");
    target.txtReadLess = Utils.castView(view, R.id.txt_read_less, "field 'txtReadLess'", TextView.class);
    readLessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.readLess();
      }
    });
    target.layoutImportantNote = Utils.findRequiredViewAsType(source, R.id.layout_important_note, "field 'layoutImportantNote'", LinearLayout.class);
    target.layoutAdditionalTips = Utils.findRequiredViewAsType(source, R.id.layout_additional_tips, "field 'layoutAdditionalTips'", LinearLayout.class);
    target.layoutPackageOption = Utils.findRequiredViewAsType(source, R.id.layout_package_option, "field 'layoutPackageOption'", RelativeLayout.class);
    target.layoutHowToUse = Utils.findRequiredViewAsType(source, R.id.layout_how_to_use, "field 'layoutHowToUse'", RelativeLayout.class);
    target.layoutOpeningHours = Utils.findRequiredViewAsType(source, R.id.layout_opening_hours, "field 'layoutOpeningHours'", RelativeLayout.class);
    target.layoutValidity = Utils.findRequiredViewAsType(source, R.id.layout_validity, "field 'layoutValidity'", RelativeLayout.class);
    target.lblAdditionalTips = Utils.findRequiredViewAsType(source, R.id.lbl_additional_tips, "field 'lblAdditionalTips'", TextView.class);
    // This form has no class argument, so the view is returned as a plain View and is not cast.
    // These divider-like fields are therefore typed as View on the activity.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewValidity = Utils.findRequiredView(source, R.id.view_validity, "field 'viewValidity'");
    target.viewHowToUse = Utils.findRequiredView(source, R.id.view_how_to_use, "field 'viewHowToUse'");
    target.viewPackgeOption = Utils.findRequiredView(source, R.id.view_package_option, "field 'viewPackgeOption'");
    target.viewOpeningHours = Utils.findRequiredView(source, R.id.view_opening_hours, "field 'viewOpeningHours'");
    // The field fav_parent is bound to the id layout_main. Renaming either one will not show up in
    // the other, so both names must be checked together.
    target.fav_parent = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'fav_parent'", CoordinatorLayout.class);
    target.RvWhatToExpect = Utils.findRequiredViewAsType(source, R.id.rv_what_to_expect, "field 'RvWhatToExpect'", RecyclerView.class);
    target.RvPackageOption = Utils.findRequiredViewAsType(source, R.id.rv_package_option, "field 'RvPackageOption'", RecyclerView.class);
    target.mRvReview = Utils.findRequiredViewAsType(source, R.id.rv_review, "field 'mRvReview'", RecyclerView.class);
    target.scrollerView = Utils.findRequiredViewAsType(source, R.id.scrollerView, "field 'scrollerView'", NestedScrollView.class);
    target.mLblSimilarText = Utils.findRequiredViewAsType(source, R.id.lbl_similar_text, "field 'mLblSimilarText'", TextView.class);
    target.mliSimilar = Utils.findRequiredViewAsType(source, R.id.li_similar, "field 'mliSimilar'", CoordinatorLayout.class);
    // The video view is bound to the short id vv, and the play button below starts it through
    // playVideo.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.vv, "field 'mVideoView'", VideoView.class);
    // The play image carries the playVideo handler. mPlayStatus and mProgress, bound just after
    // it, have no listener of their own.
    view = Utils.findRequiredView(source, R.id.play, "field 'mPlay' and method 'playVideo'");
    target.mPlay = Utils.castView(view, R.id.play, "field 'mPlay'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playVideo();
      }
    });
    target.mPlayStatus = Utils.findRequiredViewAsType(source, R.id.playStatus, "field 'mPlayStatus'", ImageView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mLlIsTicket = Utils.findRequiredViewAsType(source, R.id.li_is_ticket, "field 'mLlIsTicket'", LinearLayout.class);
    target.liAddress = Utils.findRequiredViewAsType(source, R.id.li_address, "field 'liAddress'", LinearLayout.class);
    target.titleAddress = Utils.findRequiredViewAsType(source, R.id.title_address, "field 'titleAddress'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.liOpeningHours = Utils.findRequiredViewAsType(source, R.id.li_opening_hours, "field 'liOpeningHours'", LinearLayout.class);
    target.titleOpeningHours = Utils.findRequiredViewAsType(source, R.id.title_opening_hours, "field 'titleOpeningHours'", TextView.class);
    target.liWebsite = Utils.findRequiredViewAsType(source, R.id.li_website, "field 'liWebsite'", LinearLayout.class);
    target.titleWebsite = Utils.findRequiredViewAsType(source, R.id.title_website, "field 'titleWebsite'", TextView.class);
    // The website text view calls openUrl when tapped. Its visible field and the stored listener
    // view point to the same object.
    view = Utils.findRequiredView(source, R.id.txt_web_site, "field 'txt_web_site' and method 'openUrl'");
    target.txt_web_site = Utils.castView(view, R.id.txt_web_site, "field 'txt_web_site'", TextView.class);
    webSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openUrl();
      }
    });
    target.li_nun_ti_web = Utils.findRequiredViewAsType(source, R.id.li_nun_ti_web, "field 'li_nun_ti_web'", LinearLayout.class);
    target.title_nun_ti_web = Utils.findRequiredViewAsType(source, R.id.title_nun_ti_web, "field 'title_nun_ti_web'", TextView.class);
    // The nun_ti website view follows the same pattern as txt_web_site but calls openNunTicketUrl.
    view = Utils.findRequiredView(source, R.id.txt_nun_ti_web, "field 'txt_nun_ti_web' and method 'openNunTicketUrl'");
    target.txt_nun_ti_web = Utils.castView(view, R.id.txt_nun_ti_web, "field 'txt_nun_ti_web'", TextView.class);
    nunTiWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openNunTicketUrl();
      }
    });
    target.liNunOpeningHours = Utils.findRequiredViewAsType(source, R.id.li_nun_ti_opening_hours, "field 'liNunOpeningHours'", LinearLayout.class);
    target.txtNunTiOpeningHoursDetails = Utils.findRequiredViewAsType(source, R.id.txt_nun_ti_opening_hours_details, "field 'txtNunTiOpeningHoursDetails'", TextView.class);
    target.liNunTiAddress = Utils.findRequiredViewAsType(source, R.id.li_nun_ti_address, "field 'liNunTiAddress'", LinearLayout.class);
    target.liExpandLayout = Utils.findRequiredViewAsType(source, R.id.expand_layout, "field 'liExpandLayout'", LinearLayout.class);
    target.liNonTicket = Utils.findRequiredViewAsType(source, R.id.non_ticket_opening_hours, "field 'liNonTicket'", LinearLayout.class);
    target.txtNunTiAddress = Utils.findRequiredViewAsType(source, R.id.txt_nun_ti_address, "field 'txtNunTiAddress'", TextView.class);
    // The FloatingActionButton with id fab_menu_cat is bound both as the fabMenu field and as the
    // onClickFabMenu trigger.
    view = Utils.findRequiredView(source, R.id.fab_menu_cat, "field 'fabMenu' and method 'onClickFabMenu'");
    target.fabMenu = Utils.castView(view, R.id.fab_menu_cat, "field 'fabMenu'", FloatingActionButton.class);
    fabMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFabMenu();
      }
    });
    target.mHeaderFrame = Utils.findRequiredViewAsType(source, R.id.header_frame, "field 'mHeaderFrame'", RelativeLayout.class);
    target.liWhatToExpect = Utils.findRequiredViewAsType(source, R.id.li_what_to_expect, "field 'liWhatToExpect'", LinearLayout.class);
    target.liReviews = Utils.findRequiredViewAsType(source, R.id.li_reviews, "field 'liReviews'", LinearLayout.class);
    target.liImportantNote = Utils.findRequiredViewAsType(source, R.id.li_important_note, "field 'liImportantNote'", LinearLayout.class);
    target.liAdditionalTips = Utils.findRequiredViewAsType(source, R.id.li_additional_tips, "field 'liAdditionalTips'", LinearLayout.class);
    target.mShimmerViewTop20 = Utils.findRequiredViewAsType(source, R.id.shimmer_view_top_20, "field 'mShimmerViewTop20'", ShimmerFrameLayout.class);
    target.mTxtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'mTxtDuration'", TextView.class);
    target.txtImportantInfo = Utils.findRequiredViewAsType(source, R.id.txt_important_info, "field 'txtImportantInfo'", HtmlTextView.class);
    target.txtHowUseVoucher = Utils.findRequiredViewAsType(source, R.id.txt_how_use_voucher, "field 'txtHowUseVoucher'", TextView.class);
    target.mRecyclerHotFavour = Utils.findRequiredViewAsType(source, R.id.picker_hot_favour, "field 'mRecyclerHotFavour'", RecyclerView.class);
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'layoutBottomSheet'", LinearLayout.class);
    // Only a method is bound here, so no cast happens and no activity field is set. The
    // description quotes just the method, so a missing id reports goDirection.
    view = Utils.findRequiredView(source, R.id.btn_derection, "method 'goDirection'");
    directionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goDirection();
      }
    });
    // This second direction button calls goDirectionclick, a handler separate from goDirection. It
    // is tracked only through directionClickView.
    view = Utils.findRequiredView(source, R.id.btn_derection2, "method 'goDirectionclick'");
    directionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goDirectionclick();
      }
    });
  }

  /**
   * Releases the views and listeners bound by the constructor. CallSuper requires any subclass
   * that overrides this to call this version too.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy first so the field can be cleared before the activity's fields are reset.
    PlaceDetailActivity target = this.target;
    // A second call finds target already null and throws. Callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are all null. Any activity code that runs after
    // unbind and touches them will get a NullPointerException.
    target.mAppBar = null;
    target.mToolBar = null;
    target.mOriginalPrice = null;
    target.mImgBanner = null;
    target.mRlAddToCart = null;
    target.mTxtTodayPrice = null;
    target.mTxtTitle = null;
    target.mTxtSubTitle = null;
    target.mTxtDescription = null;
    target.mTxtValidity = null;
    target.mTxtOpeningHours = null;
    target.all_reviews = null;
    target.liPartner = null;
    target.lblRecommendedBy = null;
    target.imgRecommendedBy = null;
    target.TbHowUseVoucher = null;
    target.mTxtRating = null;
    target.mTxtRatingCount = null;
    target.mRatingBar = null;
    target.mBtnCalender = null;
    target.mTxtAvailable = null;
    target.mBtnInstant = null;
    target.mBtnClock = null;
    target.mBtnAddToCart = null;
    target.mBtnHowToUse = null;
    target.mBtnPackageOption = null;
    target.mBtnValidity = null;
    target.mBtnOpeningHours = null;
    target.expandableLayout1 = null;
    target.expandableLayout2 = null;
    target.expandableLayout3 = null;
    target.expandableLayout4 = null;
    target.lblImportantNote = null;
    target.lblWhatToExpect = null;
    target.txt_additional_tips = null;
    target.txtReadMore = null;
    target.txtReadLess = null;
    target.layoutImportantNote = null;
    target.layoutAdditionalTips = null;
    target.layoutPackageOption = null;
    target.layoutHowToUse = null;
    target.layoutOpeningHours = null;
    target.layoutValidity = null;
    target.lblAdditionalTips = null;
    target.viewTop = null;
    target.viewValidity = null;
    target.viewHowToUse = null;
    target.viewPackgeOption = null;
    target.viewOpeningHours = null;
    target.fav_parent = null;
    target.RvWhatToExpect = null;
    target.RvPackageOption = null;
    target.mRvReview = null;
    target.scrollerView = null;
    target.mLblSimilarText = null;
    target.mliSimilar = null;
    target.mVideoView = null;
    target.mPlay = null;
    target.mPlayStatus = null;
    target.mProgress = null;
    target.mLlIsTicket = null;
    target.liAddress = null;
    target.titleAddress = null;
    target.txt_address = null;
    target.liOpeningHours = null;
    target.titleOpeningHours = null;
    target.liWebsite = null;
    target.titleWebsite = null;
    target.txt_web_site = null;
    target.li_nun_ti_web = null;
    target.title_nun_ti_web = null;
    target.txt_nun_ti_web = null;
    target.liNunOpeningHours = null;
    target.txtNunTiOpeningHoursDetails = null;
    target.liNunTiAddress = null;
    target.liExpandLayout = null;
    target.liNonTicket = null;
    target.txtNunTiAddress = null;
    target.fabMenu = null;
    target.mHeaderFrame = null;
    target.liWhatToExpect = null;
    target.liReviews = null;
    target.liImportantNote = null;
    target.liAdditionalTips = null;
    target.mShimmerViewTop20 = null;
    target.mTxtDuration = null;
    target.txtImportantInfo = null;
    target.txtHowUseVoucher = null;
    target.mRecyclerHotFavour = null;
    target.layoutBottomSheet = null;

    // Removing each listener drops the anonymous listener that captured the activity. Otherwise a
    // view that outlives this binding would keep the activity from being collected.
    descriptionView.setOnClickListener(null);
    // Clearing the stored reference lets this binding release the view as well. The same two steps
    // repeat for every click-bound view below.
    descriptionView = null;
    allReviewsView.setOnClickListener(null);
    allReviewsView = null;
    addToCartView.setOnClickListener(null);
    addToCartView = null;
    readMoreView.setOnClickListener(null);
    readMoreView = null;
    readLessView.setOnClickListener(null);
    readLessView = null;
    playView.setOnClickListener(null);
    playView = null;
    webSiteView.setOnClickListener(null);
    webSiteView = null;
    nunTiWebView.setOnClickListener(null);
    nunTiWebView = null;
    fabMenuView.setOnClickListener(null);
    fabMenuView = null;
    // The two direction views have no activity field to reset. Detaching their listeners here is
    // the only cleanup they receive.
    directionView.setOnClickListener(null);
    directionView = null;
    directionClickView.setOnClickListener(null);
    directionClickView = null;
  }
}
