/*
 * Builds the settings screens' view model factory. Each view model class maps to a
 * SwitchingProvider that carries the shared app component and a fixed id. When a screen asks for a
 * class, the factory calls that provider, and its get() switches on the id to call one constructor
 * with arguments pulled from the component. The ids 0 to 4 given here must match the cases in
 * get(); any other id throws AssertionError.
 */
package settings;

import java.util.Objects;

import javax.inject.Provider;

import com.google.common.collect.ImmutableMap;

import app.di.component.TransactionDetailsView;
import app.settings.language.LanguageMenuViewModel;
import applanguage.AppLanguageViewModel;
import factory.MapViewModelFactory;
import feature.settings.SettingsViewModel;
import settings.colorMode.ColorModeViewModel;
import supportlanguage.SupportLanguageViewModel;

/**
 * Component of the settings screens (settings, colour mode, language menu, app language, support
 * language), built over the app component. The screens read their services from
 * {@link #component}. Nothing is cached: each view model is built again on every get().
 */
public final class SettingsComponent {
    public final TransactionDetailsView component;

    public SettingsComponent(TransactionDetailsView component) {
        this.component = component;
    }

    public MapViewModelFactory viewModelFactory() {
        // ImmutableMap.of throws on a duplicate key, so each view model class can appear only
        // once, and it keeps the order of the pairs as written.
        return new MapViewModelFactory(
                ImmutableMap.of(
                        SettingsViewModel.class,
                        (Provider) new SwitchingProvider(component, 0),
                        ColorModeViewModel.class,
                        (Provider) new SwitchingProvider(component, 1),
                        LanguageMenuViewModel.class,
                        (Provider) new SwitchingProvider(component, 2),
                        AppLanguageViewModel.class,
                        (Provider) new SwitchingProvider(component, 3),
                        SupportLanguageViewModel.class,
                        (Provider) new SwitchingProvider(component, 4)
                )
        );
    }

    /**
     * Each id builds one view model from the app component's services.
     */
    public static final class SwitchingProvider implements Provider {
        public final TransactionDetailsView component;
        public final int id;

        public SwitchingProvider(TransactionDetailsView component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public Object get() {
            // Each call builds a new view model. For example, id 1 gives a ColorModeViewModel
            // built from provideCaches() and then getCurrencyFormatter(), in that order.
            switch (id) {
                case 0:
                    // requireNonNull throws a NullPointerException with the given message if a
                    // component method returns null. A missing service therefore fails here, when
                    // the view model is built, rather than later inside it.
                    return new SettingsViewModel(
                            Objects.requireNonNull(component.provideCallAdapters(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(component.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(component.provideCaches(), "Cannot return null from a non-@Nullable component method"));
                case 1:
                    return new ColorModeViewModel(
                            Objects.requireNonNull(component.provideCaches(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(component.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"));
                case 2:
                    return new LanguageMenuViewModel(
                            Objects.requireNonNull(component.provideCaches(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(component.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"));
                case 3:
                    return new AppLanguageViewModel(
                            Objects.requireNonNull(component.provideCaches(), "Cannot return null from a non-@Nullable component method"),
                            Objects.requireNonNull(component.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method"));
                case 4:
                    // This view model takes no services from the component.
                    return new SupportLanguageViewModel();
                default:
                    // Reached only when a provider is built with an id outside 0 to 4. For
                    // example, new SwitchingProvider(component, 5).get() throws AssertionError(5).
                    throw new AssertionError(id);
            }
        }
    }
}
