package listeners;

import android.view.View;

import kotlin.Unit;

import registration.residence.ui.CountryViewModel;
import tech.prirelix.global.auth.registration.residence.ResidenceFragment;

/**
 * Shared click listener; kind selects which screen's handler runs, and the target must be of the
 * type that case casts to.
 */
public final class NameClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NameClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 4: {
                // The residence screen's first country field: the picked country goes to slot 1.
                ResidenceFragment fragment = (ResidenceFragment) this.target;
                CountryViewModel viewModel = (CountryViewModel) fragment.getViewModel();
                viewModel.setSelectedOption(CountryViewModel.OptionMapping.RESIDENCE_1);
                viewModel.getShowErrorEvent().setValue(Unit.INSTANCE);
                return;
            }
        }
    }
}
