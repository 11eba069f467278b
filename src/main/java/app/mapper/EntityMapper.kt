/*
 * Wraps the identification token string from its DTO in the domain IdentificationToken.
 */
package app.mapper

import auth.IdentificationTokenDto
import tokens.IdentificationToken

class EntityMapper {

    fun map(idTokenDto: IdentificationTokenDto): IdentificationToken {
        return IdentificationToken(idTokenDto.identificationToken)
    }
}
