package app.transaction

import app.uri.StringToUriConverter

/**
 * Carries the converter TransactionMapper turns a stored merchant's uri string back into a Uri with.
 */
class MerchantMapper(val uriMapper: StringToUriConverter)
