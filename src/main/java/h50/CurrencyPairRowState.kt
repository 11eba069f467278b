package h50

import java.util.Currency

/**
 * What one currency pair row shows: the codes and symbols of both currencies and the pair itself.
 * The adapter rewrites every field on each bind.
 */
class CurrencyPairRowState {
    var sendCode: String? = null
    var sendSymbol: String? = null
    var receiveCode: String? = null
    var receiveSymbol: String? = null
    var currencyPair: Pair<Currency, Currency>? = null
}
