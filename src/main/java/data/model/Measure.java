/*
 * Immutable value that carries one int size, set by the constructor.
 */
package data.model;

public class Measure {

    public final int size;

    public Measure(int size, int anInt) {
        this.size = size;
    }
}
