/*
 * Wraps a single ResidenceMapper instance, exposed read-only as residence.
 */
package app.tax.mapping

class TaxResidenceWrapper(
    val residence: ResidenceMapper
)
