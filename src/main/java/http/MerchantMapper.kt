package http

/**
 * Holds no state; the places repository gets one inside its Wrapper, and MerchantMapperProvider
 * makes a new one on every get.
 */
class MerchantMapper
