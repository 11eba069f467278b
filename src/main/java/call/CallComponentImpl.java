package call;

import java.util.Objects;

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
    public final TransactionDetailsView coreComponent;

    public CallComponentImpl(TransactionDetailsView coreComponent) {
        this.coreComponent = coreComponent;
    }

    @Override
    public void injectCallService(CallService service) {
        service.callConfig = Objects.requireNonNull(coreComponent.provideAppContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void injectCallEnd(CallEndFragment fragment) {
        fragment.router = Objects.requireNonNull(coreComponent.getActions(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void injectCall(CallFragment fragment) {
        fragment.hostHelper = Objects.requireNonNull(coreComponent.getActions(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void injectCallError(CallErrorBottomSheetDialog dialog) {
    }

    @Override
    public void injectFullScreen(FullScreenSupportFragment fragment) {
        fragment.router = Objects.requireNonNull(coreComponent.getActions(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void injectFullScreenActions(FullScreenSupportActionsBroadcastReceiver receiver) {
        receiver.router = Objects.requireNonNull(coreComponent.getActions(), "Cannot return null from a non-@Nullable component method");
    }
}
