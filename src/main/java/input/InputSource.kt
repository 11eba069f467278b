/*
 * Wraps an Int input code, naming 1 Touch, 2 Keyboard and any other value Error.
 */
package input

inline class InputSource(val value: Int) {
    override fun toString(): String = when (value) {
        1 -> "Touch"
        2 -> "Keyboard"
        else -> "Error"
    }
}
