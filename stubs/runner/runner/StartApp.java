// Start runner (not a test): the README's start command. Starts the backend stand-in, points the
// app at it, and starts the app under Robolectric (InjectorApplication, MainActivity), printing the
// destination shown and its texts and saving a picture of the window.
package runner;

import backend.BackendServer;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public final class StartApp {

    private StartApp() {
    }

    /** Argument: the PNG file to write (default target/start-screen.png). */
    public static void main(String[] args) throws Exception {
        if (args.length > 0) {
            System.setProperty(StartAppRun.PICTURE_PROPERTY, args[0]);
        }
        BackendServer backend = BackendServer.startForApp(0);
        System.out.println("backend stand-in: " + backend.url());
        Result result;
        try {
            result = JUnitCore.runClasses(StartAppRun.class);
        } finally {
            System.out.println("backend stand-in answered " + backend.requestCount() + " requests");
            backend.shutdown();
        }
        for (Failure failure : result.getFailures()) {
            System.out.println("start failed: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
