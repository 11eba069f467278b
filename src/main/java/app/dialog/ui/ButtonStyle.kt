/*
 * Tells sendResult which of the two dialog buttons, primary or secondary, was pressed.
 */
package app.dialog.ui

enum class ButtonStyle {
    PRIMARY,
    SECONDARY
}
