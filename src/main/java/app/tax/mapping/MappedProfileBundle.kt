/*
 * Groups a DateParser with the address, TIN-residence and list mappers so they can be shared as
 * one object.
 */
package app.tax.mapping

import app.instance.DateParser

class MappedProfileBundle(
    val profile: DateParser,
    val addressMapper: AddressDataMapper,
    val tinMapper: TinResidenceMapper,
    val details: ListMapper
)
