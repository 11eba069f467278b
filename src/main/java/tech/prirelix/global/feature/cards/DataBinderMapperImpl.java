/*
 * Builds Android data binding objects for the card screens, dialogs and list items. A static table
 * turns each R.layout id into an internal id from 1 to 55. getDataBinder uses that internal id,
 * plus the tag on the root view, to construct the matching ViewDataBinding subclass. getLayoutId
 * goes the other way, turning a "layout/<name>_0" tag back into its R.layout id, so the tag
 * literals in the two methods must stay identical. Layouts missing from the table give null or 0
 * instead of an error, so a caller combining several mappers (see collectDependencies) can try the
 * next one; the multi-view overload and convertBrIdToString never yield a binding or name.
 */
package tech.prirelix.global.feature.cards;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import mapper.DataBinderMapperRegistry;

import tech.prirelix.global.R;

import app.glidemodule.StringUtils;

import app.databinding6.CardDesignBindingImpl;
import app.databinding6.BalanceItemBindingImpl;
import app.databinding6.StatusCardBinding;
import app.databinding6.CardDetailsBinding;
import app.databinding6.CredentialsFormBinding;
import app.databinding6.CardOrderSummaryFragmentBindingImpl;
import app.databinding6.ToggleHeaderBinding;
import app.databinding6.CardItemSelectPlanBindingImpl;
import app.databinding6.MembershipBinding;
import app.databinding6.LearnMoreCardBinding;
import app.databinding6.AddressItemBinding;
import app.databinding6.TitleDescrOkBinding;
import app.databinding6.OrderSummaryBinding;
import app.databinding6.OrderAdditionalCardBinding;
import app.databinding6.PlacesBinding;
import app.databinding6.StatusItemBinding;
import app.databinding6.AccountFormBinding;
import app.databinding6.ActionButtonsBinding;
import app.databinding6.CardInfoBinding;
import app.databinding6.FragmentCardBinding;
import app.databinding6.RecyclerContentBinding;
import app.databinding6.CardTypePickBinding;
import app.databinding6.PlansBinding;
import app.databinding6.CardActivationBinding;
import app.databinding6.CardDeliveryAddressPickerItemBindingImpl;
import app.databinding6.CardOrderBinding;
import app.databinding6.CardPinSuccessBinding;
import app.databinding6.PaymentMethodsBinding;
import app.databinding6.CardConfirmBinding;
import app.databinding6.EducationFormBinding;
import app.databinding6.CardDetailBinding;
import app.databinding6.CardPinBinding;
import app.databinding6.CardPreviewBinding;
import app.databinding6.CardLandingBinding;
import app.databinding6.CardFrontScreenBinding;
import app.databinding6.PinCodeScreenBinding;
import app.databinding6.ActionStatusBinding;
import app.databinding6.ItemDetailBinding;
import app.databinding6.SuccessBinding;
import app.databinding6.ContentBinding;
import app.databinding6.CardCardsListItemBindingImpl;
import app.databinding6.CardPinFragmentBinding;
import app.databinding6.StatusDialogBinding;
import app.databinding6.FeesAndLimitsBinding;
import app.databinding6.YearPickerItemBinding;
import app.databinding6.CardStudentVerificationFragmentBindingImpl;
import app.databinding6.EmptyCardBinding;
import app.databinding6.MediaPickerBinding;
import app.databinding6.DualButtonBinding;
import app.databinding6.PasscodeBinding;
import app.databinding6.CardsSheetBinding;
import app.databinding6.CardAccountCardsListItemBinding;
import app.databinding6.CardSettingsBindingImpl;
import app.databinding6.CardActionBinding;
import app.databinding6.CardLearnMoreBinding;

/**
 * Holds no instance state. The only shared data is the static layoutIds table, which is filled
 * once when the class loads and is only read by the methods below, so every instance sees the same
 * mapping.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout resource ids and values are internal ids 1..55, and the initial capacity
     * of 55 equals the number of put calls in the static block. SparseIntArray.get returns 0 for a
     * key that was never put, so 0 acts as the "not handled here" marker and internal ids start at
     * 1. Adding a layout takes three matching edits: a put here with the next id, a case with that
     * id in getDataBinder, and a case for its tag in getLayoutId.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(55);

    static {
        // Entries are numbered in alphabetical order of layout name. Each number is the case label
        // getDataBinder switches on, so renumbering an entry without moving its case would build
        // the binding of a different layout.
        layoutIds.put(R.layout.card_3ds_fragment, 1);
        layoutIds.put(R.layout.card_account_cards_bottom_sheet_fragment, 2);
        layoutIds.put(R.layout.card_account_cards_item_header, 3);
        layoutIds.put(R.layout.card_account_cards_list_item, 4);
        layoutIds.put(R.layout.card_activate_fragment, 5);
        layoutIds.put(R.layout.card_activation_success_fragment, 6);
        layoutIds.put(R.layout.card_ask_topup_fragment, 7);
        layoutIds.put(R.layout.card_base_delivery_fragment, 8);
        layoutIds.put(R.layout.card_cancel_confirmation_dialog, 9);
        layoutIds.put(R.layout.card_cancel_success_fragment, 10);
        layoutIds.put(R.layout.card_cards_landing_empty, 11);
        layoutIds.put(R.layout.card_cards_landing_fragment, 12);
        layoutIds.put(R.layout.card_cards_list_item, 13);
        layoutIds.put(R.layout.card_control_fragment, 14);
        layoutIds.put(R.layout.card_customize_plan_item, 15);
        layoutIds.put(R.layout.card_delivery_add_address_picker_footer, 16);
        layoutIds.put(R.layout.card_delivery_address_fragment, 17);
        layoutIds.put(R.layout.card_delivery_address_manually_fragment, 18);
        layoutIds.put(R.layout.card_delivery_address_picker_fragment, 19);
        layoutIds.put(R.layout.card_delivery_address_picker_item, 20);
        layoutIds.put(R.layout.card_dispatched_fragment, 21);
        layoutIds.put(R.layout.card_document_picker_dialog, 22);
        layoutIds.put(R.layout.card_empty_add_item_footer, 23);
        layoutIds.put(R.layout.card_google_pay_fragment, 24);
        layoutIds.put(R.layout.card_google_pay_result_fragment, 25);
        layoutIds.put(R.layout.card_issued_fragment, 26);
        layoutIds.put(R.layout.card_item_order, 27);
        layoutIds.put(R.layout.card_item_select_plan, 28);
        layoutIds.put(R.layout.card_limit_reached_dialog, 29);
        layoutIds.put(R.layout.card_membership_payment_success_fragment, 30);
        layoutIds.put(R.layout.card_order_interrupt_caution_dialog, 31);
        layoutIds.put(R.layout.card_order_plan_card_fragment, 32);
        layoutIds.put(R.layout.card_order_summary_fragment, 33);
        layoutIds.put(R.layout.card_order_topup_fragment, 34);
        layoutIds.put(R.layout.card_pin_confirm_fragment, 35);
        layoutIds.put(R.layout.card_pin_control_fragment, 36);
        layoutIds.put(R.layout.card_pin_create_fragment, 37);
        layoutIds.put(R.layout.card_pin_status_failed_dialog, 38);
        layoutIds.put(R.layout.card_pin_status_succeed_dialog, 39);
        layoutIds.put(R.layout.card_plan_card_design_item, 40);
        layoutIds.put(R.layout.card_plan_details_fragment, 41);
        layoutIds.put(R.layout.card_price_header, 42);
        layoutIds.put(R.layout.card_remind_3ds_status_dialog, 43);
        layoutIds.put(R.layout.card_row_benefit, 44);
        layoutIds.put(R.layout.card_select_plan_fragment, 45);
        layoutIds.put(R.layout.card_select_plan_learn_more_dialog, 46);
        layoutIds.put(R.layout.card_student_education_fragment, 47);
        layoutIds.put(R.layout.card_student_verification_fragment, 48);
        layoutIds.put(R.layout.card_submit_documents_fragment, 49);
        layoutIds.put(R.layout.card_topup_success_fragment, 50);
        // From id 51 on, entries fall into the second block of fifty, so their cases live under
        // outer case 1 in getDataBinder, not case 0.
        layoutIds.put(R.layout.card_year_picker_dialog, 51);
        layoutIds.put(R.layout.customize_plan_fragment, 52);
        layoutIds.put(R.layout.home_card_design_item, 53);
        layoutIds.put(R.layout.home_card_flipped_item, 54);
        layoutIds.put(R.layout.m2m_caution_dialog, 55);
    }

    /**
     * Returns the other mappers this one depends on, so a caller can query them for layouts that
     * are not in layoutIds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The 2 is only the starting capacity of the ArrayList, not a limit; the list grows if the
        // registry adds more entries.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // The registry adds its mappers to this list in place. The same list object is then
        // returned, so what it holds is decided entirely by addMappers.
        DataBinderMapperRegistry.addMappers(result);
        return result;
    }

    /**
     * Returns a new binding for a root view inflated from one of the 55 known layouts, or null for
     * any other layout id. It works in three steps: table lookup to get the internal id, choice of
     * a block of fifty, then an exact tag comparison that must succeed before the constructor
     * runs. For a known layout it never returns null; a missing or mismatched tag raises an
     * exception instead.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout from outside this table, for example one handled by a dependency mapper, comes
        // back as 0 and skips straight to the final return null without touching the view.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be one of the 55. Views from other
            // layouts may therefore have no tag without causing the exception below.
            final Object tag = view.getTag();
            // A known layout with no tag on its root view is treated as an error, not as "not
            // found". A RuntimeException is thrown, so the caller never receives a half-built
            // binding.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Internal ids start at 1 and are handled in blocks of 50
            int methodIndex = (localizedLayoutId - 1) / 50;
            // Worked example: card_year_picker_dialog has internal id 51, (51 - 1) / 50 = 1, so it
            // is handled by case 1. card_topup_success_fragment has id 50, (50 - 1) / 50 = 0, so
            // it stays in case 0. Every id from 1 to 55 gives 0 or 1, so no other outer case is
            // needed until the table passes 100 entries.
            switch(methodIndex) {
                case 0: {
                    // The inner switch repeats the full internal id, not an offset within the
                    // block, so case labels here are the same numbers as the put calls in the
                    // static block.
                    switch(localizedLayoutId) {
                        case 1: {
                            // The literal goes on the left of equals, so the tag is compared by
                            // String equality. A non-String tag, or a tag for the same layout with
                            // a suffix other than _0, never matches and falls through to the
                            // throw. This literal must be character for character the label
                            // getLayoutId maps back to card_3ds_fragment.
                            if ("layout/card_3ds_fragment_0".equals(tag)) {
                                return new CredentialsFormBinding(component, view);
                            }
                            // A wrong tag means the view was not inflated from this layout, so the
                            // method fails loudly with the received tag in the message. It does
                            // not return null, which keeps a mismatched view distinct from a
                            // layout this mapper does not cover. Each later case follows the same
                            // check-then-throw pattern with its own layout name.
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_3ds_fragment is invalid. Received: ", tag));
                        }
                        case 2: {
                            if ("layout/card_account_cards_bottom_sheet_fragment_0".equals(tag)) {
                                // The binding class names do not follow the layout names, for
                                // example card_account_cards_bottom_sheet_fragment builds
                                // CardsSheetBinding. When editing a case, go by the layout named
                                // in the tag literal, not by the class name.
                                return new CardsSheetBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_account_cards_bottom_sheet_fragment is invalid. Received: ", tag));
                        }
                        case 3: {
                            if ("layout/card_account_cards_item_header_0".equals(tag)) {
                                // card_account_cards_item_header is paired with
                                // OrderAdditionalCardBinding. The pairing is fixed only by this
                                // case, so moving the header to another binding class means
                                // changing this constructor call.
                                return new OrderAdditionalCardBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_account_cards_item_header is invalid. Received: ", tag));
                        }
                        case 4: {
                            if ("layout/card_account_cards_list_item_0".equals(tag)) {
                                return new CardAccountCardsListItemBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_account_cards_list_item is invalid. Received: ", tag));
                        }
                        case 5: {
                            if ("layout/card_activate_fragment_0".equals(tag)) {
                                return new FragmentCardBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_activate_fragment is invalid. Received: ", tag));
                        }
                        case 6: {
                            if ("layout/card_activation_success_fragment_0".equals(tag)) {
                                return new CardActivationBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_activation_success_fragment is invalid. Received: ", tag));
                        }
                        case 7: {
                            if ("layout/card_ask_topup_fragment_0".equals(tag)) {
                                return new CardOrderBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_ask_topup_fragment is invalid. Received: ", tag));
                        }
                        case 8: {
                            if ("layout/card_base_delivery_fragment_0".equals(tag)) {
                                return new CardConfirmBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_base_delivery_fragment is invalid. Received: ", tag));
                        }
                        case 9: {
                            if ("layout/card_cancel_confirmation_dialog_0".equals(tag)) {
                                // Each call constructs a fresh binding from the component and the
                                // root view; nothing is cached, so two calls for the same view
                                // give two separate binding objects.
                                return new DualButtonBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_cancel_confirmation_dialog is invalid. Received: ", tag));
                        }
                        case 10: {
                            if ("layout/card_cancel_success_fragment_0".equals(tag)) {
                                return new CardPreviewBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_cancel_success_fragment is invalid. Received: ", tag));
                        }
                        case 11: {
                            if ("layout/card_cards_landing_empty_0".equals(tag)) {
                                return new CardLandingBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_cards_landing_empty is invalid. Received: ", tag));
                        }
                        case 12: {
                            if ("layout/card_cards_landing_fragment_0".equals(tag)) {
                                return new ContentBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_cards_landing_fragment is invalid. Received: ", tag));
                        }
                        case 13: {
                            if ("layout/card_cards_list_item_0".equals(tag)) {
                                // Some classes here end in Impl and some do not. Both kinds are
                                // constructed the same way, with the component and the view, and
                                // are returned as ViewDataBinding.
                                return new CardCardsListItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_cards_list_item is invalid. Received: ", tag));
                        }
                        case 14: {
                            if ("layout/card_control_fragment_0".equals(tag)) {
                                // card_control_fragment builds CardSettingsBindingImpl. Like every
                                // case in this switch, the return happens only after the tag
                                // check, so the constructor always receives a view whose tag names
                                // this layout.
                                return new CardSettingsBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_control_fragment is invalid. Received: ", tag));
                        }
                        case 15: {
                            if ("layout/card_customize_plan_item_0".equals(tag)) {
                                return new ToggleHeaderBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_customize_plan_item is invalid. Received: ", tag));
                        }
                        case 16: {
                            if ("layout/card_delivery_add_address_picker_footer_0".equals(tag)) {
                                return new AddressItemBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_delivery_add_address_picker_footer is invalid. Received: ", tag));
                        }
                        case 17: {
                            if ("layout/card_delivery_address_fragment_0".equals(tag)) {
                                return new PlacesBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_delivery_address_fragment is invalid. Received: ", tag));
                        }
                        case 18: {
                            if ("layout/card_delivery_address_manually_fragment_0".equals(tag)) {
                                return new AccountFormBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_delivery_address_manually_fragment is invalid. Received: ", tag));
                        }
                        case 19: {
                            if ("layout/card_delivery_address_picker_fragment_0".equals(tag)) {
                                return new RecyclerContentBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_delivery_address_picker_fragment is invalid. Received: ", tag));
                        }
                        case 20: {
                            if ("layout/card_delivery_address_picker_item_0".equals(tag)) {
                                return new CardDeliveryAddressPickerItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_delivery_address_picker_item is invalid. Received: ", tag));
                        }
                        case 21: {
                            if ("layout/card_dispatched_fragment_0".equals(tag)) {
                                return new CardPinSuccessBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_dispatched_fragment is invalid. Received: ", tag));
                        }
                        case 22: {
                            if ("layout/card_document_picker_dialog_0".equals(tag)) {
                                return new MediaPickerBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_document_picker_dialog is invalid. Received: ", tag));
                        }
                        case 23: {
                            if ("layout/card_empty_add_item_footer_0".equals(tag)) {
                                return new EmptyCardBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_empty_add_item_footer is invalid. Received: ", tag));
                        }
                        case 24: {
                            if ("layout/card_google_pay_fragment_0".equals(tag)) {
                                return new CardFrontScreenBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_google_pay_fragment is invalid. Received: ", tag));
                        }
                        case 25: {
                            if ("layout/card_google_pay_result_fragment_0".equals(tag)) {
                                return new ItemDetailBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_google_pay_result_fragment is invalid. Received: ", tag));
                        }
                        case 26: {
                            if ("layout/card_issued_fragment_0".equals(tag)) {
                                return new CardPinFragmentBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_issued_fragment is invalid. Received: ", tag));
                        }
                        case 27: {
                            if ("layout/card_item_order_0".equals(tag)) {
                                return new BalanceItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_item_order is invalid. Received: ", tag));
                        }
                        case 28: {
                            if ("layout/card_item_select_plan_0".equals(tag)) {
                                return new CardItemSelectPlanBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_item_select_plan is invalid. Received: ", tag));
                        }
                        case 29: {
                            if ("layout/card_limit_reached_dialog_0".equals(tag)) {
                                return new TitleDescrOkBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_limit_reached_dialog is invalid. Received: ", tag));
                        }
                        case 30: {
                            if ("layout/card_membership_payment_success_fragment_0".equals(tag)) {
                                return new StatusItemBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_membership_payment_success_fragment is invalid. Received: ", tag));
                        }
                        case 31: {
                            if ("layout/card_order_interrupt_caution_dialog_0".equals(tag)) {
                                return new ActionButtonsBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_order_interrupt_caution_dialog is invalid. Received: ", tag));
                        }
                        case 32: {
                            if ("layout/card_order_plan_card_fragment_0".equals(tag)) {
                                return new CardTypePickBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_order_plan_card_fragment is invalid. Received: ", tag));
                        }
                        case 33: {
                            if ("layout/card_order_summary_fragment_0".equals(tag)) {
                                return new CardOrderSummaryFragmentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_order_summary_fragment is invalid. Received: ", tag));
                        }
                        case 34: {
                            if ("layout/card_order_topup_fragment_0".equals(tag)) {
                                return new PaymentMethodsBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_order_topup_fragment is invalid. Received: ", tag));
                        }
                        case 35: {
                            if ("layout/card_pin_confirm_fragment_0".equals(tag)) {
                                return new PasscodeBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_pin_confirm_fragment is invalid. Received: ", tag));
                        }
                        case 36: {
                            if ("layout/card_pin_control_fragment_0".equals(tag)) {
                                return new CardPinBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_pin_control_fragment is invalid. Received: ", tag));
                        }
                        case 37: {
                            if ("layout/card_pin_create_fragment_0".equals(tag)) {
                                return new PinCodeScreenBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_pin_create_fragment is invalid. Received: ", tag));
                        }
                        case 38: {
                            if ("layout/card_pin_status_failed_dialog_0".equals(tag)) {
                                // card_pin_status_failed_dialog builds SuccessBinding, while
                                // card_pin_status_succeed_dialog below builds StatusDialogBinding.
                                // Keep each pairing exactly as written when editing either dialog,
                                // since the class chosen is tied to the layout by this case alone.
                                return new SuccessBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_pin_status_failed_dialog is invalid. Received: ", tag));
                        }
                        case 39: {
                            if ("layout/card_pin_status_succeed_dialog_0".equals(tag)) {
                                return new StatusDialogBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_pin_status_succeed_dialog is invalid. Received: ", tag));
                        }
                        case 40: {
                            if ("layout/card_plan_card_design_item_0".equals(tag)) {
                                return new StatusCardBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_plan_card_design_item is invalid. Received: ", tag));
                        }
                        case 41: {
                            if ("layout/card_plan_details_fragment_0".equals(tag)) {
                                // card_plan_details_fragment is paired with MembershipBinding; the
                                // tag literal above, not the class name, identifies the layout.
                                return new MembershipBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_plan_details_fragment is invalid. Received: ", tag));
                        }
                        case 42: {
                            if ("layout/card_price_header_0".equals(tag)) {
                                return new OrderSummaryBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_price_header is invalid. Received: ", tag));
                        }
                        case 43: {
                            if ("layout/card_remind_3ds_status_dialog_0".equals(tag)) {
                                return new CardActionBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_remind_3ds_status_dialog is invalid. Received: ", tag));
                        }
                        case 44: {
                            if ("layout/card_row_benefit_0".equals(tag)) {
                                return new CardInfoBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_row_benefit is invalid. Received: ", tag));
                        }
                        case 45: {
                            if ("layout/card_select_plan_fragment_0".equals(tag)) {
                                return new PlansBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_select_plan_fragment is invalid. Received: ", tag));
                        }
                        case 46: {
                            if ("layout/card_select_plan_learn_more_dialog_0".equals(tag)) {
                                return new CardLearnMoreBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_select_plan_learn_more_dialog is invalid. Received: ", tag));
                        }
                        case 47: {
                            if ("layout/card_student_education_fragment_0".equals(tag)) {
                                return new EducationFormBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_student_education_fragment is invalid. Received: ", tag));
                        }
                        case 48: {
                            if ("layout/card_student_verification_fragment_0".equals(tag)) {
                                return new CardStudentVerificationFragmentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_student_verification_fragment is invalid. Received: ", tag));
                        }
                        case 49: {
                            if ("layout/card_submit_documents_fragment_0".equals(tag)) {
                                return new CardDetailBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_submit_documents_fragment is invalid. Received: ", tag));
                        }
                        case 50: {
                            if ("layout/card_topup_success_fragment_0".equals(tag)) {
                                return new ActionStatusBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_topup_success_fragment is invalid. Received: ", tag));
                        }
                    }
                    // Reached only when the internal id is in 1..50 but has no inner case. With
                    // the current table every id in that range has one, so this break matters only
                    // if an id is added without a case; the method then ends in return null.
                    break;
                }
                // Second block, ids 51 to 55. With 55 entries this block holds only five cases;
                // ids 56 to 100 would also land here.
                case 1: {
                    switch(localizedLayoutId) {
                        case 51: {
                            if ("layout/card_year_picker_dialog_0".equals(tag)) {
                                // card_year_picker_dialog builds YearPickerItemBinding, the first
                                // entry of the second block and the worked example in the method
                                // comments above.
                                return new YearPickerItemBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for card_year_picker_dialog is invalid. Received: ", tag));
                        }
                        case 52: {
                            if ("layout/customize_plan_fragment_0".equals(tag)) {
                                // customize_plan_fragment is paired with FeesAndLimitsBinding; its
                                // table id 52 puts it in this block because (52 - 1) / 50 = 1.
                                return new FeesAndLimitsBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for customize_plan_fragment is invalid. Received: ", tag));
                        }
                        case 53: {
                            if ("layout/home_card_design_item_0".equals(tag)) {
                                return new CardDesignBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for home_card_design_item is invalid. Received: ", tag));
                        }
                        case 54: {
                            if ("layout/home_card_flipped_item_0".equals(tag)) {
                                return new CardDetailsBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for home_card_flipped_item is invalid. Received: ", tag));
                        }
                        case 55: {
                            if ("layout/m2m_caution_dialog_0".equals(tag)) {
                                return new LearnMoreCardBinding(component, view);
                            }
                            throw new IllegalArgumentException(StringUtils.concat("The tag for m2m_caution_dialog is invalid. Received: ", tag));
                        }
                    }
                    // Like the break in the first block, this is reached only for an id in 51..100
                    // with no case, and leads to return null.
                    break;
                }
            }
        }
        // Null here means the layout id is not in layoutIds. Every known id with a correct tag has
        // already returned a binding, and every known id with a bad or missing tag has already
        // thrown.
        return null;
    }

    /**
     * Overload for layouts whose root has several views. It validates the first view's tag for
     * known layouts but builds no binding for any of them.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty input returns null before the table is consulted, so views[0] below is
        // never read from an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload: unknown layouts give 0 and go straight to the
        // final return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first element's tag is checked; the remaining views in the array are not
            // examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // Same rule as in the single-view overload: a known layout whose first view has no
                // tag throws a RuntimeException instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
        }
        // There is no case for any layout in this overload. A tagged first view therefore also
        // gets null, and every path ends in either null or the exception above.
        return null;
    }

    /**
     * Converts a local id to its name. No lookup is done: the result is null for every id,
     * including 0 and negative values.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Null is returned unconditionally, so a caller gets no name for any id from this mapper.
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder: returns the R.layout id for a recognised tag, and
     * 0 otherwise. Passing the result to layoutIds.get gives back the internal id used by
     * getDataBinder.
     */
    @Override
    public int getLayoutId(String tag) {
        // A switch on a String calls tag.hashCode(), so a null tag would throw a
        // NullPointerException. This early return turns null into 0, the same result as an unknown
        // tag.
        if (tag == null) {
            return 0;
        }
        // Each label is the exact tag that getDataBinder accepts for the same layout, which makes
        // the two methods inverses over the 55 layouts. Example:
        // "layout/customize_plan_fragment_0" returns R.layout.customize_plan_fragment. Its table
        // entry 52 then leads getDataBinder to block 1 and FeesAndLimitsBinding. Labels are unique
        // strings, so each tag maps to exactly one layout.
        switch (tag) {
            case "layout/card_3ds_fragment_0":
                return R.layout.card_3ds_fragment;
            case "layout/card_account_cards_bottom_sheet_fragment_0":
                return R.layout.card_account_cards_bottom_sheet_fragment;
            case "layout/card_account_cards_item_header_0":
                return R.layout.card_account_cards_item_header;
            case "layout/card_account_cards_list_item_0":
                return R.layout.card_account_cards_list_item;
            case "layout/card_activate_fragment_0":
                return R.layout.card_activate_fragment;
            case "layout/card_activation_success_fragment_0":
                return R.layout.card_activation_success_fragment;
            case "layout/card_ask_topup_fragment_0":
                return R.layout.card_ask_topup_fragment;
            case "layout/card_base_delivery_fragment_0":
                return R.layout.card_base_delivery_fragment;
            case "layout/card_cancel_confirmation_dialog_0":
                return R.layout.card_cancel_confirmation_dialog;
            case "layout/card_cancel_success_fragment_0":
                return R.layout.card_cancel_success_fragment;
            case "layout/card_cards_landing_empty_0":
                return R.layout.card_cards_landing_empty;
            case "layout/card_cards_landing_fragment_0":
                return R.layout.card_cards_landing_fragment;
            case "layout/card_cards_list_item_0":
                return R.layout.card_cards_list_item;
            case "layout/card_control_fragment_0":
                return R.layout.card_control_fragment;
            case "layout/card_customize_plan_item_0":
                return R.layout.card_customize_plan_item;
            case "layout/card_delivery_add_address_picker_footer_0":
                return R.layout.card_delivery_add_address_picker_footer;
            case "layout/card_delivery_address_fragment_0":
                return R.layout.card_delivery_address_fragment;
            case "layout/card_delivery_address_manually_fragment_0":
                return R.layout.card_delivery_address_manually_fragment;
            case "layout/card_delivery_address_picker_fragment_0":
                return R.layout.card_delivery_address_picker_fragment;
            case "layout/card_delivery_address_picker_item_0":
                return R.layout.card_delivery_address_picker_item;
            case "layout/card_dispatched_fragment_0":
                return R.layout.card_dispatched_fragment;
            case "layout/card_document_picker_dialog_0":
                return R.layout.card_document_picker_dialog;
            case "layout/card_empty_add_item_footer_0":
                return R.layout.card_empty_add_item_footer;
            case "layout/card_google_pay_fragment_0":
                return R.layout.card_google_pay_fragment;
            case "layout/card_google_pay_result_fragment_0":
                return R.layout.card_google_pay_result_fragment;
            case "layout/card_issued_fragment_0":
                return R.layout.card_issued_fragment;
            case "layout/card_item_order_0":
                return R.layout.card_item_order;
            case "layout/card_item_select_plan_0":
                return R.layout.card_item_select_plan;
            case "layout/card_limit_reached_dialog_0":
                return R.layout.card_limit_reached_dialog;
            case "layout/card_membership_payment_success_fragment_0":
                return R.layout.card_membership_payment_success_fragment;
            case "layout/card_order_interrupt_caution_dialog_0":
                return R.layout.card_order_interrupt_caution_dialog;
            case "layout/card_order_plan_card_fragment_0":
                return R.layout.card_order_plan_card_fragment;
            case "layout/card_order_summary_fragment_0":
                return R.layout.card_order_summary_fragment;
            case "layout/card_order_topup_fragment_0":
                return R.layout.card_order_topup_fragment;
            case "layout/card_pin_confirm_fragment_0":
                return R.layout.card_pin_confirm_fragment;
            case "layout/card_pin_control_fragment_0":
                return R.layout.card_pin_control_fragment;
            case "layout/card_pin_create_fragment_0":
                return R.layout.card_pin_create_fragment;
            case "layout/card_pin_status_failed_dialog_0":
                return R.layout.card_pin_status_failed_dialog;
            case "layout/card_pin_status_succeed_dialog_0":
                return R.layout.card_pin_status_succeed_dialog;
            case "layout/card_plan_card_design_item_0":
                return R.layout.card_plan_card_design_item;
            case "layout/card_plan_details_fragment_0":
                return R.layout.card_plan_details_fragment;
            case "layout/card_price_header_0":
                return R.layout.card_price_header;
            case "layout/card_remind_3ds_status_dialog_0":
                return R.layout.card_remind_3ds_status_dialog;
            case "layout/card_row_benefit_0":
                return R.layout.card_row_benefit;
            case "layout/card_select_plan_fragment_0":
                return R.layout.card_select_plan_fragment;
            case "layout/card_select_plan_learn_more_dialog_0":
                return R.layout.card_select_plan_learn_more_dialog;
            case "layout/card_student_education_fragment_0":
                return R.layout.card_student_education_fragment;
            case "layout/card_student_verification_fragment_0":
                return R.layout.card_student_verification_fragment;
            case "layout/card_submit_documents_fragment_0":
                return R.layout.card_submit_documents_fragment;
            case "layout/card_topup_success_fragment_0":
                return R.layout.card_topup_success_fragment;
            case "layout/card_year_picker_dialog_0":
                return R.layout.card_year_picker_dialog;
            case "layout/customize_plan_fragment_0":
                return R.layout.customize_plan_fragment;
            case "layout/home_card_design_item_0":
                return R.layout.home_card_design_item;
            case "layout/home_card_flipped_item_0":
                return R.layout.home_card_flipped_item;
            case "layout/m2m_caution_dialog_0":
                // The last label, like all the others, uses the _0 suffix; a tag with any other
                // suffix matches no case here.
                return R.layout.m2m_caution_dialog;
        }
        // Any tag not listed above gives 0, for example one with a suffix other than _0 or one
        // from another module's layout. This is the same "not found" value that layoutIds.get
        // returns for an unknown key.
        return 0;
    }
}
