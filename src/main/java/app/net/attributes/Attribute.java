/*
 * Represents one key/value pair that can write through to the Attributes that produced it. The
 * constructor trims the key and rejects a blank one. setValue updates both this pair and the
 * parent's values array at the key's current index. Equality and hashing use only key and value,
 * not the parent.
 */
package app.net.attributes;

import java.util.Map;

import util.ObjectUtils;

public class Attribute implements Map.Entry, Cloneable {
    public String key;
    public String value;
    public Attributes parent;

    /**
     * A key made only of whitespace, such as "  ", trims to empty and throws
     * IllegalArgumentException; val may be null.
     */
    public Attribute(String key, String val, Attributes parent) {
        ObjectUtils.checkNotNull(key);
        this.key = key.trim();
        if (this.key.length() == 0) {
            throw new IllegalArgumentException("String must not be empty");
        }
        this.value = val;
        this.parent = parent;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(Object value) {
        // A value that is not a String fails this cast with ClassCastException.
        String newValue = (String) value;
        String old;
        int index = this.parent != null ? this.parent.indexOfKey(this.key) : -1;
        // The returned old value is read from the parent, not from this.value. It is "" when there
        // is no parent, the key is missing, or the stored value is null.
        if (index == -1 || (old = this.parent.values[index]) == null) {
            old = "";
        }
        if (this.parent != null) {
            // The index is looked up again; if the key is no longer in the parent, only this
            // object changes.
            int keyIndex = this.parent.indexOfKey(this.key);
            if (keyIndex != -1) {
                this.parent.values[keyIndex] = newValue;
            }
        }
        this.value = newValue;
        return old;
    }

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        try {
            // The copy is shallow and shares the same parent.
            return (Attribute) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Attribute.class != o.getClass()) {
            return false;
        }
        Attribute attribute = (Attribute) o;
        String key = this.key;
        if (key == null ? attribute.key != null : !key.equals(attribute.key)) {
            return false;
        }
        String value = this.value;
        String otherValue = attribute.value;
        // Two null values count as equal.
        return value != null ? value.equals(otherValue) : otherValue == null;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int result = this.key != null ? this.key.hashCode() : 0;
        return (result * 31) + (this.value != null ? this.value.hashCode() : 0);
    }
}
