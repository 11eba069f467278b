/*
 * Enum with exactly two constants, DECLINE and ANSWER.
 */
package app.consent

enum class ChatSession {
    DECLINE, ANSWER
}
