/*
 * Maps int keys to values using two parallel arrays kept sorted by key, and finds keys by binary
 * search. A slot holding the DELETED sentinel counts as absent. When mGarbage is set, size, keyAt,
 * valueAt and containsKey first run gc(), so their indexes count only live entries. put appends
 * when the key is greater than the last key and otherwise hands off to insert. insert replaces an
 * existing value, reuses a deleted slot, or shifts later entries right.
 */
package collection;

import arrays.ArrayUtils;

public class SparseMap<E> implements Cloneable {
    // Marks a removed slot until gc() compacts the arrays.
    public static final Object DELETED = new Object();
    public boolean mGarbage = false;
    public int[] mKeys;
    public int mSize;
    public Object[] mValues;

    public SparseMap() {
        // The starting capacity is whatever idealArraySize returns for 10, which need not be
        // exactly 10.
        int initialSize = ArrayUtils.idealArraySize(10);
        this.mKeys = new int[initialSize];
        this.mValues = new Object[initialSize];
    }

    public void put(int key, E value) {
        int size = this.mSize;
        // Keys larger than the last one are appended; everything else goes through insert().
        if (size == 0 || key > this.mKeys[size - 1]) {
            // When the arrays are full, compacting first may free room, so they may not need to
            // grow.
            if (this.mGarbage && this.mSize >= this.mKeys.length) {
                gc();
            }
            int pos = this.mSize;
            if (pos >= this.mKeys.length) {
                // The arrays grow to the size idealArraySize chooses for one more entry, and every
                // old slot is copied across.
                int n = ArrayUtils.idealArraySize(pos + 1);
                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];
                int[] oldKeys = this.mKeys;
                System.arraycopy(oldKeys, 0, nkeys, 0, oldKeys.length);
                Object[] oldValues = this.mValues;
                System.arraycopy(oldValues, 0, nvalues, 0, oldValues.length);
                this.mKeys = nkeys;
                this.mValues = nvalues;
            }
            this.mKeys[pos] = key;
            this.mValues[pos] = value;
            this.mSize = pos + 1;
            return;
        }
        insert(key, value);
    }

    @Override
    public SparseMap<E> clone() {
        try {
            SparseMap<E> clone = (SparseMap) super.clone();
            // Both arrays are cloned, so the copy and the original can change independently, but
            // the stored values themselves are shared.
            clone.mKeys = (int[]) this.mKeys.clone();
            clone.mValues = (Object[]) this.mValues.clone();
            return clone;
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
    }

    public boolean containsKey(int key) {
        if (this.mGarbage) {
            gc();
        }
        return ArrayUtils.binarySearch(this.mKeys, this.mSize, key) >= 0;
    }

    /**
     * Example: keys [1,2,3] with index 1 DELETED and size 3. Index 0 stays, index 2 moves to index
     * 1 and its old value slot is nulled, and the size becomes 2.
     */
    public final void gc() {
        int n = this.mSize;
        int o = 0;
        int[] keys = this.mKeys;
        Object[] values = this.mValues;
        for (int i = 0; i < n; i++) {
            Object val = values[i];
            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }
                o++;
            }
        }
        this.mGarbage = false;
        this.mSize = o;
    }

    public E get(int key) {
        return get(key, null);
    }

    /**
     * This does not run gc(). If the search lands on a DELETED slot, it is reported as missing.
     */
    public E get(int key, E valueIfKeyNotFound) {
        int i = ArrayUtils.binarySearch(this.mKeys, this.mSize, key);
        if (i < 0) {
            return valueIfKeyNotFound;
        }
        Object[] values = this.mValues;
        if (values[i] != DELETED) {
            return (E) values[i];
        }
        return valueIfKeyNotFound;
    }

    public int keyAt(int index) {
        if (this.mGarbage) {
            gc();
        }
        return this.mKeys[index];
    }

    public void insert(int key, E value) {
        int i = ArrayUtils.binarySearch(this.mKeys, this.mSize, key);
        if (i >= 0) {
            this.mValues[i] = value;
            return;
        }
        // A negative search result is the bitwise complement of the insertion point, so -3 gives j
        // = 2.
        int j = ~i;
        int size = this.mSize;
        // A new slot is opened unless the insertion point already holds a DELETED entry, which is
        // reused below without shifting anything.
        if (j >= size || this.mValues[j] != DELETED) {
            if (this.mGarbage && size >= this.mKeys.length) {
                gc();
                // gc() moves entries, so the insertion point has to be searched for again.
                j = ~ArrayUtils.binarySearch(this.mKeys, this.mSize, key);
            }
            int count = this.mSize;
            if (count >= this.mKeys.length) {
                int n = ArrayUtils.idealArraySize(count + 1);
                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];
                int[] oldKeys = this.mKeys;
                System.arraycopy(oldKeys, 0, nkeys, 0, oldKeys.length);
                Object[] oldValues = this.mValues;
                System.arraycopy(oldValues, 0, nvalues, 0, oldValues.length);
                this.mKeys = nkeys;
                this.mValues = nvalues;
            }
            int end = this.mSize;
            // Entries from j to the end move one place right to free slot j, which keeps the keys
            // sorted.
            if (end - j != 0) {
                int[] keys = this.mKeys;
                System.arraycopy(keys, j, keys, j + 1, end - j);
                Object[] values = this.mValues;
                System.arraycopy(values, j, values, j + 1, this.mSize - j);
            }
            this.mKeys[j] = key;
            this.mValues[j] = value;
            this.mSize++;
            return;
        }
        // Reuse a slot that was marked as deleted.
        this.mKeys[j] = key;
        this.mValues[j] = value;
    }

    public int size() {
        if (this.mGarbage) {
            gc();
        }
        return this.mSize;
    }

    public E valueAt(int index) {
        if (this.mGarbage) {
            gc();
        }
        return (E) this.mValues[index];
    }

    @Override
    public String toString() {
        // size() runs gc() first, so the loop and keyAt/valueAt see only live entries.
        if (size() <= 0) {
            return "{}";
        }
        // 28 characters per entry is only the builder's starting capacity, and the builder grows
        // as needed.
        StringBuilder buffer = new StringBuilder(this.mSize * 28);
        buffer.append('{');
        for (int i = 0; i < this.mSize; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            // A map that contains itself prints a placeholder, so toString does not recurse
            // forever.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
