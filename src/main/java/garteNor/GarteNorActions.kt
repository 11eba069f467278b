package garteNor

import beneficiary.BeneficiaryProperty

/** What the rows of the new beneficiary form hand back to the screen. */
interface GarteNorActions {

    /** A tap on a select row: the row's property, whose options the picker then shows. */
    fun interface OnPropertySelected {
        fun onSelected(property: BeneficiaryProperty)
    }
}
