package app.tax.mapping

import app.instance.DateParser

/**
 * Holds four fixed mapper references and has no mapping logic of its own.
 */
class MappedProfileBundle(
    val profile: DateParser,
    val addressMapper: AddressMapper2,
    val tinMapper: TinResidenceMapper,
    val details: ListMapper
)
