/*
 * Marker interface: a read-only Set that declares no further members.
 */
package persistent

interface PersistentSet<out E> : Set<E>
