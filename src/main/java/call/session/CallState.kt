/*
 * Sealed base for call states, so when-checks over it can be exhaustive.
 */
package call.session

sealed class CallState
