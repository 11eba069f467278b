/*
 * Function object that passes each city list to the adapter's submitList, which diffs it against
 * the current list.
 */
package tnc

import ride2.AvailableCity

internal class SubmitListLambda(private val adapter: CityAdapter) : (List<AvailableCity>) -> Unit {
    override fun invoke(cities: List<AvailableCity>) = adapter.submitList(cities)
}
