/*
 * Triple's constructor typed as a suspend three-argument function, for suspend-lambda parameters.
 */
package util2

val TripleConstructor: suspend (Any?, Any?, Any?) -> Triple<Any?, Any?, Any?> = ::Triple
