/*
 * Sorts items by name by casting both arguments to BeneficiaryPropertyDto, so any other element
 * type throws ClassCastException.
 */
package app.di.singleton

import app.beneficiary.BeneficiaryPropertyDto
import java.util.Comparator

// Orders beneficiary properties by name
class ItemComparator<T : Any> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues(
        (o1 as BeneficiaryPropertyDto).name,
        (o2 as BeneficiaryPropertyDto).name,
    )
}
