/*
 * Drives the picker screen's motion layout from the search input's focus. Gaining focus plays the
 * search transition to its end, while losing it snaps that transition back to its start and hides
 * the keyboard.
 */
package app.payment.picker;

import app.binding6.PaymentPropertyPickerFragmentBinding;
import app.view.util.WindowInsetsUtils;

import tech.prirelix.global.R;

public final class SearchFocusListener implements android.view.View.OnFocusChangeListener {




    public final PaymentPropertyPickerFragmentBinding binding;


    public SearchFocusListener(PaymentPropertyPickerFragmentBinding binding) {
        this.binding = binding;
    }


    @Override
    public final void onFocusChange(android.view.View view, boolean hasFocus) {
        PaymentPropertyPickerFragmentBinding vm = binding;
        if (hasFocus) {
            vm.motionLayout.setTransition(R.id.searchTransition);
            vm.motionLayout.transitionToEnd();
        } else {
            // The transition is set again before resetting progress, so setProgress(0) applies to
            // the search transition even if another one was active.
            vm.motionLayout.setTransition(R.id.searchTransition);
            vm.motionLayout.setProgress(0.0F);
            WindowInsetsUtils.hideKeyboard(vm.searchInput);
        }
    }
}
