/*
 * Builds data binding objects for the fourteen membership layouts. A layout resource id is first
 * turned into a local index from 1 to 14 through membershipLayoutIds. getDataBinder then reads the
 * root view's tag, checks it against the one string expected for that index, and constructs the
 * matching binding class. getLayoutId runs the reverse path, from a tag string back to the
 * resource id. The static table, the switch cases and the tag literals have to stay in step, or a
 * known layout ends in null or an exception instead of a binding.
 */
package tech.prirelix.global.feature.membership;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.glidemodule.StringUtils;

import mapper.DataBinderMapperRegistry;

import tech.prirelix.global.R;

import app.databinding4.MembershipCancelPlanDialogBindingImpl;
import app.databinding4.ContentBindingImpl;
import app.databinding4.SubConfigsBinding;
import app.databinding4.PlanDetailBinding;
import app.databinding4.ItemBinding;
import app.databinding4.LimitsBindingImpl;
import app.databinding4.PlanCardBindingImpl;
import app.databinding4.ProgressBindingImpl;
import app.databinding4.MembershipBindingImpl;
import app.databinding4.InfoItemBinding;
import app.databinding4.PaymentOptionsBinding;
import app.databinding4.RetryActionBinding;
import app.databinding4.SuccessBinding;
import app.databinding4.MembershipTopupSuccessFragmentBindingImpl;

/**
 * Has no instance fields, so every call depends only on the static table and the string literals
 * below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the local binding index used below.
  public static final SparseIntArray membershipLayoutIds = new SparseIntArray(14);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
    // treats 0 as an unknown layout. An entry given index 0 could never be bound. Each index put
    // here needs a case with the same number in getDataBinder.
    membershipLayoutIds.put(R.layout.membership_cancel_plan_dialog, 1);
    membershipLayoutIds.put(R.layout.membership_limit_apply_dialog, 2);
    membershipLayoutIds.put(R.layout.membership_limit_customize_fragment, 3);
    membershipLayoutIds.put(R.layout.membership_limit_details_fragment, 4);
    membershipLayoutIds.put(R.layout.membership_limit_item_customize, 5);
    membershipLayoutIds.put(R.layout.membership_limits_fragment, 6);
    membershipLayoutIds.put(R.layout.membership_limits_fragment_header, 7);
    membershipLayoutIds.put(R.layout.membership_limits_item, 8);
    membershipLayoutIds.put(R.layout.membership_limits_m2m_fragment, 9);
    membershipLayoutIds.put(R.layout.membership_limits_m2m_item, 10);
    membershipLayoutIds.put(R.layout.membership_order_topup_fragment, 11);
    membershipLayoutIds.put(R.layout.membership_reactivate_plan_dialog, 12);
    membershipLayoutIds.put(R.layout.membership_subconfig_success_dialog, 13);
    membershipLayoutIds.put(R.layout.membership_topup_success_fragment, 14);
  }

  /**
   * Creates a list with room for two entries and lets DataBinderMapperRegistry.addDependencies
   * fill it. The list is returned as that call leaves it, and this method adds no entries itself.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    DataBinderMapperRegistry.addDependencies(result);
    return result;
  }

  /**
   * Example: R.layout.membership_limits_item maps to index 8. If the view's tag is
   * "layout/membership_limits_item_0", a ProgressBindingImpl is returned. Any other non-null tag
   * throws IllegalArgumentException, and a layout id that is not in the table yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = membershipLayoutIds.get(layoutId);
    // A lookup result of 0 means the layout is not in this table, so the method skips to return
    // null without reading the view's tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is only read for known layouts. A known layout whose root view has no tag throws a
      // RuntimeException, so it never quietly yields no binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. The case number, the tag literal and the name in
      // the error message all refer to the same entry in the static table.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/membership_cancel_plan_dialog_0".equals(tag)) {
            return new MembershipCancelPlanDialogBindingImpl(component, view);
          }
          // The received tag is passed to StringUtils.concat, so the exception shows the value
          // actually found on the view.
          throw new IllegalArgumentException(StringUtils.concat("The tag for membership_cancel_plan_dialog is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/membership_limit_apply_dialog_0".equals(tag)) {
            return new ContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for membership_limit_apply_dialog is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/membership_limit_customize_fragment_0".equals(tag)) {
            return new SubConfigsBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for membership_limit_customize_fragment is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/membership_limit_details_fragment_0".equals(tag)) {
            return new PlanDetailBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for membership_limit_details_fragment is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/membership_limit_item_customize_0".equals(tag)) {
            return new ItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for membership_limit_item_customize is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/membership_limits_fragment_0".equals(tag)) {
            return new LimitsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for membership_limits_fragment is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/membership_limits_fragment_header_0".equals(tag)) {
            return new PlanCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for membership_limits_fragment_header is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/membership_limits_item_0".equals(tag)) {
            return new ProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for membership_limits_item is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/membership_limits_m2m_fragment_0".equals(tag)) {
            return new MembershipBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for membership_limits_m2m_fragment is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/membership_limits_m2m_item_0".equals(tag)) {
            return new InfoItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for membership_limits_m2m_item is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/membership_order_topup_fragment_0".equals(tag)) {
            return new PaymentOptionsBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for membership_order_topup_fragment is invalid. Received: ", tag));
        }
        case  12: {
          if ("layout/membership_reactivate_plan_dialog_0".equals(tag)) {
            return new RetryActionBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for membership_reactivate_plan_dialog is invalid. Received: ", tag));
        }
        case  13: {
          if ("layout/membership_subconfig_success_dialog_0".equals(tag)) {
            return new SuccessBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for membership_subconfig_success_dialog is invalid. Received: ", tag));
        }
        case  14: {
          if ("layout/membership_topup_success_fragment_0".equals(tag)) {
            return new MembershipTopupSuccessFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for membership_topup_success_fragment is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the layout id is missing from membershipLayoutIds, because indices 1 to 14
    // each either return or throw inside the switch.
    return null;
  }

  /**
   * A null or empty array returns null at once. For a known layout, the first view must still
   * carry a non-null tag or a RuntimeException is thrown. Every path that gets past that check
   * still returns null, so no membership binding is built from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = membershipLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id, so this mapper turns no BR id into a name.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unrecognised tag, so callers cannot tell the two
    // apart from the result.
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the tag checks in getDataBinder. For example,
    // "layout/membership_order_topup_fragment_0" gives R.layout.membership_order_topup_fragment,
    // which the table maps to index 11 and getDataBinder binds with PaymentOptionsBinding.
    // Matching uses exact String equality, so a tag must be spelled the same here as in the
    // matching case.
    switch (tag) {
      case "layout/membership_cancel_plan_dialog_0":
        return R.layout.membership_cancel_plan_dialog;
      case "layout/membership_limit_apply_dialog_0":
        return R.layout.membership_limit_apply_dialog;
      case "layout/membership_limit_customize_fragment_0":
        return R.layout.membership_limit_customize_fragment;
      case "layout/membership_limit_details_fragment_0":
        return R.layout.membership_limit_details_fragment;
      case "layout/membership_limit_item_customize_0":
        return R.layout.membership_limit_item_customize;
      case "layout/membership_limits_fragment_0":
        return R.layout.membership_limits_fragment;
      case "layout/membership_limits_fragment_header_0":
        return R.layout.membership_limits_fragment_header;
      case "layout/membership_limits_item_0":
        return R.layout.membership_limits_item;
      case "layout/membership_limits_m2m_fragment_0":
        return R.layout.membership_limits_m2m_fragment;
      case "layout/membership_limits_m2m_item_0":
        return R.layout.membership_limits_m2m_item;
      case "layout/membership_order_topup_fragment_0":
        return R.layout.membership_order_topup_fragment;
      case "layout/membership_reactivate_plan_dialog_0":
        return R.layout.membership_reactivate_plan_dialog;
      case "layout/membership_subconfig_success_dialog_0":
        return R.layout.membership_subconfig_success_dialog;
      case "layout/membership_topup_success_fragment_0":
        return R.layout.membership_topup_success_fragment;
    }
    // Any tag not listed above returns 0, including a well-formed tag for a layout that belongs to
    // another feature.
    return 0;
  }
}
