/*
 * Marks classes, and is recorded in compiled class files but not visible through runtime
 * reflection.
 */
package app.annotation

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class KeepAnnotation
