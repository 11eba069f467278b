/*
 * Static helpers for replacing spans, encoding URLs, binary search over Interval lists, ordering
 * packed longs, and scaling color alpha. They also read and write records of five ints: record i
 * takes slots 5i to 5i+4, with flags and size in slot 1, index in 2, start in 3 and end in 4, and
 * slot 0 is never touched here. setSizeBits and setStart check their values, but the other setters
 * write without checks.
 */
package compat.util;

import android.graphics.Color;
import android.text.Spannable;

import app.state2.Interval;

import util.ObjectUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

// Records are packed five ints per entry; the second int holds flag bits 28-30 and a 27-bit size.
public class TextHelpers {
    public static void replaceSpan(Spannable spannable, Object span, int start, int end, int flags) {
        // Only spans of the same class with the same start, end and flags are removed first, so
        // repeating a call does not stack duplicates.
        for (Object existing : spannable.getSpans(start, end, span.getClass())) {
            if (spannable.getSpanStart(existing) == start && spannable.getSpanEnd(existing) == end && spannable.getSpanFlags(existing) == flags) {
                spannable.removeSpan(existing);
            }
        }
        spannable.setSpan(span, start, end, flags);
    }

    public static String urlEncode(String value) {
        try {
            // URLEncoder does form encoding, so "+" becomes "%20" and ! ' ( ) ~ go back to
            // literals; "a b!" gives "a%20b!". UTF-8 is a required charset, so the catch is not
            // reached in practice.
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("%21", "!").replace("%27", "'").replace("%28", "(").replace("%29", ")").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The list must be sorted by start. Negative starts count relative to length. Returns the match
     * index, or -(insertion point + 1).
     */
    public static final int binarySearch(ArrayList intervals, int position, int length) {
        int high = intervals.size() - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift keeps the midpoint right even when low + high overflows int.
            int mid = (low + high) >>> 1;
            int start = ((Interval) intervals.get(mid)).start;
            // A negative start counts back from the end: start -2 with length 10 is compared as 8.
            if (start < 0) {
                start += length;
            }
            int comparison = ObjectUtils.compareInts(start, position);
            if (comparison < 0) {
                low = mid + 1;
            } else {
                if (comparison <= 0) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        // For starts [2, 5, 9] and position 6, low ends at 2, so this returns -3.
        return -(low + 1);
    }

    public static final int compareSpanPos(long first, long second) {
        // Values with nonzero low 32 bits sort before those with zero low bits; only if both match
        // is the float in the high half compared, and a NaN difference gives 0.
        boolean isLowBitsSet = isLowBitsSet(first);
        if (isLowBitsSet != isLowBitsSet(second)) {
            return isLowBitsSet ? -1 : 1;
        }
        return (int) Math.signum(floatFromLong(first) - floatFromLong(second));
    }

    /**
     * Returns the exact index, or where position would be inserted to keep order.
     */
    public static final int findInsertionIndex(ArrayList intervals, int position, int length) {
        int index = binarySearch(intervals, position, length);
        // A search result of -3 becomes insertion index 2, and a found index is returned as is.
        return index < 0 ? -(index + 1) : index;
    }

    public static final float floatFromLong(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final int getEnd(int[] records, int index) {
        return records[(index * 5) + 4];
    }

    public static final int getIndex(int[] records, int index) {
        return records[(index * 5) + 2];
    }

    public static final int getSizeBits(int[] records, int index) {
        // 134217727 is 2^27 - 1, so this keeps the low 27 size bits.
        return records[(index * 5) + 1] & 134217727;
    }

    public static final int getStart(int[] records, int index) {
        return records[(index * 5) + 3];
    }

    public static final int getTopOffset(int[] records, int index) {
        int offset = index * 5;
        // The arithmetic shift takes bits 28 to 31 as a code, and a set bit 31 makes it negative,
        // which mapTypeCode turns into 3; flag bit 28 alone gives code 1, which maps to 1 and is
        // added to the end value.
        return mapTypeCode(records[offset + 1] >> 28) + records[offset + 4];
    }

    public static final boolean hasFlagBit28(int[] records, int index) {
        // 268435456 is bit 28; the next two checks use bits 29 and 30.
        return (records[(index * 5) + 1] & 268435456) != 0;
    }

    public static final boolean hasFlagBit29(int[] records, int index) {
        return (records[(index * 5) + 1] & 536870912) != 0;
    }

    public static final boolean hasFlagBit30(int[] records, int index) {
        return (records[(index * 5) + 1] & 1073741824) != 0;
    }

    public static final boolean isLowBitsSet(long packed) {
        return ((int) (packed & 4294967295L)) != 0;
    }

    /**
     * With codes built from bits 28, 29 and 30, no flags gives 0, one flag gives 1, two flags give
     * 2, and all three (7) or any other value give 3.
     */
    public static final int mapTypeCode(int code) {
        if (code != 0) {
            if (code == 1 || code == 2 || code == 4) {
                return 1;
            }
            if (code != 3 && code != 5 && code != 6) {
                return 3;
            }
            return 2;
        }
        return 0;
    }

    public static final void setEnd(int[] records, int index, int value) {
        records[(index * 5) + 4] = value;
    }

    public static final void setIndex(int[] records, int index, int value) {
        records[(index * 5) + 2] = value;
    }

    public static final void setSizeBits(int[] records, int index, int value) {
        boolean valid = false;
        // The size must fit in 27 bits, and 134217727 itself is rejected.
        if (value >= 0 && value < 134217727) {
            valid = true;
        }
        if (!valid) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        int slot = (index * 5) + 1;
        // 0xf8000000 keeps bits 27 to 31 of the slot, so the flags survive a size change.
        records[slot] = value | (records[slot] & 0xf8000000);
    }

    public static final void setStart(int[] records, int index, int value) {
        // Start must not be negative.
        if (!(value >= 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        records[(index * 5) + 3] = value;
    }

    public static final int scaleAlpha(int color, float factor) {
        // Rounds the scaled alpha; alpha 255 with factor 0.5 gives 128.
        return Color.argb(Math.round(Color.alpha(color) * factor), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static final int scaleColorAlpha(int color, float factor) {
        // Truncates instead of rounding, so the same input gives 127.
        return Color.argb((int) (Color.alpha(color) * factor), Color.red(color), Color.green(color), Color.blue(color));
    }
}
