/*
 * Holds two helpers: one builds a string from parts, the other supplies the coroutine exception
 * handlers.
 */
package app.navigation.result;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public final class CoroutineUtils {

    /**
     * Appends str, i2, str2 and i3 in that order; i only sets the starting capacity.
     */
    public static String concat(int i, String str, int i2, String str2, int i3) {
        StringBuilder sb = new StringBuilder(i);
        sb.append(str).append(i2).append(str2).append(i3);
        return sb.toString();
    }

    /**
     * Always yields one handler; a failure creating it becomes a ServiceConfigurationError keeping
     * the cause.
     */
    public static Iterator exceptionHandlers() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
