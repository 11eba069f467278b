/*
 * Closes the manage-request sheet when invoked with Unit, by calling dismiss on the fragment it
 * holds.
 */
package fenberen.request.manage

import tech.prirelix.global.feature.fenberen.request.manage.ManageRequestSheetFragment

class DismissSheetAction(private val fragment: ManageRequestSheetFragment) :
    (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.dismiss()
    }
}
