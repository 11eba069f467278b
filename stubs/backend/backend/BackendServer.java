// Stand-in for the app's own backend (which can't be had): an HTTP server on 127.0.0.1 that serves the
// app's API from in-memory state, so that the app, pointed at url() by the setting
// "prirelix.api.url", talks to it instead of the real host.
package backend;

import java.io.IOException;
import java.net.InetAddress;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Starts the stand-in: {@code BackendServer server = BackendServer.start(0);
 * System.setProperty("prirelix.api.url", server.url());}. One handler per API interface of the app
 * registers its endpoints on the shared router.
 */
public final class BackendServer {

    /** The system property the app's network module reads for its base URL. */
    public static final String URL_PROPERTY = "prirelix.api.url";

    private final BackendState state = new BackendState();
    private final MockWebServer server = new MockWebServer();

    private BackendServer() {
        Router router = new Router(state);
        new OnboardingApiHandler(state).register(router);
        new ProspectOnboardingApiHandler(state).register(router);
        new PasscodeApiHandler(state).register(router);
        new AccountApiHandler(state).register(router);
        new CardsApiHandler(state).register(router);
        new CardOrderApiHandler(state).register(router);
        new TapAndPayApiHandler(state).register(router);
        new KycProviderApiHandler(state).register(router);
        IdentifierConfirmationApiHandler confirmations = new IdentifierConfirmationApiHandler(state);
        confirmations.register(router);
        new SdkApplicantApiHandler(state, confirmations).register(router);
        new PushTokenApiHandler(state).register(router);
        new CountriesApiHandler(state).register(router);
        new CustomerApiHandler(state).register(router);
        new EducationApiHandler(state).register(router);
        new TormeRoApiHandler(state).register(router);
        new FxApiHandler(state).register(router);
        new BankTransferApiHandler(state).register(router);
        new ContactPaymentsApiHandler(state).register(router);
        new DocumentsApiHandler(state).register(router);
        new StudentVerificationApiHandler(state).register(router);
        new NotificationApiHandler(state).register(router);
        new ProfileApiHandler(state).register(router);
        new MembershipApiHandler(state).register(router);
        new RewardsApiHandler(state).register(router);
        new CashbackApiHandler(state).register(router);
        new ReferralApiHandler(state).register(router);
        new TopUpApiHandler(state).register(router);
        new PlacesApiHandler().register(router);
        new PaymentIdentificationApiHandler(state).register(router);
        new IntercomApiHandler(state).register(router);
        new ProspectPasscodeApiHandler(state).register(router);
        new ProspectApiHandler(state).register(router);
        new VersionApiHandler(state).register(router);
        new OpenTokApiHandler(state).register(router);
        server.setDispatcher(router);
    }

    /** Starts on 127.0.0.1 and the given port (0: any free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer();
        backend.server.start(InetAddress.getByName("127.0.0.1"), port);
        return backend;
    }

    /** The base URL to give the app, e.g. "http://127.0.0.1:8080/". */
    public String url() {
        return server.url("/").toString();
    }

    /** Starts the server and points the app's setting at it. */
    public static BackendServer startForApp(int port) throws IOException {
        BackendServer backend = start(port);
        System.setProperty(URL_PROPERTY, backend.url());
        return backend;
    }

    /** How many requests the stand-in has answered since it started. */
    public int requestCount() {
        return server.getRequestCount();
    }

    public BackendState state() {
        return state;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** Runs the stand-in alone: {@code java backend.BackendServer [port]}. */
    public static void main(String[] args) throws Exception {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in at " + backend.url());
        Thread.currentThread().join();
    }
}
