/*
 * Resolves the twenty-two top-up layouts to their generated binding classes, and tag strings back
 * to layout ids. A static SparseIntArray numbers the layouts 1 to 22 in the order of its put
 * calls. getDataBinder switches on that number and builds a binding only when the root view
 * carries the tag 'layout/' plus the layout name plus '_0'. It returns null for layouts outside
 * the table and throws when a tag is missing or mismatched. getLayoutId reuses the same tag
 * strings, so the table, the switch cases and the reverse switch must change together.
 */
package tech.prirelix.global.feature.add.money;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding4.AvatarItemBindingImpl;
import app.ui.binding4.ButtonBinding;
import app.ui.binding4.CardDetailsBinding;
import app.ui.binding4.CardDetailsBindingImpl;
import app.ui.binding4.DebitCardDeleteBindingImpl;
import app.ui.binding4.ErrorDetailBinding;
import app.ui.binding4.InfoBinding;
import app.ui.binding4.MainBinding;
import app.ui.binding4.PaymentAmountBinding;
import app.ui.binding4.RecyclerContentBinding;
import app.ui.binding4.SalaryAccountBindingImpl;
import app.ui.binding4.SalaryFormBindingImpl;
import app.ui.binding4.SearchResultsBinding;
import app.ui.binding4.StatusBinding;
import app.ui.binding4.StatusDialogBinding;
import app.ui.binding4.TopUpPaymentMethodAccItemBindingImpl;
import app.ui.binding4.SwipeItemBindingImpl;
import app.ui.binding4.TopUpThreedsecureFragmentBindingImpl;
import app.ui.binding4.ThreeTextBinding;
import app.ui.binding4.TitleTextBinding;
import app.ui.binding4.TwoTextBinding;
import app.ui.binding4.WebViewBinding;

import mapper.DataBinderMapperRegistry;

import java.util.ArrayList;
import java.util.List;

import tech.prirelix.global.R;

import app.glidemodule.StringUtils;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local index used in getDataBinder.
  public static final SparseIntArray layoutIdToIndex = new SparseIntArray(22);

  static {
    // The static block fills the table at class initialization, and the 22 in the constructor is
    // only a starting capacity. Indices are local to this class, so index 1 here is
    // tl_bank_providers_item, while index 1 in another feature's mapper is a different layout.
    layoutIdToIndex.put(R.layout.tl_bank_providers_item, 1);
    layoutIdToIndex.put(R.layout.top_up_amount_fragment, 2);
    layoutIdToIndex.put(R.layout.top_up_bank_auth_fragment, 3);
    layoutIdToIndex.put(R.layout.top_up_bank_providers_fragment, 4);
    layoutIdToIndex.put(R.layout.top_up_beneficiary_details_fragment, 5);
    layoutIdToIndex.put(R.layout.top_up_cvv_fragment, 6);
    layoutIdToIndex.put(R.layout.top_up_debit_card_delete_dialog, 7);
    layoutIdToIndex.put(R.layout.top_up_debit_card_fragment, 8);
    layoutIdToIndex.put(R.layout.top_up_manual_international_fragment, 9);
    layoutIdToIndex.put(R.layout.top_up_manual_local_fragment, 10);
    layoutIdToIndex.put(R.layout.top_up_manually_fragment, 11);
    layoutIdToIndex.put(R.layout.top_up_payment_method_acc_item, 12);
    layoutIdToIndex.put(R.layout.top_up_payment_method_add, 13);
    layoutIdToIndex.put(R.layout.top_up_payment_method_card_item, 14);
    layoutIdToIndex.put(R.layout.top_up_payment_method_footer, 15);
    layoutIdToIndex.put(R.layout.top_up_payment_method_fragment, 16);
    layoutIdToIndex.put(R.layout.top_up_payment_method_title, 17);
    layoutIdToIndex.put(R.layout.top_up_payment_sent_bottomsheet, 18);
    layoutIdToIndex.put(R.layout.top_up_salary_copy_bottomsheet, 19);
    layoutIdToIndex.put(R.layout.top_up_salary_fragment, 20);
    layoutIdToIndex.put(R.layout.top_up_status_bottomsheet, 21);
    layoutIdToIndex.put(R.layout.top_up_threedsecure_fragment, 22);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 is a starting size only; the registry call may add any number of mappers and the
    // list grows to fit.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    DataBinderMapperRegistry.addMappers(result);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked case: R.layout.top_up_cvv_fragment reads 6, the tag 'layout/top_up_cvv_fragment_0'
    // passes, and a CardDetailsBindingImpl is built. An id missing from the table reads 0, fails
    // the test and returns null.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is looked up only after the layout is known, so an untagged view is an error only
      // for these 22 layouts.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case either returns a new binding or throws, so control never falls from one case
        // into the next. The IllegalArgumentException message carries the tag actually received,
        // for example 'layout/top_up_amount_fragment_0' arriving under index 1.
        case  1: {
          if ("layout/tl_bank_providers_item_0".equals(tag)) {
            return new AvatarItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for tl_bank_providers_item is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/top_up_amount_fragment_0".equals(tag)) {
            return new PaymentAmountBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for top_up_amount_fragment is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/top_up_bank_auth_fragment_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for top_up_bank_auth_fragment is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/top_up_bank_providers_fragment_0".equals(tag)) {
            return new SearchResultsBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for top_up_bank_providers_fragment is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/top_up_beneficiary_details_fragment_0".equals(tag)) {
            return new ErrorDetailBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for top_up_beneficiary_details_fragment is invalid. Received: ", tag));
        }
        // Indices 6 and 8 build CardDetailsBindingImpl and CardDetailsBinding, which are two
        // separate imported classes. Moving a layout between these cases changes the type handed
        // back.
        case  6: {
          if ("layout/top_up_cvv_fragment_0".equals(tag)) {
            return new CardDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for top_up_cvv_fragment is invalid. Received: ", tag));
        }
        case  7: {
          if ("layout/top_up_debit_card_delete_dialog_0".equals(tag)) {
            return new DebitCardDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for top_up_debit_card_delete_dialog is invalid. Received: ", tag));
        }
        case  8: {
          if ("layout/top_up_debit_card_fragment_0".equals(tag)) {
            return new CardDetailsBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for top_up_debit_card_fragment is invalid. Received: ", tag));
        }
        case  9: {
          if ("layout/top_up_manual_international_fragment_0".equals(tag)) {
            return new ThreeTextBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for top_up_manual_international_fragment is invalid. Received: ", tag));
        }
        case  10: {
          if ("layout/top_up_manual_local_fragment_0".equals(tag)) {
            return new TwoTextBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for top_up_manual_local_fragment is invalid. Received: ", tag));
        }
        case  11: {
          if ("layout/top_up_manually_fragment_0".equals(tag)) {
            // This is app.ui.binding4.MainBinding, not the accountbinding.MainBinding used by the
            // account mapper.
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for top_up_manually_fragment is invalid. Received: ", tag));
        }
        // Indices 12 and 14 likewise build two different classes, TopUpPaymentMethodAccItemBindingImpl and
        // SwipeItemBindingImpl.
        case  12: {
          if ("layout/top_up_payment_method_acc_item_0".equals(tag)) {
            return new TopUpPaymentMethodAccItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for top_up_payment_method_acc_item is invalid. Received: ", tag));
        }
        // Index 13, top_up_payment_method_add, builds ButtonBinding. The payment-method layouts at
        // indices 12 to 17 each map to a different class, so none of these cases can be merged.
        case  13: {
          if ("layout/top_up_payment_method_add_0".equals(tag)) {
            return new ButtonBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for top_up_payment_method_add is invalid. Received: ", tag));
        }
        case  14: {
          if ("layout/top_up_payment_method_card_item_0".equals(tag)) {
            return new SwipeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for top_up_payment_method_card_item is invalid. Received: ", tag));
        }
        // The footer at index 15 builds SalaryFormBindingImpl and the salary screen at index 20
        // builds SalaryAccountBindingImpl. Binding names here do not follow layout names, so any
        // cast of the result must go by this switch.
        case  15: {
          if ("layout/top_up_payment_method_footer_0".equals(tag)) {
            return new SalaryFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for top_up_payment_method_footer is invalid. Received: ", tag));
        }
        case  16: {
          if ("layout/top_up_payment_method_fragment_0".equals(tag)) {
            return new RecyclerContentBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for top_up_payment_method_fragment is invalid. Received: ", tag));
        }
        case  17: {
          if ("layout/top_up_payment_method_title_0".equals(tag)) {
            return new TitleTextBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for top_up_payment_method_title is invalid. Received: ", tag));
        }
        // Index 18 builds StatusBinding and index 21 builds StatusDialogBinding; the names are
        // close but the classes differ, and each matches only its own tag.
        case  18: {
          if ("layout/top_up_payment_sent_bottomsheet_0".equals(tag)) {
            return new StatusBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for top_up_payment_sent_bottomsheet is invalid. Received: ", tag));
        }
        case  19: {
          if ("layout/top_up_salary_copy_bottomsheet_0".equals(tag)) {
            return new InfoBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for top_up_salary_copy_bottomsheet is invalid. Received: ", tag));
        }
        case  20: {
          if ("layout/top_up_salary_fragment_0".equals(tag)) {
            return new SalaryAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for top_up_salary_fragment is invalid. Received: ", tag));
        }
        case  21: {
          if ("layout/top_up_status_bottomsheet_0".equals(tag)) {
            return new StatusDialogBinding(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for top_up_status_bottomsheet is invalid. Received: ", tag));
        }
        // Index 22 is the last put in the static block, so a new layout would take 23 there and
        // need a matching case here.
        case  22: {
          if ("layout/top_up_threedsecure_fragment_0".equals(tag)) {
            return new TopUpThreedsecureFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for top_up_threedsecure_fragment is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when the index is 0, meaning the layout is not in the table. Every numbered
    // case returns or throws, and indices 1 to 22 all have cases.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // For a layout in the table, only views[0] is inspected, and only for a missing tag; a tagged
    // first view still leads to null for all 22 layouts.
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
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null is caught first because a switch on a null String throws NullPointerException.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      // Each string here must match exactly the tag accepted in getDataBinder. For example,
      // 'layout/top_up_status_bottomsheet_0' gives R.layout.top_up_status_bottomsheet, table index
      // 21, which builds StatusDialogBinding.
      case "layout/tl_bank_providers_item_0":
        return R.layout.tl_bank_providers_item;
      case "layout/top_up_amount_fragment_0":
        return R.layout.top_up_amount_fragment;
      case "layout/top_up_bank_auth_fragment_0":
        return R.layout.top_up_bank_auth_fragment;
      case "layout/top_up_bank_providers_fragment_0":
        return R.layout.top_up_bank_providers_fragment;
      case "layout/top_up_beneficiary_details_fragment_0":
        return R.layout.top_up_beneficiary_details_fragment;
      case "layout/top_up_cvv_fragment_0":
        return R.layout.top_up_cvv_fragment;
      case "layout/top_up_debit_card_delete_dialog_0":
        return R.layout.top_up_debit_card_delete_dialog;
      case "layout/top_up_debit_card_fragment_0":
        return R.layout.top_up_debit_card_fragment;
      case "layout/top_up_manual_international_fragment_0":
        return R.layout.top_up_manual_international_fragment;
      case "layout/top_up_manual_local_fragment_0":
        return R.layout.top_up_manual_local_fragment;
      case "layout/top_up_manually_fragment_0":
        return R.layout.top_up_manually_fragment;
      case "layout/top_up_payment_method_acc_item_0":
        return R.layout.top_up_payment_method_acc_item;
      case "layout/top_up_payment_method_add_0":
        return R.layout.top_up_payment_method_add;
      case "layout/top_up_payment_method_card_item_0":
        return R.layout.top_up_payment_method_card_item;
      case "layout/top_up_payment_method_footer_0":
        return R.layout.top_up_payment_method_footer;
      case "layout/top_up_payment_method_fragment_0":
        return R.layout.top_up_payment_method_fragment;
      case "layout/top_up_payment_method_title_0":
        return R.layout.top_up_payment_method_title;
      case "layout/top_up_payment_sent_bottomsheet_0":
        return R.layout.top_up_payment_sent_bottomsheet;
      case "layout/top_up_salary_copy_bottomsheet_0":
        return R.layout.top_up_salary_copy_bottomsheet;
      case "layout/top_up_salary_fragment_0":
        return R.layout.top_up_salary_fragment;
      case "layout/top_up_status_bottomsheet_0":
        return R.layout.top_up_status_bottomsheet;
      case "layout/top_up_threedsecure_fragment_0":
        return R.layout.top_up_threedsecure_fragment;
    }
    // Any tag not matched above ends here with 0, including one that differs only in its suffix,
    // such as '_1' in place of '_0'.
    return 0;
  }
}
