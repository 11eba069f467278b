/*
 * Pairs an integer area with the list of beneficiary field properties.
 */
package beneficiary

data class BeneficiarySpec(val area: Int, val items: List<BeneficiaryProperty>)
