/*
 * Exposes offset as zero; as a non-const val, it is read through a getter.
 */
package app.component3

interface ZeroOffset {
    companion object {
        val offset = 0
    }
}
