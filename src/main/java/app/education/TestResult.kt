/*
 * Records the points and correct-answer count for the test with this id.
 */
package app.education

data class TestResult(val testId: String, val points: Int, val correctAnswers: Int)
