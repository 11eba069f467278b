// Start runner (not a test): the Robolectric runner of the start command and the start test.
package runner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric's runner, with the manifest's content providers created before the application's
 * onCreate, as Android does at a process start (FirebaseInitProvider sets up FirebaseApp there).
 * Robolectric leaves that step out unless its environment is told to run it.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod)
            throws Throwable {
        TestEnvironment environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        // The environment's class comes from the sandbox's class loader, so it is reached by name.
        environment.getClass().getMethod("setInstallContentProviders", boolean.class)
                .invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // Android runs an app without android:process in a process named after its package and says
        // so in its ApplicationInfo; Robolectric (sdk 28 on) leaves processName null. WorkManager
        // compares it with the running process's name and, on a mismatch, leaves all work enqueued.
        Object application = sandbox.bootstrappedClass(RuntimeEnvironment.class)
                .getMethod("getApplication").invoke(null);
        Object info = application.getClass().getMethod("getApplicationInfo").invoke(application);
        Field processName = info.getClass().getField("processName");
        if (processName.get(info) == null) {
            processName.set(info, info.getClass().getField("packageName").get(info));
        }
    }
}
