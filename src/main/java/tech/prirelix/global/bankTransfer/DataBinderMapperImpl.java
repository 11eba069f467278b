/*
 * Data binding mapper for this module's payment and beneficiary screens. A static table turns each
 * of 28 layout resource ids into a local number from 1 to 28. getDataBinder uses that number to
 * pick a case, checks the view's tag against the form layout/<name>_0 and builds the matching
 * binding class. getLayoutId works the other way, from a tag string to a layout resource id.
 * Unknown layouts yield null or 0, while a known layout with a missing or mismatched tag throws.
 */
package tech.prirelix.global.bankTransfer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding6.PaymentBeneficiaryListFragmentBindingImpl;
import app.binding6.ButtonPanelBinding;
import app.binding6.ClickableItemBinding;
import app.binding6.PaymentBeneficiaryDetailBottomSheetBindingImpl;
import app.binding6.ContentStateBinding;
import app.binding6.CountriesBinding;
import app.binding6.CurrencyListBinding;
import app.binding6.FeesDetailsBinding;
import app.binding6.FormBinding;
import app.binding6.PaymentPayBeneficiaryFragmentBindingImpl;
import app.binding6.HintTextBinding;
import app.binding6.PaymentPayBeneficiaryCurrencyItemBindingImpl;
import app.binding6.PaymentBeneficiaryListItemBindingImpl;
import app.binding6.PaymentPayBeneficiaryCurrencyPopularItemBindingImpl;
import app.binding6.PaymentBeneficiaryListHeaderBindingImpl;
import app.binding6.PaymentDetailsBinding;
import app.binding6.PaymentSummaryBinding;
import app.binding6.PaymentTypeBinding;
import app.binding6.PaymentBeneficiarySearchFragmentBindingImpl;
import app.binding6.SearchBinding;
import app.binding6.PaymentPayBeneficiaryCurrencyFragmentBindingImpl;
import app.binding6.PaymentPropertyPickerFragmentBindingImpl;
import app.binding6.SingleTextBindingImpl;
import app.binding6.TitleBinding;
import app.binding6.TitleDescriptionBinding;
import app.binding6.PaymentPayBeneficiaryFieldItemBindingImpl;

import app.glidemodule.StringUtils;

import mapper.DataBinderMapperRegistry;

import tech.prirelix.global.R;

/**
 * Instances hold no state of their own; every method reads only the static table and its
 * arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * A capacity of 28 matches the number of entries put below, so the array need not grow while
     * the static block runs. Looking up any other layout id returns 0, which every method here
     * treats as not owned by this mapper.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

    static {
        // The local numbers run from 1 to 28 in alphabetical order of the layout names and must
        // stay in step with the case labels in getDataBinder. Renumbering only one side would
        // build the wrong binding or throw for a valid tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_beneficiary_add_fragment, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_beneficiary_currency_most_popular_header, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_beneficiary_delete_bottom_sheet, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_beneficiary_detail_bottom_sheet, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_beneficiary_edit_fragment, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_beneficiary_edit_item, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_beneficiary_list_fragment, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_beneficiary_list_header, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_beneficiary_list_item, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_beneficiary_quote_fragment, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_beneficiary_search_fragment, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_beneficiary_search_header, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_beneficiary_selector_property, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_beneficiary_text_property, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_fee_details_item, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_fee_summary_view, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_pay_beneficiary_confirm_fragment, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_pay_beneficiary_country_fragment, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_pay_beneficiary_country_item, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_pay_beneficiary_country_search_fragment, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_pay_beneficiary_currency_fragment, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_pay_beneficiary_currency_item, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_pay_beneficiary_currency_popular_item, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_pay_beneficiary_field_item, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_pay_beneficiary_fragment, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_property_picker_fragment, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_property_picker_item, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_type_view, 28);
    }

    /**
     * Called by the data binding library to gather further mappers to merge with this one; a fresh
     * list is built on every call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list starts empty with room for two and is filled by
        // DataBinderMapperRegistry.addDataBinderMappers; whatever that registry adds is what gets
        // consulted beyond this module.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        DataBinderMapperRegistry.addDataBinderMappers(result);
        return result;
    }

    /**
     * Builds the binding for a single-root layout, or returns null when the layout is not one of
     * the 28 in the table.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Turns the resource id into the local case number; 0 means the layout belongs to some
        // other mapper.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Returning null here, rather than throwing, lets the library move on to the next mapper
        // for layouts that are not in this table.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The root view's tag names the layout it came from; matching it guards against a view
        // that does not belong to layoutId.
        Object tag = view.getTag();
        if (tag != null) {
            // Each case accepts exactly one tag. For example, payment_type_view gives 28, and a
            // view tagged layout/payment_type_view_0 yields a PaymentTypeBinding. Any other tag
            // throws IllegalArgumentException, naming the layout and showing the tag that was
            // received.
            switch (localizedLayoutId) {
                // Cases 1 to 14 cover the beneficiary layouts: the add, edit, detail and delete
                // sheets, list, search, quote and the property rows.
                case 1:
                    if ("layout/payment_beneficiary_add_fragment_0".equals(tag)) {
                        // The add fragment is bound with ContentStateBinding. Binding class names
                        // here often differ from layout names, so the tag, not the class,
                        // identifies the layout.
                        return new ContentStateBinding(component, view);
                    }
                    // Reached when the view carries a tag for some other layout; the message is
                    // built from fixed text plus the received tag, so the mismatch can be seen.
                    throw new IllegalArgumentException(StringUtils.concat("The tag for payment_beneficiary_add_fragment is invalid. Received: ", tag));
                case 2:
                    if ("layout/payment_beneficiary_currency_most_popular_header_0".equals(tag)) {
                        // The most popular header uses a class named CurrencyListBinding rather
                        // than one named after the layout.
                        return new CurrencyListBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for payment_beneficiary_currency_most_popular_header is invalid. Received: ", tag));
                case 3:
                    if ("layout/payment_beneficiary_delete_bottom_sheet_0".equals(tag)) {
                        return new ButtonPanelBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for payment_beneficiary_delete_bottom_sheet is invalid. Received: ", tag));
                case 4:
                    if ("layout/payment_beneficiary_detail_bottom_sheet_0".equals(tag)) {
                        return new PaymentBeneficiaryDetailBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for payment_beneficiary_detail_bottom_sheet is invalid. Received: ", tag));
                case 5:
                    if ("layout/payment_beneficiary_edit_fragment_0".equals(tag)) {
                        // The edit fragment uses FormBinding, while the edit item in case 6 uses
                        // TitleDescriptionBinding.
                        return new FormBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for payment_beneficiary_edit_fragment is invalid. Received: ", tag));
                case 6:
                    if ("layout/payment_beneficiary_edit_item_0".equals(tag)) {
                        return new TitleDescriptionBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for payment_beneficiary_edit_item is invalid. Received: ", tag));
                case 7:
                    if ("layout/payment_beneficiary_list_fragment_0".equals(tag)) {
                        return new PaymentBeneficiaryListFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for payment_beneficiary_list_fragment is invalid. Received: ", tag));
                case 8:
                    if ("layout/payment_beneficiary_list_header_0".equals(tag)) {
                        return new PaymentBeneficiaryListHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for payment_beneficiary_list_header is invalid. Received: ", tag));
                case 9:
                    if ("layout/payment_beneficiary_list_item_0".equals(tag)) {
                        return new PaymentBeneficiaryListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for payment_beneficiary_list_item is invalid. Received: ", tag));
                case 10:
                    if ("layout/payment_beneficiary_quote_fragment_0".equals(tag)) {
                        return new PaymentDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for payment_beneficiary_quote_fragment is invalid. Received: ", tag));
                case 11:
                    if ("layout/payment_beneficiary_search_fragment_0".equals(tag)) {
                        return new PaymentBeneficiarySearchFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for payment_beneficiary_search_fragment is invalid. Received: ", tag));
                case 12:
                    if ("layout/payment_beneficiary_search_header_0".equals(tag)) {
                        return new SingleTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for payment_beneficiary_search_header is invalid. Received: ", tag));
                case 13:
                    if ("layout/payment_beneficiary_selector_property_0".equals(tag)) {
                        return new HintTextBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for payment_beneficiary_selector_property is invalid. Received: ", tag));
                // Case 14 has no accepted tag, so a tagged view for this layout always throws.
                // getLayoutId still maps layout/payment_beneficiary_text_property_0 to its
                // resource id.
                case 14:
                    // The form rows are plain views (garteNor.BeneficiaryAdapter), not a bound layout.
                    throw new IllegalArgumentException(StringUtils.concat("The tag for payment_beneficiary_text_property is invalid. Received: ", tag));
                // Cases 15 and 16 are the fee layouts: a row for each fee and the fee summary
                // view.
                case 15:
                    if ("layout/payment_fee_details_item_0".equals(tag)) {
                        return new TitleBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for payment_fee_details_item is invalid. Received: ", tag));
                case 16:
                    if ("layout/payment_fee_summary_view_0".equals(tag)) {
                        return new FeesDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for payment_fee_summary_view is invalid. Received: ", tag));
                // Cases 17 to 25 are the pay-beneficiary flow: confirm, the country list, item and
                // search, the currency list and items, the field item and the main fragment.
                case 17:
                    if ("layout/payment_pay_beneficiary_confirm_fragment_0".equals(tag)) {
                        return new PaymentSummaryBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for payment_pay_beneficiary_confirm_fragment is invalid. Received: ", tag));
                case 18:
                    if ("layout/payment_pay_beneficiary_country_fragment_0".equals(tag)) {
                        return new CountriesBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for payment_pay_beneficiary_country_fragment is invalid. Received: ", tag));
                case 19:
                    if ("layout/payment_pay_beneficiary_country_item_0".equals(tag)) {
                        // Country rows use ClickableItemBinding; since case 19 is in the table, a
                        // view tagged layout/payment_pay_beneficiary_country_item_0 always gets
                        // this class.
                        return new ClickableItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for payment_pay_beneficiary_country_item is invalid. Received: ", tag));
                case 20:
                    if ("layout/payment_pay_beneficiary_country_search_fragment_0".equals(tag)) {
                        return new SearchBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for payment_pay_beneficiary_country_search_fragment is invalid. Received: ", tag));
                case 21:
                    if ("layout/payment_pay_beneficiary_currency_fragment_0".equals(tag)) {
                        return new PaymentPayBeneficiaryCurrencyFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for payment_pay_beneficiary_currency_fragment is invalid. Received: ", tag));
                case 22:
                    if ("layout/payment_pay_beneficiary_currency_item_0".equals(tag)) {
                        return new PaymentPayBeneficiaryCurrencyItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for payment_pay_beneficiary_currency_item is invalid. Received: ", tag));
                case 23:
                    if ("layout/payment_pay_beneficiary_currency_popular_item_0".equals(tag)) {
                        // Popular currency items (23) and ordinary currency items (22) use
                        // separate binding classes, so each needs its own layout tag.
                        return new PaymentPayBeneficiaryCurrencyPopularItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for payment_pay_beneficiary_currency_popular_item is invalid. Received: ", tag));
                case 24:
                    // Every accepted case builds a new binding object and nothing is cached
                    // between calls, so repeated calls for one view create separate instances.
                    if ("layout/payment_pay_beneficiary_field_item_0".equals(tag)) {
                        return new PaymentPayBeneficiaryFieldItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for payment_pay_beneficiary_field_item is invalid. Received: ", tag));
                case 25:
                    if ("layout/payment_pay_beneficiary_fragment_0".equals(tag)) {
                        return new PaymentPayBeneficiaryFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for payment_pay_beneficiary_fragment is invalid. Received: ", tag));
                // Cases 26 and 27 are the property picker: the fragment has a binding, while the
                // item, like case 14, accepts no tag.
                case 26:
                    if ("layout/payment_property_picker_fragment_0".equals(tag)) {
                        return new PaymentPropertyPickerFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for payment_property_picker_fragment is invalid. Received: ", tag));
                case 27:
                    // The picker rows are plain views (PropertyPickerAdapter), not a bound layout.
                    throw new IllegalArgumentException(StringUtils.concat("The tag for payment_property_picker_item is invalid. Received: ", tag));
                // Case 28 is the last table entry; the payment type view is bound with
                // PaymentTypeBinding.
                case 28:
                    if ("layout/payment_type_view_0".equals(tag)) {
                        return new PaymentTypeBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concat("The tag for payment_type_view is invalid. Received: ", tag));
                // This cannot be reached for table entries, since every stored value from 1 to 28
                // has a case; it would return null only if the table held some other number.
                default:
                    return null;
            }
        } else {
            // A known layout whose root view has no tag cannot be checked, so it fails here
            // instead of returning null.
            throw new RuntimeException("view must have a tag");
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The multi-root overload never builds a binding. It returns null for a null or empty
        // array, an unknown layout or a tagged first view, and throws only when the first view of
        // a known layout has no tag. The null and length checks come first, so views[0] is never
        // read out of range.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * This mapper names no BR id, so null is returned for every id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * The reverse of the tag checks in getDataBinder: it maps a layout/<name>_0 tag to its
     * resource id, for example layout/payment_type_view_0 to R.layout.payment_type_view.
     */
    @Override
    public int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so a null tag is turned into 0
        // first.
        if (tag == null) {
            return 0;
        }
        // The String switch compares whole tags for equality, so a tag with a different suffix,
        // such as _1, falls through to 0.
        switch (tag) {
            case "layout/payment_beneficiary_add_fragment_0":
                return R.layout.payment_beneficiary_add_fragment;
            case "layout/payment_beneficiary_currency_most_popular_header_0":
                return R.layout.payment_beneficiary_currency_most_popular_header;
            case "layout/payment_beneficiary_delete_bottom_sheet_0":
                return R.layout.payment_beneficiary_delete_bottom_sheet;
            case "layout/payment_beneficiary_detail_bottom_sheet_0":
                return R.layout.payment_beneficiary_detail_bottom_sheet;
            case "layout/payment_beneficiary_edit_fragment_0":
                return R.layout.payment_beneficiary_edit_fragment;
            case "layout/payment_beneficiary_edit_item_0":
                return R.layout.payment_beneficiary_edit_item;
            case "layout/payment_beneficiary_list_fragment_0":
                return R.layout.payment_beneficiary_list_fragment;
            case "layout/payment_beneficiary_list_header_0":
                return R.layout.payment_beneficiary_list_header;
            case "layout/payment_beneficiary_list_item_0":
                return R.layout.payment_beneficiary_list_item;
            case "layout/payment_beneficiary_quote_fragment_0":
                return R.layout.payment_beneficiary_quote_fragment;
            case "layout/payment_beneficiary_search_fragment_0":
                return R.layout.payment_beneficiary_search_fragment;
            case "layout/payment_beneficiary_search_header_0":
                return R.layout.payment_beneficiary_search_header;
            case "layout/payment_beneficiary_selector_property_0":
                return R.layout.payment_beneficiary_selector_property;
            case "layout/payment_beneficiary_text_property_0":
                return R.layout.payment_beneficiary_text_property;
            case "layout/payment_fee_details_item_0":
                return R.layout.payment_fee_details_item;
            case "layout/payment_fee_summary_view_0":
                return R.layout.payment_fee_summary_view;
            case "layout/payment_pay_beneficiary_confirm_fragment_0":
                return R.layout.payment_pay_beneficiary_confirm_fragment;
            case "layout/payment_pay_beneficiary_country_fragment_0":
                return R.layout.payment_pay_beneficiary_country_fragment;
            case "layout/payment_pay_beneficiary_country_item_0":
                return R.layout.payment_pay_beneficiary_country_item;
            case "layout/payment_pay_beneficiary_country_search_fragment_0":
                return R.layout.payment_pay_beneficiary_country_search_fragment;
            case "layout/payment_pay_beneficiary_currency_fragment_0":
                return R.layout.payment_pay_beneficiary_currency_fragment;
            case "layout/payment_pay_beneficiary_currency_item_0":
                return R.layout.payment_pay_beneficiary_currency_item;
            case "layout/payment_pay_beneficiary_currency_popular_item_0":
                return R.layout.payment_pay_beneficiary_currency_popular_item;
            case "layout/payment_pay_beneficiary_field_item_0":
                return R.layout.payment_pay_beneficiary_field_item;
            case "layout/payment_pay_beneficiary_fragment_0":
                return R.layout.payment_pay_beneficiary_fragment;
            case "layout/payment_property_picker_fragment_0":
                return R.layout.payment_property_picker_fragment;
            case "layout/payment_property_picker_item_0":
                return R.layout.payment_property_picker_item;
            case "layout/payment_type_view_0":
                return R.layout.payment_type_view;
        }
        // Any tag not listed, including one from another module's layouts, returns 0, which marks
        // it as not owned by this mapper.
        return 0;
    }
}
