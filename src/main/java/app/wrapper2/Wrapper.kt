package app.wrapper2

import http.MerchantMapper

/**
 * Holds a single MerchantMapper in a read-only property and adds no behaviour.
 */
class Wrapper(val source: MerchantMapper)
