/*
 * Declares the "truelayer_auth" data category and flags it as required.
 */
package data.preference

class TruelayerAuthCategory : DataCategory(name = "truelayer_auth", required = true)
