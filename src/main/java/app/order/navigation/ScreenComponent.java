package app.order.navigation;

import app.di.component.TransactionDetailsView;
import app.ui.base.ViewModelFragment;
import cards.DaggerCardsComponent;
import factory.MapViewModelFactory;

/**
 * Component of the card screens that are built with their saved state (or fragment module), over
 * the app component. It gives the same view models as {@link DaggerCardsComponent}.
 */
public final class ScreenComponent {
    public final TransactionDetailsView appComponent;
    /**
     * The same app component; some screens read it under this name.
     */
    public final TransactionDetailsView hostComponent;
    /**
     * The same app component; the order screens read it under this name.
     */
    public final TransactionDetailsView component;

    private final DaggerCardsComponent cardsComponent;

    public ScreenComponent(Object screenModule, TransactionDetailsView appComponent) {
        this(screenModule, appComponent, null);
    }

    /**
     * The first argument stands for the screen's module and the third for the component's module;
     * neither holds state the screens need.
     */
    public ScreenComponent(Object screenModule, TransactionDetailsView appComponent, Object componentModule) {
        this.appComponent = appComponent;
        this.hostComponent = appComponent;
        this.component = appComponent;
        this.cardsComponent = new DaggerCardsComponent(screenModule, appComponent, componentModule);
    }

    /**
     * The form the PIN and plan screens use: the app component first, then the screen's module.
     */
    public static ScreenComponent create(TransactionDetailsView appComponent, Object screenModule) {
        return new ScreenComponent(screenModule, appComponent);
    }

    /**
     * Sets the screen's tracker, view model factory and navigator factory, as the screens that
     * build the component themselves do before super.onCreate.
     */
    public void inject(ViewModelFragment<?> fragment) {
        fragment.setListenerRegistry(appComponent.eventTracker());
        fragment.setViewModelFactory(viewModelFactory());
        fragment.setNavigatorFactory(appComponent.navigatorFactory());
    }

    public MapViewModelFactory viewModelFactory() {
        return cardsComponent.viewModelFactory();
    }

    public MapViewModelFactory createViewModelFactory() {
        return cardsComponent.viewModelFactory();
    }
}
