/*
 * Classifies view types into two overlapping groups and appends name/value pairs to a list.
 */
package compose;

import androidx.compose.ui.platform.u1_2;

import java.util.List;

public final class ChoiceGroups {

    public static boolean isFirstGroup(int viewType) {
        return viewType == 1 || viewType == 2;
    }

    public static boolean isSecondGroup(int viewType) {
        return viewType == 1 || viewType == 3;
    }

    /**
     * Type 1 is in both groups, 2 only in the first and 3 only in the second, so this is true only
     * for 1, 2 and 3.
     */
    public static boolean isActiveType(int viewType) {
        return isFirstGroup(viewType) || isSecondGroup(viewType);
    }

    /**
     * terms is a raw List, so a new u1_2 is appended without a type check.
     */
    public static void addPair(String name, Float value, List terms) {
        final u1_2 termsItem = new u1_2(name, value);
        terms.add(termsItem);
    }
}
