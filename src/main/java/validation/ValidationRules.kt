package validation

import javax.inject.Provider

/**
 * The input rules the address screens validate with: a provider of the name-length validator
 * (2 to 105 characters). Default makes a new validator on each call.
 */
interface ValidationRules : Provider<NameLengthValidator> {

    companion object Default : ValidationRules {
        override fun get(): NameLengthValidator = NameLengthValidator()
    }
}
