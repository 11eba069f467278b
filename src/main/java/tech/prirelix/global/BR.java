package tech.prirelix.global;

/**
 * Binding property ids. Id 0 stands for every property of an observed object at once.
 */
public class BR {
  public static final int _all = 0;
}
