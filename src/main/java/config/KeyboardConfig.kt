package config

/** How long the screens wait, in milliseconds, before they open the keyboard on a field. */
fun keyboardDelay(): Long = KEYBOARD_DELAY_MILLIS

private const val KEYBOARD_DELAY_MILLIS = 300L
