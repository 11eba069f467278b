package app.education

/**
 * A quiz's status code as the data layer sets it: 1 when the quiz is completed, 2 when it is
 * still to take.
 */
typealias QuizStatus = Int
