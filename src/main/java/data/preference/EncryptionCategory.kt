/*
 * Declares the "encryption" data category and flags it as required.
 */
package data.preference

class EncryptionCategory : DataCategory(name = "encryption", required = true)
