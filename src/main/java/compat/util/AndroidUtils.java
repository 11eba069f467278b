/*
 * Static Android helpers that share no state except the cached reflection handle in
 * getIBinderMethod. They cover trace sections that run only on SDK 18 and up, short object ids,
 * converting a Status to an exception, reading a binder from a Bundle with a reflection path for
 * older SDKs, ASCII-only case changes, retrying a call with the Binder identity cleared, lookup
 * across two parallel arrays, and reading the google_app_id string resource.
 */
package compat.util;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Trace;
import android.text.TextUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import platform.AndroidVersion;
import platform.Logger2;

import supplier.Supplier;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

import resources.StringResources;

public class AndroidUtils {
    /**
     * Filled on the first getBinderCompat call below SDK 18 that finds the method, then reused; it
     * stays null if the lookup failed, so the next call tries again.
     */
    public static Method getIBinderMethod;

    /**
     * Every traceBegin must be matched by a traceEnd on the same thread; below SDK 18 both calls
     * do nothing.
     */
    public static void traceBegin(String str) {
        if (AndroidVersion.sdkInt >= 18) {
            Trace.beginSection(str);
        }
    }

    public static void traceEnd() {
        if (AndroidVersion.sdkInt >= 18) {
            Trace.endSection();
        }
    }

    public static void appendObjectId(Object obj, StringBuilder sb) {
        if (obj == null) {
            sb.append("null");
            return;
        }
        String simpleName = obj.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the part after the last dot of the full
        // name is used instead; "a.b.Outer$1" gives "Outer$1".
        if (simpleName.length() <= 0) {
            String name = obj.getClass().getName();
            int lastIndexOf = name.lastIndexOf('.');
            simpleName = lastIndexOf > 0 ? name.substring(lastIndexOf + 1) : name;
        }
        // The output looks like "Foo{1b6d3586": class name, an open brace, and the identity hash
        // in hex.
        sb.append(simpleName);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(obj)));
    }

    public static ApiException statusToException(Status status) {
        // A status with a resolution becomes a ResolvableApiException so a caller can start that
        // resolution.
        if (status.hasResolution()) {
            return new ResolvableApiException(status);
        }
        return new ApiException(status);
    }

    /**
     * From SDK 18 this uses Bundle.getBinder; below that it calls the hidden getIBinder by
     * reflection. Any lookup or invoke failure is logged and gives null.
     */
    public static IBinder getBinderCompat(Bundle bundle, String str) {
        if (AndroidVersion.sdkInt >= 18) {
            return bundle.getBinder(str);
        }
        Method method = getIBinderMethod;
        if (method == null) {
            try {
                Method method2 = Bundle.class.getMethod("getIBinder", String.class);
                getIBinderMethod = method2;
                method2.setAccessible(true);
                method = getIBinderMethod;
            } catch (NoSuchMethodException e) {
                Logger2.warn("Failed to retrieve getIBinder method", e);
                return null;
            }
        }
        try {
            return (IBinder) method.invoke(bundle, str);
        } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e2) {
            Logger2.warn("Failed to invoke getIBinder via reflection", e2);
            return null;
        }
    }

    /**
     * Returns the same instance when there is no A to Z letter; otherwise it copies once, starting
     * at the first uppercase letter, and leaves non-ASCII letters alone, so "abÉC" gives "abÉc".
     */
    public static String toLowerAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (str.charAt(i) >= 'A' && str.charAt(i) <= 'Z') {
                char[] charArray = str.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (c >= 'A' && c <= 'Z') {
                        // Flipping bit 5 switches ASCII letter case
                        charArray[i] = (char) (c ^ 0x20);
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    /**
     * Mirrors toLowerAscii: only a to z change, and the input comes back unchanged when there is
     * none.
     */
    public static String toUpperAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (str.charAt(i) >= 'a' && str.charAt(i) <= 'z') {
                char[] charArray = str.toCharArray();
                while (i < length) {
                    char c = charArray[i];
                    if (c >= 'a' && c <= 'z') {
                        charArray[i] = (char) (c ^ 0x20);
                    }
                    i++;
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    /**
     * The supplier runs with the Binder identity cleared only after a first try throws
     * SecurityException. The identity is restored in finally even if the retry throws, and an
     * exception from the retry propagates.
     */
    public static Object callWithClearedIdentity(Supplier supplier) {
        try {
            return supplier.get();
        } catch (SecurityException e) {
            long clearCallingIdentity = Binder.clearCallingIdentity();
            try {
                return supplier.get();
            } finally {
                Binder.restoreCallingIdentity(clearCallingIdentity);
            }
        }
    }

    /**
     * The two arrays are read in parallel and the first match wins; a null key matches a null
     * entry. Entries past the shorter array are ignored, and null means no match.
     */
    public static String lookupMapped(String str, String[] strArr, String[] strArr2) {
        for (int i = 0; i < Math.min(strArr.length, strArr2.length); i++) {
            if (str == null && strArr[i] == null) {
                return strArr2[i];
            }
            if (str != null && str.equals(strArr[i])) {
                return strArr2[i];
            }
        }
        return null;
    }

    public static String getGoogleAppId(Context context, String str, String str2) {
        Objects.requireNonNull(context, "null reference");
        // When str2 is null or empty, getDefaultAppId takes its place as the last argument.
        return StringResources.getStringResource("google_app_id", context.getResources(), TextUtils.isEmpty(str2) ? StringResources.getDefaultAppId(context) : str2);
    }
}
