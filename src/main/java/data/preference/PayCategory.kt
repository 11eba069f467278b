/*
 * Declares the "pay" data category and flags it as required.
 */
package data.preference

class PayCategory : DataCategory(name = "pay", required = true)
