/*
 * Turns inflated layout roots of the cashback and affiliate screens into their binding objects for
 * Android data binding. A layout resource id goes through the static layoutIds table to a small
 * local number, and a switch on that number checks the root view's tag string and builds the
 * matching binding class. getLayoutId goes the other way, from a tag string back to the resource
 * id. Layouts not in the table give null or 0 so the caller can ask other mappers, which
 * collectDependencies supplies from the registry. The 16 layouts appear in four places (constants,
 * static block, getDataBinder switch, getLayoutId switch) that must be kept in step.
 */
package tech.prirelix.global.feature.cashback;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.AffiliateHowToFragmentBinding;
import app.binding2.AffiliateIntroFragmentBinding;
import app.binding2.CashbackBalanceBindingImpl;
import app.binding2.CashbackRedeemSuccessDialogBinding;
import app.binding2.CashbackRefundDetailsFragmentBinding;
import app.binding2.CashbackRewardsBindingImpl;
import app.binding2.LottieActionBindingImpl;
import app.binding2.OfferCardBindingImpl;
import app.binding2.OfferItemBindingImpl;
import app.binding2.OffersBindingImpl;
import app.binding2.RewardItemBindingImpl;
import app.binding2.CashbackAllOffersSearchFragmentBindingImpl;
import app.binding2.CashbackDetailsFragmentBindingImpl;
import app.binding2.TextOnlyBindingImpl;
import app.binding2.ActionButtonBindingImpl;
import app.binding2.TransactionsBinding;

import app.glidemodule.StringUtils;

import java.util.ArrayList;
import java.util.List;

import mapper.DataBinderMapperRegistry;

import tech.prirelix.global.R;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, never 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as "not this mapper's layout". Each value is used once in
   * layoutIds and once as a switch case.
   */
  private static final int LAYOUT_AFFILIATEHOWTOFRAGMENT = 1;
  private static final int LAYOUT_AFFILIATEINTROFRAGMENT = 2;
  private static final int LAYOUT_AFFILIATEONBOARDINGPAGEFRAGMENT = 3;
  private static final int LAYOUT_CASHBACKALLOFFERSFRAGMENT = 4;
  private static final int LAYOUT_CASHBACKALLOFFERSSEARCHFRAGMENT = 5;
  private static final int LAYOUT_CASHBACKCATEGORYITEM = 6;
  private static final int LAYOUT_CASHBACKCONFIRMREDEEMDIALOG = 7;
  private static final int LAYOUT_CASHBACKDETAILSFRAGMENT = 8;
  private static final int LAYOUT_CASHBACKHISTORYFRAGMENT = 9;
  private static final int LAYOUT_CASHBACKHOMEFRAGMENT = 10;
  private static final int LAYOUT_CASHBACKINFOFRAGMENT = 11;
  private static final int LAYOUT_CASHBACKOFFERSITEM = 12;
  private static final int LAYOUT_CASHBACKOFFERSPICKEDITEM = 13;
  private static final int LAYOUT_CASHBACKREDEEMSUCCESSDIALOG = 14;
  private static final int LAYOUT_CASHBACKREFUNDDETAILSFRAGMENT = 15;
  private static final int LAYOUT_CASHBACKSTATSFRAGMENT = 16;

  /**
   * Maps each R.layout id to its local number. The capacity of 16 matches the 16 puts below, so
   * the array never has to grow. It is filled once when the class loads and is read by both
   * getDataBinder overloads.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(16);

  static {
    // Example: R.layout.affiliate_how_to_fragment is stored with value 1, so getDataBinder called
    // with that id reaches the LAYOUT_AFFILIATEHOWTOFRAGMENT case.
    layoutIds.put(R.layout.affiliate_how_to_fragment, LAYOUT_AFFILIATEHOWTOFRAGMENT);
    layoutIds.put(R.layout.affiliate_intro_fragment, LAYOUT_AFFILIATEINTROFRAGMENT);
    layoutIds.put(R.layout.affiliate_onboarding_page_fragment, LAYOUT_AFFILIATEONBOARDINGPAGEFRAGMENT);
    layoutIds.put(R.layout.cashback_all_offers_fragment, LAYOUT_CASHBACKALLOFFERSFRAGMENT);
    layoutIds.put(R.layout.cashback_all_offers_search_fragment, LAYOUT_CASHBACKALLOFFERSSEARCHFRAGMENT);
    layoutIds.put(R.layout.cashback_category_item, LAYOUT_CASHBACKCATEGORYITEM);
    layoutIds.put(R.layout.cashback_confirm_redeem_dialog, LAYOUT_CASHBACKCONFIRMREDEEMDIALOG);
    layoutIds.put(R.layout.cashback_details_fragment, LAYOUT_CASHBACKDETAILSFRAGMENT);
    layoutIds.put(R.layout.cashback_history_fragment, LAYOUT_CASHBACKHISTORYFRAGMENT);
    layoutIds.put(R.layout.cashback_home_fragment, LAYOUT_CASHBACKHOMEFRAGMENT);
    layoutIds.put(R.layout.cashback_info_fragment, LAYOUT_CASHBACKINFOFRAGMENT);
    layoutIds.put(R.layout.cashback_offers_item, LAYOUT_CASHBACKOFFERSITEM);
    layoutIds.put(R.layout.cashback_offers_picked_item, LAYOUT_CASHBACKOFFERSPICKEDITEM);
    layoutIds.put(R.layout.cashback_redeem_success_dialog, LAYOUT_CASHBACKREDEEMSUCCESSDIALOG);
    layoutIds.put(R.layout.cashback_refund_details_fragment, LAYOUT_CASHBACKREFUNDDETAILSFRAGMENT);
    layoutIds.put(R.layout.cashback_stats_fragment, LAYOUT_CASHBACKSTATSFRAGMENT);
  }

  /**
   * Returns a new list that DataBinderMapperRegistry.addDataBinderMappers fills with further
   * mappers, so layouts this class does not know can be bound by them. The 2 is only a starting
   * capacity, not a limit.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(2);
    DataBinderMapperRegistry.addDataBinderMappers(mappers);
    return mappers;
  }

  /**
   * Returns null only for layout ids absent from layoutIds. For a mapped id it either returns a
   * new binding built on the view or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layoutId yields 0 here, fails the test below and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag is an error, not a skip, so a null tag throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. equals on the String literal is false for any
      // other value, including a tag that is not a String, so such views reach the
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_AFFILIATEHOWTOFRAGMENT: {
          // Example: a view tagged "layout/affiliate_how_to_fragment_0" gets a new
          // AffiliateHowToFragmentBinding. The same layout with any other tag text throws below,
          // with that text in the message.
          if ("layout/affiliate_how_to_fragment_0".equals(tag)) {
            return new AffiliateHowToFragmentBinding(bindingComponent, view);
          }
          // The message is built by StringUtils.concat from the fixed text and the received tag,
          // so the rejected tag value shows in the error.
          throw new IllegalArgumentException(StringUtils.concat("The tag for affiliate_how_to_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_AFFILIATEINTROFRAGMENT: {
          if ("layout/affiliate_intro_fragment_0".equals(tag)) {
            return new AffiliateIntroFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for affiliate_intro_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_AFFILIATEONBOARDINGPAGEFRAGMENT: {
          if ("layout/affiliate_onboarding_page_fragment_0".equals(tag)) {
            // The class built need not share the layout's name. This layout yields a
            // RewardItemBindingImpl, and cashback_history_fragment below yields a
            // TransactionsBinding, so callers casting the result must expect those classes.
            return new RewardItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for affiliate_onboarding_page_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_CASHBACKALLOFFERSFRAGMENT: {
          if ("layout/cashback_all_offers_fragment_0".equals(tag)) {
            return new OffersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for cashback_all_offers_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_CASHBACKALLOFFERSSEARCHFRAGMENT: {
          if ("layout/cashback_all_offers_search_fragment_0".equals(tag)) {
            return new CashbackAllOffersSearchFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for cashback_all_offers_search_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_CASHBACKCATEGORYITEM: {
          if ("layout/cashback_category_item_0".equals(tag)) {
            return new TextOnlyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for cashback_category_item is invalid. Received: ", tag));
        }
        case  LAYOUT_CASHBACKCONFIRMREDEEMDIALOG: {
          if ("layout/cashback_confirm_redeem_dialog_0".equals(tag)) {
            return new ActionButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for cashback_confirm_redeem_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_CASHBACKDETAILSFRAGMENT: {
          if ("layout/cashback_details_fragment_0".equals(tag)) {
            return new CashbackDetailsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for cashback_details_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_CASHBACKHISTORYFRAGMENT: {
          if ("layout/cashback_history_fragment_0".equals(tag)) {
            return new TransactionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for cashback_history_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_CASHBACKHOMEFRAGMENT: {
          if ("layout/cashback_home_fragment_0".equals(tag)) {
            return new CashbackBalanceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for cashback_home_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_CASHBACKINFOFRAGMENT: {
          if ("layout/cashback_info_fragment_0".equals(tag)) {
            return new LottieActionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for cashback_info_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_CASHBACKOFFERSITEM: {
          if ("layout/cashback_offers_item_0".equals(tag)) {
            return new OfferItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for cashback_offers_item is invalid. Received: ", tag));
        }
        case  LAYOUT_CASHBACKOFFERSPICKEDITEM: {
          if ("layout/cashback_offers_picked_item_0".equals(tag)) {
            return new OfferCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for cashback_offers_picked_item is invalid. Received: ", tag));
        }
        case  LAYOUT_CASHBACKREDEEMSUCCESSDIALOG: {
          if ("layout/cashback_redeem_success_dialog_0".equals(tag)) {
            return new CashbackRedeemSuccessDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for cashback_redeem_success_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_CASHBACKREFUNDDETAILSFRAGMENT: {
          if ("layout/cashback_refund_details_fragment_0".equals(tag)) {
            return new CashbackRefundDetailsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for cashback_refund_details_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_CASHBACKSTATSFRAGMENT: {
          if ("layout/cashback_stats_fragment_0".equals(tag)) {
            return new CashbackRewardsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for cashback_stats_fragment is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when layoutIds did not hold layoutId, because every mapped id returns or throws
    // inside the switch.
    return null;
  }

  /**
   * Overload for layouts whose inflation yields several root views. It returns null on every path
   * that returns, and it throws only when the layout is mapped and the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read; on an empty array that read
    // would throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views are never examined.
      final Object tag = views[0].getTag();
      // No merged layouts here; only the tag is validated.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder. Each tag accepted there maps back to its R.layout
   * id, and 0 means the tag is not one of this mapper's 16 layouts.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null test is needed because a switch on a null String throws NullPointerException. With
    // it, a null tag gives 0.
    if (tag == null) {
      return 0;
    }
    // Matching is exact and case-sensitive. "layout/cashback_home_fragment_0" gives
    // R.layout.cashback_home_fragment, while the same text without the _0 suffix falls through to
    // 0.
    switch (tag) {
      case "layout/affiliate_how_to_fragment_0":
        return R.layout.affiliate_how_to_fragment;
      case "layout/affiliate_intro_fragment_0":
        return R.layout.affiliate_intro_fragment;
      case "layout/affiliate_onboarding_page_fragment_0":
        return R.layout.affiliate_onboarding_page_fragment;
      case "layout/cashback_all_offers_fragment_0":
        return R.layout.cashback_all_offers_fragment;
      case "layout/cashback_all_offers_search_fragment_0":
        return R.layout.cashback_all_offers_search_fragment;
      case "layout/cashback_category_item_0":
        return R.layout.cashback_category_item;
      case "layout/cashback_confirm_redeem_dialog_0":
        return R.layout.cashback_confirm_redeem_dialog;
      case "layout/cashback_details_fragment_0":
        return R.layout.cashback_details_fragment;
      case "layout/cashback_history_fragment_0":
        return R.layout.cashback_history_fragment;
      case "layout/cashback_home_fragment_0":
        return R.layout.cashback_home_fragment;
      case "layout/cashback_info_fragment_0":
        return R.layout.cashback_info_fragment;
      case "layout/cashback_offers_item_0":
        return R.layout.cashback_offers_item;
      case "layout/cashback_offers_picked_item_0":
        return R.layout.cashback_offers_picked_item;
      case "layout/cashback_redeem_success_dialog_0":
        return R.layout.cashback_redeem_success_dialog;
      case "layout/cashback_refund_details_fragment_0":
        return R.layout.cashback_refund_details_fragment;
      case "layout/cashback_stats_fragment_0":
        return R.layout.cashback_stats_fragment;
    }
    // 0 is the "unknown tag" result, the same value layoutIds.get gives for an unknown layout id.
    return 0;
  }
}
