/*
 * Maps the strings "&&" and "||" to boolean functions and gives each token a rank: ")" 0, "&&" 1,
 * "||" 2, any other string 3. Both operands are passed in already evaluated, so neither operator
 * short-circuits.
 */
package questionnaire

private class OperatorPrecedence {
    object AndOperator : (Boolean, Boolean) -> Boolean {
        override fun invoke(a: Boolean, b: Boolean): Boolean {
            return a && b
        }
    }

    object OrOperator : (Boolean, Boolean) -> Boolean {
        override fun invoke(a: Boolean, b: Boolean): Boolean {
            return a || b
        }
    }

    val operators: Map<String, (Boolean, Boolean) -> Boolean> = mapOf(
        "&&" to AndOperator,
        "||" to OrOperator
    )

    fun precedenceOf(op: String): Int {
        return when (op) {
            "&&" -> 1
            "||" -> 2
            ")" -> 0
            else -> 3
        }
    }
}
