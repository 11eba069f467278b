/*
 * Stores string key/value pairs in two parallel arrays whose first size slots are in use, and
 * creates Attribute views during iteration. Lookups scan linearly for an exact key match.
 * Iteration can remove entries by shifting the later slots down. The keys and values arrays both
 * start as the shared empty array.
 */
package app.net.attributes;

import java.util.Arrays;
import java.util.Iterator;

import util.ObjectUtils;

public class Attributes implements Iterable<Attribute>, Cloneable {
    /**
     * A shared zero-length array, so empty instances need not allocate; having no slots, it is
     * never written.
     */
    public static final String[] EMPTY;
    public String[] keys;
    /**
     * Number of live entries; slots from size up to the array length are unused.
     */
    public int size;
    public String[] values;

    static {
        String[] strArr = new String[0];
        EMPTY = strArr;
    }

    public Attributes() {
        this.size = 0;
        String[] strArr = EMPTY;
        this.keys = strArr;
        this.values = strArr;
    }

    /**
     * Pads with nulls when size exceeds the original's length and truncates when it is smaller;
     * for example, copying 2 items into size 4 leaves two nulls at the end.
     */
    public static String[] copyOf(String[] original, int size) {
        String[] result = new String[size];
        System.arraycopy(original, 0, result, 0, Math.min(original.length, size));
        return result;
    }

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        try {
            Attributes clone = (Attributes) super.clone();
            clone.size = this.size;
            String[] strArr = this.keys;
            // The arrays are copied, so slot changes in the clone do not reach this instance,
            // though the strings themselves are shared.
            clone.keys = copyOf(strArr, strArr.length);
            String[] strArr2 = this.values;
            clone.values = copyOf(strArr2, strArr2.length);
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public int indexOfKey(String key) {
        ObjectUtils.checkNotNull(key);
        // Only the live range is searched, and the first matching index is returned, or -1 if none
        // matches.
        for (int i = 0; i < this.size; i++) {
            if (key.equals(this.keys[i])) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Attributes.class != o.getClass()) {
            return false;
        }
        Attributes that = (Attributes) o;
        // Arrays.equals compares whole arrays, including slots past size, so the arrays' length as
        // well as their live entries affects the result.
        if (this.size != that.size || !Arrays.equals(this.keys, that.keys)) {
            return false;
        }
        return Arrays.equals(this.values, that.values);
    }

    @Override // java.lang.Object
    public int hashCode() {
        int result = this.size;
        return (((result * 31) + Arrays.hashCode(this.keys)) * 31) + Arrays.hashCode(this.values);
    }

    @Override // java.lang.Iterable
    public Iterator<Attribute> iterator() {
        return new Iterator() {
            int i = 0;

            @Override // java.util.Iterator
            public boolean hasNext() {
                return this.i < Attributes.this.size;
            }

            @Override // java.util.Iterator
            public Attribute next() {
                // A null stored value appears as "" in the Attribute, while the array keeps its
                // null.
                String value = Attributes.this.values[this.i];
                if (value == null) {
                    value = "";
                }
                // Passing this instance as parent lets setValue on the returned Attribute write
                // back into values.
                Attribute attr = new Attribute(Attributes.this.keys[this.i], value, Attributes.this);
                this.i++;
                return attr;
            }

            @Override // java.util.Iterator
            public void remove() {
                Attributes attributes = Attributes.this;
                // Steps back to the entry returned by the last call to next, so the following next
                // returns the entry that was after it.
                int index = this.i - 1;
                this.i = index;
                int size = attributes.size;
                if (index >= size) {
                    throw new IllegalArgumentException("Must be false");
                }
                // Shift the following entries down over the removed one
                int shifted = size - index - 1;
                if (shifted > 0) {
                    String[] keys = attributes.keys;
                    int next = index + 1;
                    System.arraycopy(keys, next, keys, index, shifted);
                    String[] values = attributes.values;
                    System.arraycopy(values, next, values, index, shifted);
                }
                int last = attributes.size - 1;
                attributes.size = last;
                // The last slot, now a duplicate, is cleared, and size has already shrunk by one.
                attributes.keys[last] = null;
                attributes.values[last] = null;
            }
        };
    }
}
