/*
 * Abstract node type with a nested Leaf whose constructor accepts a Builder and ignores it.
 */
package app.model;

public abstract class Node {
    public static class Leaf extends Node {
        public Leaf(Builder b) {}
    }
}
