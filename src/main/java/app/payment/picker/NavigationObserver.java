/*
 * Observes LiveData values and passes each one to a handler, with three behaviours chosen by kind.
 * Kind 0 forwards a non-null payment property result, then resets the source LiveData to null.
 * Kind 1 clears the country TIN entry from the fragment's current back stack saved state before
 * forwarding a tax residence. Any other kind clears the auth identity entry from a given back
 * stack entry before forwarding an identity.
 */
package app.payment.picker;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import app.kyc2.TaxResidence;

import auth.AuthIdentity;

import beneficiary.PaymentPropertyResult;

import kotlin.jvm.functions.Function1;

public final class NavigationObserver implements Observer {

    public final Function1 handler;

    public final Object owner;

    public final int kind;


    /**
     * This two-argument form always uses kind 0, so the owner here is the MutableLiveData that
     * gets reset after each handled result.
     */
    public NavigationObserver(Function1 handler, MutableLiveData viewModel) {
        this.kind = 0;
        this.handler = handler;
        this.owner = viewModel;
    }

    public NavigationObserver(Object owner, Function1 handler, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.handler = handler;
    }




    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 0: {
                PaymentPropertyResult result = (PaymentPropertyResult) t;
                // Null is ignored, which also covers the null written by the reset below if this
                // observer watches that same LiveData.
                if (result != null) {
                    handler.invoke(result);
                    ((MutableLiveData) owner).setValue(null);
                }
                break;
            }
            case 1: {
                Fragment fragment = (Fragment) owner;
                Function1 handler = this.handler;

                TaxResidence data = (TaxResidence) t;
                NavBackStackEntry entry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
                if (entry != null) {
                    SavedStateHandle savedState = entry.getSavedStateHandle();
                    if (savedState != null) {
                        // With no current entry or no saved state the removal is skipped, but the
                        // handler below still runs, even for a null value.
                        savedState.remove("COUNTRY_TIN");
                    }
                }
                handler.invoke(data);
                break;
            }
            default: {
                // Here owner must be a NavBackStackEntry; unlike kind 1 there is no null check
                // before removing the key.
                NavBackStackEntry entry = (NavBackStackEntry) owner;
                Function1 handler = this.handler;
                entry.getSavedStateHandle().remove("auth_identity");
                handler.invoke((AuthIdentity) t);
                break;
            }
        }
    }


}
