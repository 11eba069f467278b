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
    /**
     * Removes same-class spans with identical start, end and flags first, so repeated calls never
     * stack duplicates.
     */
    public static void replaceSpan(Spannable spannable, Object obj, int i, int i2, int i3) {
        for (Object obj2 : spannable.getSpans(i, i2, obj.getClass())) {
            if (spannable.getSpanStart(obj2) == i && spannable.getSpanEnd(obj2) == i2 && spannable.getSpanFlags(obj2) == i3) {
                spannable.removeSpan(obj2);
            }
        }
        spannable.setSpan(obj, i, i2, i3);
    }

    public static String urlEncode(String str) {
        try {
            // Rewrites form encoding so spaces become %20 and !'()~ stay literal; "a b!" gives
            // "a%20b!". UTF-8 is always supported, so the catch cannot fire.
            return URLEncoder.encode(str, "UTF-8").replace("+", "%20").replace("%21", "!").replace("%27", "'").replace("%28", "(").replace("%29", ")").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The list must be sorted by start. Negative starts count relative to i2. Returns the match
     * index, or -(insertion point + 1).
     */
    public static final int binarySearch(ArrayList arrayList, int i, int i2) {
        int size = arrayList.size() - 1;
        int i3 = 0;
        while (i3 <= size) {
            int i4 = (i3 + size) >>> 1;
            int i5 = ((Interval) arrayList.get(i4)).start;
            if (i5 < 0) {
                i5 += i2;
            }
            int compareInts = ObjectUtils.compareInts(i5, i);
            if (compareInts < 0) {
                i3 = i4 + 1;
            } else {
                if (compareInts <= 0) {
                    return i4;
                }
                size = i4 - 1;
            }
        }
        return -(i3 + 1);
    }

    /**
     * Positions with nonzero low 32 bits sort first. Ties are ordered by the float in the high 32
     * bits, ascending.
     */
    public static final int compareSpanPos(long j, long j2) {
        boolean isLowBitsSet = isLowBitsSet(j);
        if (isLowBitsSet != isLowBitsSet(j2)) {
            return isLowBitsSet ? -1 : 1;
        }
        return (int) Math.signum(floatFromLong(j) - floatFromLong(j2));
    }

    /**
     * Returns the exact index, or where i would be inserted to keep order.
     */
    public static final int findInsertionIndex(ArrayList arrayList, int i, int i2) {
        int binarySearch = binarySearch(arrayList, i, i2);
        return binarySearch < 0 ? -(binarySearch + 1) : binarySearch;
    }

    public static final float floatFromLong(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final int getEnd(int[] iArr, int i) {
        return iArr[(i * 5) + 4];
    }

    public static final int getIndex(int[] iArr, int i) {
        return iArr[(i * 5) + 2];
    }

    public static final int getSizeBits(int[] iArr, int i) {
        // 134217727 is 2^27 - 1, the low 27 bits.
        return iArr[(i * 5) + 1] & 134217727;
    }

    public static final int getStart(int[] iArr, int i) {
        return iArr[(i * 5) + 3];
    }

    public static final int getTopOffset(int[] iArr, int i) {
        int i2 = i * 5;
        // The flag nibble is mapped to its number of set bits; flags 5 (bits 28 and 30) add 2 to
        // the end.
        return mapTypeCode(iArr[i2 + 1] >> 28) + iArr[i2 + 4];
    }

    public static final boolean hasFlagBit28(int[] iArr, int i) {
        return (iArr[(i * 5) + 1] & 268435456) != 0;
    }

    public static final boolean hasFlagBit29(int[] iArr, int i) {
        return (iArr[(i * 5) + 1] & 536870912) != 0;
    }

    public static final boolean hasFlagBit30(int[] iArr, int i) {
        return (iArr[(i * 5) + 1] & 1073741824) != 0;
    }

    public static final boolean isLowBitsSet(long j) {
        return ((int) (j & 4294967295L)) != 0;
    }

    /**
     * Returns the count of set bits for 0..7; out-of-range values give 3.
     */
    public static final int mapTypeCode(int i) {
        if (i != 0) {
            if (i == 1 || i == 2 || i == 4) {
                return 1;
            }
            if (i != 3 && i != 5 && i != 6) {
                return 3;
            }
            return 2;
        }
        return 0;
    }

    public static final void setEnd(int[] iArr, int i, int i2) {
        iArr[(i * 5) + 4] = i2;
    }

    public static final void setIndex(int[] iArr, int i, int i2) {
        iArr[(i * 5) + 2] = i2;
    }

    public static final void setSizeBits(int[] iArr, int i, int i2) {
        boolean z = false;
        // The size must be 0..134217726; the all-ones 27-bit value is rejected.
        if (i2 >= 0 && i2 < 134217727) {
            z = true;
        }
        if (!z) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        int i3 = (i * 5) + 1;
        // Keeps the top five bits (flags and bits 27 and 31) intact.
        iArr[i3] = i2 | (iArr[i3] & 0xf8000000);
    }

    public static final void setStart(int[] iArr, int i, int i2) {
        // A negative start is rejected before the record is touched.
        if (!(i2 >= 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        iArr[(i * 5) + 3] = i2;
    }

    public static final int scaleAlpha(int i, float f) {
        return Color.argb(Math.round(Color.alpha(i) * f), Color.red(i), Color.green(i), Color.blue(i));
    }

    public static final int scaleColorAlpha(int i, float f) {
        // Truncates toward zero: alpha 255 at 0.5 gives 127.
        return Color.argb((int) (Color.alpha(i) * f), Color.red(i), Color.green(i), Color.blue(i));
    }
}
