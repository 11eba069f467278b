package app.address;

import androidx.lifecycle.Observer;
import androidx.lifecycle.g0_2;

import qo.l_2;

import tech.prirelix.global.domain.entity.user.Address;

public final class AddressObserver implements Observer {
    public final l_2 callback;
    public final g0_2 liveData;

    @Override
    public final void onChanged(Object obj) {
        l_2 function1 = this.callback;
        g0_2 liveData = this.liveData;
        Address address = (Address) obj;
        // The callback runs before liveData.m(null), and only for non-null addresses. Null values
        // are skipped entirely.
        if (address != null) {
            function1.invoke(address);
            liveData.m(null);
        }
    }

    public AddressObserver(l_2 function1, g0_2 mutableLiveData) {
        this.callback = function1;
        this.liveData = mutableLiveData;
    }
}
