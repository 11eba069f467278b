/*
 * Mutable model rebound for each coming-soon row. All fields stay null until the first bind.
 */
package tnc

internal class ComingSoonUiModel {
    var cityName: String? = null
    var comingSoonLabel: String? = null
    var imageResId: Int? = null
}
