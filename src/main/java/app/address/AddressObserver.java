/*
 * Passes each non-null Address that an observed LiveData delivers to the stored callback, and then
 * sets the held MutableLiveData to null.
 */
package app.address;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;

import tech.prirelix.global.domain.entity.user.Address;

public final class AddressObserver implements Observer {
    public final Function1 callback;
    public final MutableLiveData liveData;

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.callback;
        MutableLiveData liveData = this.liveData;
        Address address = (Address) obj;
        // The callback runs before liveData.setValue(null), and only for non-null addresses. Null values
        // are skipped entirely.
        if (address != null) {
            function1.invoke(address);
            liveData.setValue(null);
        }
    }

    /**
     * Both values are stored as given, and onChanged uses them without checking for null.
     */
    public AddressObserver(Function1 function1, MutableLiveData mutableLiveData) {
        this.callback = function1;
        this.liveData = mutableLiveData;
    }
}
