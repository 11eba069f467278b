/*
 * Static helpers: a null-safe equality test, a null check and an int comparison. Stack-trace
 * trimming lets throwNpe throw a null-pointer exception whose trace starts at the caller. There is
 * also a string concatenation wrapper and a recursive pass that shows or hides each ViewNode by
 * its stored ViewState.
 */
package util;

import app.core2.Visitor;
import state.ContentHolder;
import state.StateConstants;
import state.ViewState;
import state.ViewStateUtils;
import app.glidemodule.StringUtils;
import view.ViewNode;

import java.util.Arrays;
import java.util.List;

import kotlin.KotlinNullPointerException;

public class ObjectUtils {

    public static boolean objectsEqual(Object a, Object b) {
        // Two nulls are equal, a null against a non-null is unequal, and otherwise a.equals(b)
        // decides.
        return a == null ? b == null : a.equals(b);
    }

    /** The name some callers use for objectsEqual. */
    public static boolean areEqual(Object a, Object b) {
        return objectsEqual(a, b);
    }

    public static void checkNotNull(Object requiredObject) {
        if (requiredObject == null) {
            // Throws IllegalArgumentException rather than NullPointerException.
            throw new IllegalArgumentException("Object must not be null");
        }
    }

    // Drops every frame up to and including the last one from the given class.
    public static Throwable trimStackTrace(Throwable t, String packageName) {
        StackTraceElement[] trace = t.getStackTrace();
        // Matching uses the exact class name, not a package prefix. For example, frames [A,
        // ObjectUtils, ObjectUtils, B] give a last match of 2 and keep [B]; with no match,
        // firstGood goes from -1 to 0 and the whole trace is kept.
        int n = trace.length, firstGood = -1;
        for (int i = 0; i < n; i++)
            if (packageName.equals(trace[i].getClassName()))
                firstGood = i;
        firstGood++;
        t.setStackTrace(Arrays.copyOfRange(trace, firstGood, n));
        return t;
    }

    public static String format(String s, Object arg) {
        return StringUtils.concat(s, arg);
    }

    public static void throwNpe() {
        KotlinNullPointerException t = new KotlinNullPointerException();
        // Trimming by this class's name removes throwNpe's own frame, so the trace begins at the
        // caller.
        trimStackTrace(t, ObjectUtils.class.getName());
        throw t;
    }

    public static final void applyRecursively(ViewNode it) {
        // The node's content must be a ContentHolder whose visitor returns a ViewState for
        // VIEW_STATE_KEY, or the casts throw ClassCastException.
        Visitor visitor = ((ContentHolder) it.content).visitor;
        final Visitor visitor2 = visitor;

        ViewState viewState = (ViewState) visitor2.visit(StateConstants.VIEW_STATE_KEY);
        if (viewState.isValid()) {
            ViewStateUtils.show(it);
        } else {
            ViewStateUtils.hide(it);
        }
        // Each parent is handled before its children, depth-first, with recursion as deep as the
        // tree.
        List<ViewNode> children = it.getChildren(false);
        for (ViewNode child : children) {
            applyRecursively(child);
        }
    }

    public static int compareInts(int x, int y) {
        // Comparing instead of subtracting avoids overflow: compareInts(Integer.MIN_VALUE, 1)
        // gives -1, whereas MIN_VALUE - 1 would wrap to a positive number.
        return x < y ? -1 : (x == y ? 0 : 1);
    }
}
