/*
 * Pairs a title and a description string resource id as a value type.
 */
package app.cardplan2

import androidx.annotation.StringRes

data class LearnMoreContent(@StringRes val titleResId: Int, @StringRes val descriptionResId: Int)
