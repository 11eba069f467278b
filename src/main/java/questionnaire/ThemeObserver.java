package questionnaire;

import android.content.res.Resources;

import androidx.lifecycle.Observer;

import user.address.edit.EditAddressViewModel;

/**
 * Shared LiveData observer; {@code kind} selects which handler runs for {@code target}.
 */
public final class ThemeObserver implements Observer {
    /**
     * Target must be of the type that the kind's branch casts to, or the first change throws
     * ClassCastException. Any other kind does nothing.
     */
    public final int kind;
    public final Object target;

    public ThemeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 6: {
                EditAddressViewModel editAddressViewModel = (EditAddressViewModel) this.target;
                // The address form reads its error texts from the screen's theme.
                editAddressViewModel.getAddressStore().getThemeLiveData().setValue((Resources.Theme) obj);
                return;
            }
            default:
                return;
        }
    }
}
