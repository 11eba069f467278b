/*
 * Enumerates four block states, from NONE to BLOCK, with no behaviour attached.
 */
package lockout

enum class BlockStatus {
    NONE,
    TEMPORARY_BLOCK,
    LAST_ATTEMPT_LEFT,
    BLOCK
}
