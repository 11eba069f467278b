/*
 * Callable that shows an alert telling the user they subscribed to the M2M plan and should proceed
 * to card design, with a single OK button.
 */
package app.cardplan2

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import tech.prirelix.global.R
import tech.prirelix.global.feature.cards.plan.SelectCardPlanFragment

internal class M2mSubscribedDialogShower(val fragment: SelectCardPlanFragment) :
    Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        fragment.apply {
            // The shown dialog is kept in the fragment's dialog property; the theme override of 0
            // means no override, so the context's default dialog theme applies.
            dialog = MaterialAlertDialogBuilder(
                fragment.requireContext(), 0
            )
                .setTitle(R.string.cards_label_youSubscribedOnM2MPlan)
                .setMessage(R.string.cards_label_pleaseProceedM2mCardDesign)
                .setPositiveButton(R.string.general_button_ok, OkListener)
                .show()
        }
    }

}
