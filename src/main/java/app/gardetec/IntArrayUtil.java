/*
 * Integer guards treat zero as a missing value and report it with NullPointerException, and a
 * copier slices a fixed table of ordinals.
 */
package app.gardetec;

public final class IntArrayUtil {

    // Ordinals start at 1; zero stands for a missing value.
    public static final int[] sequence = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39};

    public static void checkNotZero(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
    }

    public static void checkNotZeroWithMessage(int value, String message) {
        if (value == 0) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Both operands are checked before subtracting, but the difference itself may be zero or wrap
     * past the int range without error.
     */
    public static int subtractChecked(int minuend, int subtrahend) {
        if (minuend == 0) {
            throw new NullPointerException();
        }
        if (subtrahend == 0) {
            throw new NullPointerException();
        }
        return minuend - subtrahend;
    }

    public static boolean equalsNonZero(int left, int right) {
        if (left == 0) {
            throw new NullPointerException();
        }
        return left == right;
    }

    /**
     * decrement(1) returns 0, the very value the guards here reject.
     */
    public static int decrement(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    /**
     * Returns the first count entries, so 3 gives {1, 2, 3}; a negative count fails at allocation
     * and a count above 39 fails in arraycopy.
     */
    public static int[] copyLeading(int count) {
        int[] copy = new int[count];
        System.arraycopy(sequence, 0, copy, 0, count);
        return copy;
    }
}
