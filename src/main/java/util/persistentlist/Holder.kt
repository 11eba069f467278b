/*
 * Wraps one mutable, nullable value so code can share and reassign it.
 */
package util.persistentlist

class Holder (var value: Any?)
