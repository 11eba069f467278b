/*
 * Hands the call screens, the call service and the broadcast receiver their fields straight from
 * the app component, asking it anew on each injection and failing with NullPointerException if it
 * returns null. Fragments on the base screen go through injectScreen first, then get their own
 * router or host helper, while the error dialog gets only the view model factory and the navigator
 * factory. viewModelFactory builds a new map factory on every call, so each injected screen gets
 * its own, and each of its providers builds a new view model on each get().
 */
package call;

import java.util.Objects;
import javax.inject.Provider;
import com.google.common.collect.ImmutableMap;
import app.di3.CardBaseViewModel;
import call.error.CallErrorViewModel;
import call.fullscreen.actions.FullScreenEventsViewModel;
import callmenu.CallViewModel;
import factory.MapViewModelFactory;

import app.di.component.TransactionDetailsView;
import tech.prirelix.global.feature.call.active.CallFragment;
import tech.prirelix.global.feature.call.end.CallEndFragment;
import tech.prirelix.global.feature.call.error.CallErrorBottomSheetDialog;
import tech.prirelix.global.feature.call.full.FullScreenSupportActionsBroadcastReceiver;
import tech.prirelix.global.feature.call.full.FullScreenSupportFragment;
import tech.prirelix.global.feature.call.service.CallService;

/**
 * Component of the call screens, built over the app component. Each injection asks the app
 * component again.
 */
public final class CallComponentImpl implements CallComponent {
    /**
     * Every service handed out below is read from this component at injection time; nothing is
     * cached here.
     */
    public final TransactionDetailsView coreComponent;

    public CallComponentImpl(TransactionDetailsView coreComponent) {
        this.coreComponent = coreComponent;
    }

    @Override
    public void injectCallService(CallService service) {
        service.callConfig = Objects.requireNonNull(coreComponent.provideAppContext(), "Cannot return null from a non-@Nullable component method");
    }

    /** The view models of the call screens, each built from the app component's services. */
    public MapViewModelFactory viewModelFactory() {
        // CallViewModel's settings and currency formatter are read only when its provider runs,
        // not when this map is built; ImmutableMap.of throws IllegalArgumentException on a
        // duplicate class key.
        return new MapViewModelFactory(ImmutableMap.of(
                CallViewModel.class, (Provider) () -> new CallViewModel(
                        Objects.requireNonNull(coreComponent.provideSettings(), "Cannot return null from a non-@Nullable component method"),
                        Objects.requireNonNull(coreComponent.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method")),
                CardBaseViewModel.class, (Provider) CardBaseViewModel::new,
                CallErrorViewModel.class, (Provider) CallErrorViewModel::new,
                FullScreenEventsViewModel.class, (Provider) FullScreenEventsViewModel::new));
    }

    /** The base screen's services: the screen tracker, the view models and the navigator. */
    private void injectScreen(app.ui.base.ViewModelFragment<?> fragment) {
        // Sets the three base screen fields; injectCallEnd, injectCall and injectFullScreen call
        // this before setting their own field.
        fragment.listenerRegistry = Objects.requireNonNull(coreComponent.provideClock(), "Cannot return null from a non-@Nullable component method");
        fragment.viewModelFactory = viewModelFactory();
        fragment.navigatorFactory = Objects.requireNonNull(coreComponent.getDetailsState(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void injectCallEnd(CallEndFragment fragment) {
        injectScreen(fragment);
        fragment.router = Objects.requireNonNull(coreComponent.getActions(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void injectCall(CallFragment fragment) {
        injectScreen(fragment);
        // The same getActions() service the other screens get as router, stored here under
        // hostHelper.
        fragment.hostHelper = Objects.requireNonNull(coreComponent.getActions(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void injectCallError(CallErrorBottomSheetDialog dialog) {
        // The dialog skips injectScreen and receives only these two fields.
        dialog.viewModelFactory = viewModelFactory();
        dialog.viewModelProviderFactory = Objects.requireNonNull(coreComponent.getDetailsState(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void injectFullScreen(FullScreenSupportFragment fragment) {
        injectScreen(fragment);
        fragment.router = Objects.requireNonNull(coreComponent.getActions(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void injectFullScreenActions(FullScreenSupportActionsBroadcastReceiver receiver) {
        // The receiver gets only the router, with no view model factory.
        receiver.router = Objects.requireNonNull(coreComponent.getActions(), "Cannot return null from a non-@Nullable component method");
    }
}
