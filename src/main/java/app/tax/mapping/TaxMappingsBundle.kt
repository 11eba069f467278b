/*
 * Gathers six mapper dependencies in one object, including a ResidenceMapper held both directly
 * and through TaxResidenceWrapper.
 */
package app.tax.mapping

class TaxMappingsBundle(
    val residence: TaxResidenceWrapper,
    val identity: IdentityMapper,
    val address: MerchantMapper,
    val tinMapper: TinMapper,
    val marker: PlaceholderOne,
    val residenceData: ResidenceMapper
)
