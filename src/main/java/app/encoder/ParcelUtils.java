/*
 * Small helpers for reading parcel lists and naming mode codes.
 */
package app.encoder;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelUtils {

    public static int addParcelItem(Parcelable.Creator creator, Parcel in, ArrayList l, int c, int count) {
        l.add(creator.createFromParcel(in));
        // Returns c + count, so callers can keep a running total as items are appended.
        return c + count;
    }

    public static String describeMode(int type) {
        if (type == 1) {
            return "HARDWARE";
        } else {
            // 1 gives HARDWARE, 2 gives SOFTWARE, and any other value gives the string null.
            return type == 2 ? "SOFTWARE" : "null";
        }
    }
}
