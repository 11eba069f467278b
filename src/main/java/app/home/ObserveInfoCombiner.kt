/*
 * Writes the details-visible flag, derived from a home state and two nullable flags.
 */
package app.home

internal class ObserveInfoCombiner(
    private val viewModel: HomeViewModel
) {
    fun combine(state: Triple<HomeState, Boolean?, Boolean?>) =
        state.run {
            // True only for Initial or OtherAccountOpened with neither flag true; null counts as
            // not true, e.g. (Initial, null, false) gives true.
            viewModel.detailsVisible.value = when (first) {
                HomeState.Initial, //for initial state
                HomeState.OtherAccountOpened -> second != true &&
                    third != true
                else -> false
            }
        }
    }
