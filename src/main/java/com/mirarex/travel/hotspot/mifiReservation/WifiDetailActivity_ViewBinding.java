/*
 * Connects a WifiDetailActivity to the views in its layout. The constructor finds each required
 * view by resource id, casts it to the widget type the activity field expects, and stores it in
 * that field. For ten of the ids it also attaches a debounced click listener that forwards the tap
 * to an activity method. Those ten views are also kept in this object's own fields, so unbind can
 * remove their listeners after it has cleared the activity's fields. The binding keeps a reference
 * to the activity from construction until unbind, and unbind can succeed only once.
 */
package com.mirarex.travel.hotspot.mifiReservation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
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

public class WifiDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set once by the constructor and set to null by unbind, and
   * unbind uses that null as its "already cleared" marker, so a second unbind call throws.
   */
  private WifiDetailActivity target;

  /**
   * The views that get click listeners are stored here as well as on the activity. unbind nulls
   * the activity fields before it removes the listeners, and the two direction buttons have no
   * activity field at all, so these references are the only way back to those views.
   */
  private View txtDescriptionView;

  private View allReviewsView;

  private View btnApplyPromoCodeView;

  private View txtReadMoreView;

  private View txtReadLessView;

  private View playView;

  private View txtWebSiteView;

  private View txtNunTiWebView;

  private View btnDerectionView;

  private View btnDerection2View;

  /**
   * Searches the whole window decor view, so any view in the activity's content hierarchy can be
   * found. It only works after the activity has set its content view; otherwise the first required
   * lookup fails and the constructor throws.
   */
  @UiThread
  public WifiDetailActivity_ViewBinding(WifiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source is the root searched by id. Each findRequired call throws if the id is missing or
   * the view has the wrong class, and the quoted description ends up in that error message. If a
   * lookup fails partway, the fields assigned before it stay set, and no binding is returned, so
   * unbind cannot clean them up.
   */
  @UiThread
  public WifiDetailActivity_ViewBinding(final WifiDetailActivity target, View source) {
    this.target = target;

    // A scratch variable reused for every id that needs both a field and a click handler. Each
    // such view is found once, cast into the activity field, saved in this binding's own field,
    // and then given its listener.
    View view;
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.original_price1, "field 'mOriginalPrice'", TextView.class);
    target.mImgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'mImgBanner'", ImageView.class);
    target.mRlAddToCart = Utils.findRequiredViewAsType(source, R.id.rl_add_to_cart, "field 'mRlAddToCart'", RelativeLayout.class);
    target.mTxtTodayPrice = Utils.findRequiredViewAsType(source, R.id.today_price, "field 'mTxtTodayPrice'", TextView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTxtTitle'", TextView.class);
    target.mTxtSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'mTxtSubTitle'", TextView.class);
    // This uses findRequiredView followed by castView instead of findRequiredViewAsType, because
    // the untyped View is still needed afterwards to store it and attach the listener. The
    // description names both the field and the method, so an error points at both.
    view = Utils.findRequiredView(source, R.id.txt_description, "field 'mTxtDescription' and method 'openLink'");
    target.mTxtDescription = Utils.castView(view, R.id.txt_description, "field 'mTxtDescription'", TextView.class);
    txtDescriptionView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it on a later main-thread post. Several rapid taps, even on different bound
    // views, therefore reach at most one handler before that reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the final constructor parameter, not this.target. So the call does not depend on
        // the binding's own field, which unbind sets to null; unbind removes these listeners for
        // that reason.
        target.openLink();
      }
    });
    target.mTxtValidity = Utils.findRequiredViewAsType(source, R.id.txt_valid_details, "field 'mTxtValidity'", TextView.class);
    target.mTxtOpeningHours = Utils.findRequiredViewAsType(source, R.id.txt_opening_hours_details, "field 'mTxtOpeningHours'", TextView.class);
    // The field all_reviews and the handler showAllReviews both depend on the all_reviews id.
    // Renaming the id in the layout breaks both lookups at once.
    view = Utils.findRequiredView(source, R.id.all_reviews, "field 'all_reviews' and method 'showAllReviews'");
    target.all_reviews = Utils.castView(view, R.id.all_reviews, "field 'all_reviews'", TextView.class);
    allReviewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAllReviews();
      }
    });
    target.liPartner = Utils.findRequiredViewAsType(source, R.id.li_partner, "field 'liPartner'", LinearLayout.class);
    target.lblRecommendedBy = Utils.findRequiredViewAsType(source, R.id.lbl_recommended_by, "field 'lblRecommendedBy'", TextView.class);
    target.imgRecommendedBy = Utils.findRequiredViewAsType(source, R.id.img_recommended_by, "field 'imgRecommendedBy'", ImageView.class);
    target.TbHowUseVoucher = Utils.findRequiredViewAsType(source, R.id.tl_how_use_voucher, "field 'TbHowUseVoucher'", TableLayout.class);
    target.mTxtRating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'mTxtRating'", TextView.class);
    target.mTxtRatingCount = Utils.findRequiredViewAsType(source, R.id.rating_count, "field 'mTxtRatingCount'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mBtnCalender = Utils.findRequiredViewAsType(source, R.id.btn_calender, "field 'mBtnCalender'", ImageButton.class);
    target.mTxtAvailable = Utils.findRequiredViewAsType(source, R.id.txt_available, "field 'mTxtAvailable'", TextView.class);
    target.mBtnInstant = Utils.findRequiredViewAsType(source, R.id.btn_instant, "field 'mBtnInstant'", ImageView.class);
    target.mBtnClock = Utils.findRequiredViewAsType(source, R.id.btn_clock, "field 'mBtnClock'", ImageButton.class);
    // The view with id btn_apply_promo_code fills the field mBtnPromoCode, but a click on it calls
    // addToCart. Anyone changing either side has to keep the id, the field and the handler name in
    // step.
    view = Utils.findRequiredView(source, R.id.btn_apply_promo_code, "field 'mBtnPromoCode' and method 'addToCart'");
    target.mBtnPromoCode = Utils.castView(view, R.id.btn_apply_promo_code, "field 'mBtnPromoCode'", Button.class);
    btnApplyPromoCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToCart();
      }
    });
    target.mBtnHowToUse = Utils.findRequiredViewAsType(source, R.id.btn_how_to_use, "field 'mBtnHowToUse'", ImageView.class);
    target.mBtnPackageOption = Utils.findRequiredViewAsType(source, R.id.btn_package_option, "field 'mBtnPackageOption'", ImageView.class);
    target.mBtnValidity = Utils.findRequiredViewAsType(source, R.id.btn_validity, "field 'mBtnValidity'", ImageView.class);
    target.mBtnOpeningHours = Utils.findRequiredViewAsType(source, R.id.btn_opening_hours, "field 'mBtnOpeningHours'", ImageView.class);
    // Four expandable sections, each found by its own numbered id. The number in each field name
    // matches the number in its id, from expandableLayout1 through expandableLayout4.
    target.expandableLayout1 = Utils.findRequiredViewAsType(source, R.id.expandableLayout1, "field 'expandableLayout1'", ExpandableRelativeLayout.class);
    target.expandableLayout2 = Utils.findRequiredViewAsType(source, R.id.expandableLayout2, "field 'expandableLayout2'", ExpandableRelativeLayout.class);
    target.expandableLayout3 = Utils.findRequiredViewAsType(source, R.id.expandableLayout3, "field 'expandableLayout3'", ExpandableRelativeLayout.class);
    target.expandableLayout4 = Utils.findRequiredViewAsType(source, R.id.expandableLayout4, "field 'expandableLayout4'", ExpandableRelativeLayout.class);
    target.lblImportantNote = Utils.findRequiredViewAsType(source, R.id.lbl_important_note, "field 'lblImportantNote'", TextView.class);
    target.lblWhatToExpect = Utils.findRequiredViewAsType(source, R.id.lbl_what_to_expect, "field 'lblWhatToExpect'", TextView.class);
    target.txt_additional_tips = Utils.findRequiredViewAsType(source, R.id.txt_additional_tips, "field 'txt_additional_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_read_more, "field 'txtReadMore' and method 'readMore'");
    target.txtReadMore = Utils.castView(view, R.id.txt_read_more, "field 'txtReadMore'", TextView.class);
    txtReadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_read_less, "field 'txtReadLess' and method 'readLess'");
    target.txtReadLess = Utils.castView(view, R.id.txt_read_less, "field 'txtReadLess'", TextView.class);
    txtReadLessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // These five are stored as plain View with no cast. Any widget class under these ids is
    // therefore accepted, and the activity can only use View methods on them.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewValidity = Utils.findRequiredView(source, R.id.view_validity, "field 'viewValidity'");
    target.viewHowToUse = Utils.findRequiredView(source, R.id.view_how_to_use, "field 'viewHowToUse'");
    target.viewPackgeOption = Utils.findRequiredView(source, R.id.view_package_option, "field 'viewPackgeOption'");
    target.viewOpeningHours = Utils.findRequiredView(source, R.id.view_opening_hours, "field 'viewOpeningHours'");
    // The field fav_parent is filled from the id layout_main, and mliSimilar from li_similar. Both
    // must be CoordinatorLayout, or the typed lookup throws.
    target.fav_parent = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'fav_parent'", CoordinatorLayout.class);
    target.RvWhatToExpect = Utils.findRequiredViewAsType(source, R.id.rv_what_to_expect, "field 'RvWhatToExpect'", RecyclerView.class);
    target.RvPackageOption = Utils.findRequiredViewAsType(source, R.id.rv_package_option, "field 'RvPackageOption'", RecyclerView.class);
    target.mRvReview = Utils.findRequiredViewAsType(source, R.id.rv_review, "field 'mRvReview'", RecyclerView.class);
    target.scrollerView = Utils.findRequiredViewAsType(source, R.id.scrollerView, "field 'scrollerView'", NestedScrollView.class);
    target.mLblSimilarText = Utils.findRequiredViewAsType(source, R.id.lbl_similar_text, "field 'mLblSimilarText'", TextView.class);
    target.mliSimilar = Utils.findRequiredViewAsType(source, R.id.li_similar, "field 'mliSimilar'", CoordinatorLayout.class);
    // The VideoView, the play image below, the status image and the progress bar are found
    // separately. Only the play image gets a click handler, which calls playVideo.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.vv, "field 'mVideoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.play, "field 'mPlay' and method 'playVideo'");
    target.mPlay = Utils.castView(view, R.id.play, "field 'mPlay'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // Tapping the website text calls openUrl. The neighbouring li_website and title_website views
    // are only looked up and stored, with no listener.
    view = Utils.findRequiredView(source, R.id.txt_web_site, "field 'txt_web_site' and method 'openUrl'");
    target.txt_web_site = Utils.castView(view, R.id.txt_web_site, "field 'txt_web_site'", TextView.class);
    txtWebSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUrl();
      }
    });
    target.li_nun_ti_web = Utils.findRequiredViewAsType(source, R.id.li_nun_ti_web, "field 'li_nun_ti_web'", LinearLayout.class);
    target.title_nun_ti_web = Utils.findRequiredViewAsType(source, R.id.title_nun_ti_web, "field 'title_nun_ti_web'", TextView.class);
    // A second clickable link with its own handler, openNunTicketUrl. It follows the same find,
    // cast, store and listen steps as the website text above.
    view = Utils.findRequiredView(source, R.id.txt_nun_ti_web, "field 'txt_nun_ti_web' and method 'openNunTicketUrl'");
    target.txt_nun_ti_web = Utils.castView(view, R.id.txt_nun_ti_web, "field 'txt_nun_ti_web'", TextView.class);
    txtNunTiWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNunTicketUrl();
      }
    });
    // The field names here do not follow the ids exactly. For example, liNunOpeningHours comes
    // from li_nun_ti_opening_hours, and liNonTicket further down comes from
    // non_ticket_opening_hours.
    target.liNunOpeningHours = Utils.findRequiredViewAsType(source, R.id.li_nun_ti_opening_hours, "field 'liNunOpeningHours'", LinearLayout.class);
    target.txtNunTiOpeningHoursDetails = Utils.findRequiredViewAsType(source, R.id.txt_nun_ti_opening_hours_details, "field 'txtNunTiOpeningHoursDetails'", TextView.class);
    target.liNunTiAddress = Utils.findRequiredViewAsType(source, R.id.li_nun_ti_address, "field 'liNunTiAddress'", LinearLayout.class);
    target.liExpandLayout = Utils.findRequiredViewAsType(source, R.id.expand_layout, "field 'liExpandLayout'", LinearLayout.class);
    target.liNonTicket = Utils.findRequiredViewAsType(source, R.id.non_ticket_opening_hours, "field 'liNonTicket'", LinearLayout.class);
    target.txtNunTiAddress = Utils.findRequiredViewAsType(source, R.id.txt_nun_ti_address, "field 'txtNunTiAddress'", TextView.class);
    target.mHeaderFrame = Utils.findRequiredViewAsType(source, R.id.header_frame, "field 'mHeaderFrame'", RelativeLayout.class);
    target.liWhatToExpect = Utils.findRequiredViewAsType(source, R.id.li_what_to_expect, "field 'liWhatToExpect'", LinearLayout.class);
    target.liReviews = Utils.findRequiredViewAsType(source, R.id.li_reviews, "field 'liReviews'", LinearLayout.class);
    target.liImportantNote = Utils.findRequiredViewAsType(source, R.id.li_important_note, "field 'liImportantNote'", LinearLayout.class);
    target.liAdditionalTips = Utils.findRequiredViewAsType(source, R.id.li_additional_tips, "field 'liAdditionalTips'", LinearLayout.class);
    // mShimmerViewTop20 must be a ShimmerFrameLayout from the Facebook shimmer library. Any other
    // class under this id makes the constructor throw.
    target.mShimmerViewTop20 = Utils.findRequiredViewAsType(source, R.id.shimmer_view_top_20, "field 'mShimmerViewTop20'", ShimmerFrameLayout.class);
    target.mTxtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'mTxtDuration'", TextView.class);
    // The field mRecyclerHotFavour is filled from the id picker_hot_favour, and must be a
    // RecyclerView.
    target.mRecyclerHotFavour = Utils.findRequiredViewAsType(source, R.id.picker_hot_favour, "field 'mRecyclerHotFavour'", RecyclerView.class);
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'layoutBottomSheet'", LinearLayout.class);
    // Binds a handler without a field, so the description names only goDirection. The view
    // reference lives only in btnDerectionView, which unbind needs in order to detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_derection, "method 'goDirection'");
    btnDerectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDirection();
      }
    });
    // A second direction button with its own handler, goDirectionclick, rather than sharing
    // goDirection. Like the first, it is reachable only through this binding's field.
    view = Utils.findRequiredView(source, R.id.btn_derection2, "method 'goDirectionclick'");
    btnDerection2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDirectionclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local, checked, and then cleared in the binding before any other
    // work. A repeat call therefore fails at once with IllegalStateException, and the work below
    // runs at most once for each binding.
    WifiDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field set in the constructor is set back to null, including those set through
    // castView. After this, activity code that reads these fields gets null and must check for it,
    // and the activity no longer holds references to the bound views.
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
    target.mBtnPromoCode = null;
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
    target.mHeaderFrame = null;
    target.liWhatToExpect = null;
    target.liReviews = null;
    target.liImportantNote = null;
    target.liAdditionalTips = null;
    target.mShimmerViewTop20 = null;
    target.mTxtDuration = null;
    target.mRecyclerHotFavour = null;
    target.layoutBottomSheet = null;

    // Listeners are removed through this binding's own references, because the matching activity
    // fields were just set to null. Each anonymous listener captures the activity, so clearing
    // them stops the views from keeping it reachable and from forwarding later taps.
    txtDescriptionView.setOnClickListener(null);
    txtDescriptionView = null;
    allReviewsView.setOnClickListener(null);
    allReviewsView = null;
    btnApplyPromoCodeView.setOnClickListener(null);
    btnApplyPromoCodeView = null;
    txtReadMoreView.setOnClickListener(null);
    txtReadMoreView = null;
    txtReadLessView.setOnClickListener(null);
    txtReadLessView = null;
    playView.setOnClickListener(null);
    playView = null;
    txtWebSiteView.setOnClickListener(null);
    txtWebSiteView = null;
    txtNunTiWebView.setOnClickListener(null);
    txtNunTiWebView = null;
    // The two direction buttons have no activity field, so these lines are the only place their
    // listeners are removed. Leaving them out would keep both views forwarding clicks to the
    // activity after unbind.
    btnDerectionView.setOnClickListener(null);
    btnDerectionView = null;
    btnDerection2View.setOnClickListener(null);
    btnDerection2View = null;
  }
}
