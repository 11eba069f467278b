/*
 * Holds a byte array, rejecting null at construction, and reports byte[] as its class, the array
 * itself as its value and the array length as its size.
 */
package app.io;

import java.util.Objects;

import w6.v;

public class ByteArrayResource implements v<byte[]> {

    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        this.data = Objects.requireNonNull(data, "Argument must not be null");
    }

    /**
     * Nothing is released here.
     */
    public void recycle() {
    }

    public Class<byte[]> c() {
        return byte[].class;
    }

    public Object get() {
        return data;
    }

    public int getSize() {
        return data.length;
    }
}
