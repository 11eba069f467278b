/*
 * Maps review status codes 1 to 5 to display names. The two methods differ only in how they handle
 * a code outside that range.
 */
package app.applicant;

public final class ReviewStatusNames {
    public static String statusName(int reviewStatus) {
        if (reviewStatus == 1) return "None";
        if (reviewStatus == 2) return "Submitting";
        if (reviewStatus == 3) return "Reviewing";
        if (reviewStatus == 4) return "Reviewed";
        if (reviewStatus == 5) return "Skip";
        // Any other code reaches throw null, which throws a NullPointerException instead of
        // returning a name.
        throw null;
    }

    public static String statusNameOrNull(int reviewStatus) {
        String name = null;
        if (reviewStatus != 1) {
            if (reviewStatus == 2) {
                name = "Submitting";
            } else if (reviewStatus == 3) {
                name = "Reviewing";
            } else if (reviewStatus == 4) {
                name = "Reviewed";
            } else if (reviewStatus == 5) {
                name = "Skip";
            }
        } else {
            name = "None";
        }
        // Unlike statusName, an unknown code such as 0 or 6 leaves name null, and the method
        // returns the four-letter string "null" rather than a null reference.
        if (name == null) return "null";
        return name;
    }
}
