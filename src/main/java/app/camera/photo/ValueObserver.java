package app.camera.photo;

import androidx.lifecycle.Observer;

import app.address.detail.AddressDetailViewModel;

/**
 * Shared LiveData observer; {@code kind} selects which handler runs for {@code target}.
 */
public final class ValueObserver implements Observer {
    /**
     * Target must be of the type that the kind's branch casts to, or the first change throws
     * ClassCastException. Any other kind does nothing.
     */
    public final int kind;
    public final Object target;

    public ValueObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 7: {
                AddressDetailViewModel addressDetailViewModel = (AddressDetailViewModel) this.target;
                // Any change to the first address line clears its error text; the value itself is
                // ignored.
                addressDetailViewModel.line1Input.setValue(null);
                return;
            }
            default:
                return;
        }
    }
}
