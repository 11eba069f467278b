/*
 * Table of step codes that OrderStepNavigator resolves to destinations. It is sized by the number
 * of DocType entries but fills indices 0 to 10, so fewer than 11 entries throw when the object
 * initializes. Any entries past index 10 stay 0.
 */
package app.order.navigation

import app.applicant.form.DocType

object OrderStepMap {

    // индекс = ordinal шага
    val stepCodes = IntArray(DocType.values().size).apply {

        // Index 10 is the only entry holding code 1, the code the navigator treats as a pop back
        // out of the order graph.
        this[0] = 2
        this[1] = 3
        this[2] = 4
        this[3] = 5
        this[4] = 6
        this[5] = 7
        this[6] = 8
        this[7] = 9
        this[8] = 10
        this[9] = 11
        this[10] = 1

    }
}
