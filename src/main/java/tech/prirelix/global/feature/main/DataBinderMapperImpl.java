/*
 * Binds the main feature's twenty-five layouts to their binding classes. getDataBinder maps a
 * layout resource id to an internal number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag, and constructs the binding. me_section_slide_menu_item is the only layout with a
 * case in both getDataBinder overloads, and its binding is always given a View array. getLayoutId
 * maps a tag string back to its layout id with a string switch. The lookup table, both switches
 * and getLayoutId must be kept in step whenever a layout is added or renamed.
 */
package tech.prirelix.global.feature.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.glidemodule.StringUtils;

import app.ui.binding.ActivityAddressBinding;
import app.ui.binding.BalanceBindingImpl;
import app.ui.binding.CardItemBinding;
import app.ui.binding.ClickableItemImplBinding;
import app.ui.binding.ComingSoonBinding;
import app.ui.binding.DashboardFragmentBinding;
import app.ui.binding.HomeAccountItemBinding;
import app.ui.binding.HomeAccountVpItemBinding;
import app.ui.binding.HomeCardItemBinding;
import app.ui.binding.HomeCardLoaderBindingImpl;
import app.ui.binding.HomeDashboardBindingImpl;
import app.ui.binding.HomeEmptyCardItemBindingImpl;
import app.ui.binding.HomeAccountFragmentBindingImpl;
import app.ui.binding.IconItemBinding;
import app.ui.binding.ItemBinding;
import app.ui.binding.ItemSimpleBinding;
import app.ui.binding.LandingPageBindingImpl;
import app.ui.binding.MainFragmentBinding;
import app.ui.binding.HeroMenuBottomSheetFragmentBindingImpl;
import app.ui.binding.MeSectionSlideMenuBottomSheetBindingImpl;
import app.ui.binding.MeSectionSlideMenuHeaderBinding;
import app.ui.binding.MeSectionSlideMenuItemBindingImpl;
import app.ui.binding.OnboardingBinding;
import app.ui.binding.PointsItemBinding;
import app.ui.binding.ProfileBinding;

import java.util.ArrayList;
import java.util.List;

import mapper.DataBinderMapperRegistry;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 to 25 with no gaps. 0 is never assigned, because
   * SparseIntArray.get returns 0 for a missing key and that value marks an unknown layout.
   */
  private static final int LAYOUT_CARDPROVIDEADDRESSFRAGMENT = 1;

  private static final int LAYOUT_DASHBOARDDEFAULTCARDITEM = 2;

  private static final int LAYOUT_DASHBOARDDIALOGFRAGMENT = 3;

  private static final int LAYOUT_DASHBOARDM2MCARDITEM = 4;

  private static final int LAYOUT_DASHBOARDSTUDENTCARDITEM = 5;

  private static final int LAYOUT_HEROMENUBOTTOMSHEETFRAGMENT = 6;

  private static final int LAYOUT_HOMEACCOUNTCREATENEWITEM = 7;

  private static final int LAYOUT_HOMEACCOUNTFRAGMENT = 8;

  private static final int LAYOUT_HOMEACCOUNTITEM = 9;

  private static final int LAYOUT_HOMEACCOUNTVPITEM = 10;

  private static final int LAYOUT_HOMECARDITEM = 11;

  private static final int LAYOUT_HOMECARDLOADER = 12;

  private static final int LAYOUT_HOMEEMPTYCARDITEM = 13;

  private static final int LAYOUT_HOMENOTIFICATIONITEM = 14;

  private static final int LAYOUT_HOMEORDERCARDITEM = 15;

  private static final int LAYOUT_LANDINGPAGEACTIONITEM = 16;

  private static final int LAYOUT_LANDINGPAGEGENERIC = 17;

  private static final int LAYOUT_LANDINGPAGETOP = 18;

  private static final int LAYOUT_LANDINGPAGEWAITFRAGMENT = 19;

  private static final int LAYOUT_MAINDASHBOARDFRAGMENT = 20;

  private static final int LAYOUT_MAINDASHBOARDFRAGMENTV2 = 21;

  private static final int LAYOUT_MAINFRAGMENT = 22;

  private static final int LAYOUT_MESECTIONSLIDEMENUBOTTOMSHEET = 23;

  private static final int LAYOUT_MESECTIONSLIDEMENUHEADER = 24;

  private static final int LAYOUT_MESECTIONSLIDEMENUITEM = 25;

  /**
   * Keys are R.layout ids and values are the LAYOUT_ constants. The static block below fills it
   * and relies on this field being initialized first.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // One put per layout, twenty-five in all. If the same resource id were put twice, the second
    // value would win.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.card_provide_address_fragment, LAYOUT_CARDPROVIDEADDRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.dashboard_default_card_item, LAYOUT_DASHBOARDDEFAULTCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.dashboard_dialog_fragment, LAYOUT_DASHBOARDDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.dashboard_m2m_card_item, LAYOUT_DASHBOARDM2MCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.dashboard_student_card_item, LAYOUT_DASHBOARDSTUDENTCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.hero_menu_bottom_sheet_fragment, LAYOUT_HEROMENUBOTTOMSHEETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.home_account_create_new_item, LAYOUT_HOMEACCOUNTCREATENEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.home_account_fragment, LAYOUT_HOMEACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.home_account_item, LAYOUT_HOMEACCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.home_account_vp_item, LAYOUT_HOMEACCOUNTVPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.home_card_item, LAYOUT_HOMECARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.home_card_loader, LAYOUT_HOMECARDLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.home_empty_card_item, LAYOUT_HOMEEMPTYCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.home_notification_item, LAYOUT_HOMENOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.home_order_card_item, LAYOUT_HOMEORDERCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.landing_page_action_item, LAYOUT_LANDINGPAGEACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.landing_page_generic, LAYOUT_LANDINGPAGEGENERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.landing_page_top, LAYOUT_LANDINGPAGETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.landing_page_wait_fragment, LAYOUT_LANDINGPAGEWAITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.main_dashboard_fragment, LAYOUT_MAINDASHBOARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.main_dashboard_fragment_v2, LAYOUT_MAINDASHBOARDFRAGMENTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.main_fragment, LAYOUT_MAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.me_section_slide_menu_bottom_sheet, LAYOUT_MESECTIONSLIDEMENUBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.me_section_slide_menu_header, LAYOUT_MESECTIONSLIDEMENUHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tech.prirelix.global.R.layout.me_section_slide_menu_item, LAYOUT_MESECTIONSLIDEMENUITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list starts empty with room for two. DataBinderMapperRegistry.addDependencies decides
    // its contents.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    DataBinderMapperRegistry.addDependencies(result);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.main_fragment gives 22, which selects LAYOUT_MAINFRAGMENT below. A
    // layout id not in the table gives 0, and the method falls to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is what ties the view to the layout the caller named. Without it no binding is
      // built, and a RuntimeException is thrown.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with exactly one string. A known layout with any other tag
      // throws IllegalArgumentException, whose message shows the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_CARDPROVIDEADDRESSFRAGMENT: {
          // For example, a view tagged "layout/card_provide_address_fragment_0" yields an
          // ActivityAddressBinding.
          if ("layout/card_provide_address_fragment_0".equals(tag)) {
            return new ActivityAddressBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for card_provide_address_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_DASHBOARDDEFAULTCARDITEM: {
          if ("layout/dashboard_default_card_item_0".equals(tag)) {
            return new ClickableItemImplBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for dashboard_default_card_item is invalid. Received: ", tag));
        }
        case  LAYOUT_DASHBOARDDIALOGFRAGMENT: {
          if ("layout/dashboard_dialog_fragment_0".equals(tag)) {
            return new ComingSoonBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for dashboard_dialog_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_DASHBOARDM2MCARDITEM: {
          if ("layout/dashboard_m2m_card_item_0".equals(tag)) {
            return new ItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for dashboard_m2m_card_item is invalid. Received: ", tag));
        }
        case  LAYOUT_DASHBOARDSTUDENTCARDITEM: {
          if ("layout/dashboard_student_card_item_0".equals(tag)) {
            return new ItemSimpleBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for dashboard_student_card_item is invalid. Received: ", tag));
        }
        case  LAYOUT_HEROMENUBOTTOMSHEETFRAGMENT: {
          if ("layout/hero_menu_bottom_sheet_fragment_0".equals(tag)) {
            return new HeroMenuBottomSheetFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for hero_menu_bottom_sheet_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_HOMEACCOUNTCREATENEWITEM: {
          if ("layout/home_account_create_new_item_0".equals(tag)) {
            // home_account_create_new_item is bound by BalanceBindingImpl. Changing the binding
            // class here does not change the tag the view must carry.
            return new BalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for home_account_create_new_item is invalid. Received: ", tag));
        }
        case  LAYOUT_HOMEACCOUNTFRAGMENT: {
          if ("layout/home_account_fragment_0".equals(tag)) {
            return new HomeAccountFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for home_account_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_HOMEACCOUNTITEM: {
          if ("layout/home_account_item_0".equals(tag)) {
            return new HomeAccountItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for home_account_item is invalid. Received: ", tag));
        }
        case  LAYOUT_HOMEACCOUNTVPITEM: {
          if ("layout/home_account_vp_item_0".equals(tag)) {
            return new HomeAccountVpItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for home_account_vp_item is invalid. Received: ", tag));
        }
        case  LAYOUT_HOMECARDITEM: {
          if ("layout/home_card_item_0".equals(tag)) {
            return new HomeCardItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for home_card_item is invalid. Received: ", tag));
        }
        case  LAYOUT_HOMECARDLOADER: {
          if ("layout/home_card_loader_0".equals(tag)) {
            return new HomeCardLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for home_card_loader is invalid. Received: ", tag));
        }
        case  LAYOUT_HOMEEMPTYCARDITEM: {
          if ("layout/home_empty_card_item_0".equals(tag)) {
            return new HomeEmptyCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for home_empty_card_item is invalid. Received: ", tag));
        }
        case  LAYOUT_HOMENOTIFICATIONITEM: {
          if ("layout/home_notification_item_0".equals(tag)) {
            return new IconItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for home_notification_item is invalid. Received: ", tag));
        }
        case  LAYOUT_HOMEORDERCARDITEM: {
          if ("layout/home_order_card_item_0".equals(tag)) {
            return new CardItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for home_order_card_item is invalid. Received: ", tag));
        }
        case  LAYOUT_LANDINGPAGEACTIONITEM: {
          if ("layout/landing_page_action_item_0".equals(tag)) {
            return new OnboardingBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for landing_page_action_item is invalid. Received: ", tag));
        }
        case  LAYOUT_LANDINGPAGEGENERIC: {
          if ("layout/landing_page_generic_0".equals(tag)) {
            return new ProfileBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for landing_page_generic is invalid. Received: ", tag));
        }
        case  LAYOUT_LANDINGPAGETOP: {
          if ("layout/landing_page_top_0".equals(tag)) {
            return new PointsItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for landing_page_top is invalid. Received: ", tag));
        }
        case  LAYOUT_LANDINGPAGEWAITFRAGMENT: {
          if ("layout/landing_page_wait_fragment_0".equals(tag)) {
            return new LandingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for landing_page_wait_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_MAINDASHBOARDFRAGMENT: {
          if ("layout/main_dashboard_fragment_0".equals(tag)) {
            return new HomeDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for main_dashboard_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_MAINDASHBOARDFRAGMENTV2: {
          if ("layout/main_dashboard_fragment_v2_0".equals(tag)) {
            // main_dashboard_fragment_v2 has its own internal number, 21, and its own tag, so it
            // gets a different binding class from main_dashboard_fragment.
            return new DashboardFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for main_dashboard_fragment_v2 is invalid. Received: ", tag));
        }
        case  LAYOUT_MAINFRAGMENT: {
          if ("layout/main_fragment_0".equals(tag)) {
            return new MainFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for main_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_MESECTIONSLIDEMENUBOTTOMSHEET: {
          if ("layout/me_section_slide_menu_bottom_sheet_0".equals(tag)) {
            return new MeSectionSlideMenuBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for me_section_slide_menu_bottom_sheet is invalid. Received: ", tag));
        }
        case  LAYOUT_MESECTIONSLIDEMENUHEADER: {
          if ("layout/me_section_slide_menu_header_0".equals(tag)) {
            return new MeSectionSlideMenuHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for me_section_slide_menu_header is invalid. Received: ", tag));
        }
        case  LAYOUT_MESECTIONSLIDEMENUITEM: {
          if ("layout/me_section_slide_menu_item_0".equals(tag)) {
            // Unlike every other case, this one wraps the single view in a one-element array,
            // because this binding's constructor is called with a View array in both overloads.
            return new MeSectionSlideMenuItemBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for me_section_slide_menu_item is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; any other views in the array are passed on
      // unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only me_section_slide_menu_item is handled here. Every other known layout with a tagged
      // first view falls out of the switch and returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_MESECTIONSLIDEMENUITEM: {
          if ("layout/me_section_slide_menu_item_0".equals(tag)) {
            // The whole array is handed to the binding. For example, three root views tagged on
            // the first with "layout/me_section_slide_menu_item_0" produce one binding over all
            // three.
            return new MeSectionSlideMenuItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for me_section_slide_menu_item is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null whatever id is passed.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, so callers treat null and unknown tags alike.
    if (tag == null) {
      return 0;
    }
    // A string switch cannot compile with a repeated case label, so each tag appears exactly once.
    // For example, "layout/home_card_loader_0" returns R.layout.home_card_loader.
    switch (tag) {
      case "layout/card_provide_address_fragment_0":
        return tech.prirelix.global.R.layout.card_provide_address_fragment;
      case "layout/dashboard_default_card_item_0":
        return tech.prirelix.global.R.layout.dashboard_default_card_item;
      case "layout/dashboard_dialog_fragment_0":
        return tech.prirelix.global.R.layout.dashboard_dialog_fragment;
      case "layout/dashboard_m2m_card_item_0":
        return tech.prirelix.global.R.layout.dashboard_m2m_card_item;
      case "layout/dashboard_student_card_item_0":
        return tech.prirelix.global.R.layout.dashboard_student_card_item;
      case "layout/hero_menu_bottom_sheet_fragment_0":
        return tech.prirelix.global.R.layout.hero_menu_bottom_sheet_fragment;
      case "layout/home_account_create_new_item_0":
        return tech.prirelix.global.R.layout.home_account_create_new_item;
      case "layout/home_account_fragment_0":
        return tech.prirelix.global.R.layout.home_account_fragment;
      case "layout/home_account_item_0":
        return tech.prirelix.global.R.layout.home_account_item;
      case "layout/home_account_vp_item_0":
        return tech.prirelix.global.R.layout.home_account_vp_item;
      case "layout/home_card_item_0":
        return tech.prirelix.global.R.layout.home_card_item;
      case "layout/home_card_loader_0":
        return tech.prirelix.global.R.layout.home_card_loader;
      case "layout/home_empty_card_item_0":
        return tech.prirelix.global.R.layout.home_empty_card_item;
      case "layout/home_notification_item_0":
        return tech.prirelix.global.R.layout.home_notification_item;
      case "layout/home_order_card_item_0":
        return tech.prirelix.global.R.layout.home_order_card_item;
      case "layout/landing_page_action_item_0":
        return tech.prirelix.global.R.layout.landing_page_action_item;
      case "layout/landing_page_generic_0":
        return tech.prirelix.global.R.layout.landing_page_generic;
      case "layout/landing_page_top_0":
        return tech.prirelix.global.R.layout.landing_page_top;
      case "layout/landing_page_wait_fragment_0":
        return tech.prirelix.global.R.layout.landing_page_wait_fragment;
      case "layout/main_dashboard_fragment_0":
        return tech.prirelix.global.R.layout.main_dashboard_fragment;
      case "layout/main_dashboard_fragment_v2_0":
        return tech.prirelix.global.R.layout.main_dashboard_fragment_v2;
      case "layout/main_fragment_0":
        return tech.prirelix.global.R.layout.main_fragment;
      case "layout/me_section_slide_menu_bottom_sheet_0":
        return tech.prirelix.global.R.layout.me_section_slide_menu_bottom_sheet;
      case "layout/me_section_slide_menu_header_0":
        return tech.prirelix.global.R.layout.me_section_slide_menu_header;
      case "layout/me_section_slide_menu_item_0":
        return tech.prirelix.global.R.layout.me_section_slide_menu_item;
    }
    // Every tag not matched above, including ones for layouts of other features, returns 0.
    return 0;
  }
}
