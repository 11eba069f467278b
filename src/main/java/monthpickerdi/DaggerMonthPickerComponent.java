package monthpickerdi;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;

import java.util.Objects;

import javax.inject.Provider;

import app.di.component.TransactionDetailsView;
import app.monthpicker.MonthPickerDialogViewModel;
import factory.MapViewModelFactory;
import holder.AppDependencies;

/**
 * Component of the statement month picker, built over the app component. The activity argument
 * may be null; nothing here reads it. Nothing is cached: the view model is built again on every
 * get().
 */
public final class DaggerMonthPickerComponent {
    public final TransactionDetailsView coreComponent;
    public final AppDependencies appComponent;

    public DaggerMonthPickerComponent(TransactionDetailsView coreComponent, Activity activity) {
        this.coreComponent = coreComponent;
        this.appComponent = new AppDependencies(coreComponent);
    }

    public MapViewModelFactory viewModelFactory() {
        return new MapViewModelFactory(
                ImmutableMap.of(
                        MonthPickerDialogViewModel.class,
                        (Provider) new SwitchingProvider(coreComponent, 0)
                )
        );
    }

    /**
     * Id 0 builds the month picker view model.
     */
    public static final class SwitchingProvider implements Provider {
        public final TransactionDetailsView coreComponent;
        public final int id;

        public SwitchingProvider(TransactionDetailsView coreComponent, int id) {
            this.coreComponent = coreComponent;
            this.id = id;
        }

        @Override
        public Object get() {
            switch (id) {
                case 0:
                    return new MonthPickerDialogViewModel(
                            Objects.requireNonNull(coreComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(coreComponent.provideCacheDeps(), "Cannot return null from a non-@Nullable component method"));
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
