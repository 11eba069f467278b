/*
 * Stateless provider creating a new PaymentPropertyPickerViewModel on each get(), shared through
 * the single instance in the nested Holder.
 */
package app.payment.picker;

import javax.inject.Provider;

public final class HistoryProvider implements Provider {


    @Override
    public Object get() {

        return new PaymentPropertyPickerViewModel();
    }


    public static final class Holder {
        public static final HistoryProvider INSTANCE = new HistoryProvider();
    }
}
