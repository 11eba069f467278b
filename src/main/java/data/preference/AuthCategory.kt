/*
 * Declares the "auth" data category and flags it as required.
 */
package data.preference

class AuthCategory : DataCategory(name = "auth", required = true)
