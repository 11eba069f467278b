/*
 * Kind 0 forwards a value once and then detaches from its LiveData. Kind 1 clears a stored result
 * from a SavedStateHandle and passes it to a Kotlin callback. Any other kind forwards a value only
 * while a SingleLiveEvent is flagged pending.
 */
package app.ui.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;

import app.account.result.CountryResult;

import kotlin.jvm.functions.Function1;

import app.livedata.SingleLiveEvent;

// Dispatches observed values in one of three ways, chosen by kind.
public final class CallbackObserver implements  Observer {

    /**
     * The field roles depend on kind: kind 0 takes (Observer, LiveData), kind 1 takes
     * (SavedStateHandle, Function1), and other kinds take (Observer, SingleLiveEvent). A mismatch
     * shows up as a ClassCastException in onChanged.
     */
    public final Object first, second;
    public final int kind;

    public CallbackObserver(Object first, Object second, int kind) {
        this.kind   = kind;
        this.first  = first;
        this.second = second;
    }

    /**
     * Fixes kind 2, so the default branch runs. The arguments arrive in the reverse order of the
     * fields they fill.
     */
    public CallbackObserver(SingleLiveEvent oei, Observer hadn) {
        this.kind   = 2;
        this.second = oei;
        this.first  = hadn;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object t) {
        switch (this.kind) {
            case 0: {
                final Observer hadn = (Observer) this.first;
                final LiveData livData = (LiveData) this.second;
                hadn.onChanged(t);
                // Removing itself after the first delivery makes this a one-shot observer of that
                // LiveData.
                livData.removeObserver(this);
                break;
            }

            // The value must be a CountryResult, or the cast throws. remove("KEY_RESULT") runs before
            // the callback.
            case 1: {
                final SavedStateHandle oei = (SavedStateHandle) this.first;
                final Function1 cb = (Function1) this.second;
                final CountryResult result = (CountryResult) t;
                oei.remove("KEY_RESULT");

                cb.invoke(result);
                break;
            }

            default: {
                final SingleLiveEvent oei = (SingleLiveEvent) this.second;
                final Observer hadn = (Observer) this.first;

                // compareAndSet clears the flag atomically, so a value is delivered only if
                // pending was true. Otherwise it is dropped.
                if (oei.pending.compareAndSet(true, false))
                    hadn.onChanged(t);

                break;
            }
        }
    }
}
