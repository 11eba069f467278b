package garteNor

import beneficiary.BeneficiaryProperty

/** One select row of the new beneficiary form: its property, label, picked value and tap handler. */
class ItemData(
    @JvmField val property: BeneficiaryProperty,
    @JvmField val label: String?,
    @JvmField val value: String?,
    @JvmField val listener: GarteNorActions.OnPropertySelected,
)
