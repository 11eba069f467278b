/*
 * Copies a TokenDto's access and refresh tokens into Token.
 */
package app.mapper

import auth.TokenDto
import tokens.Token

class ResponseMapper {

    fun map(tokenDto: TokenDto): Token {
        return Token(tokenDto.accessToken, tokenDto.refreshToken)
    }
}
