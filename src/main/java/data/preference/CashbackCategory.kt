/*
 * Declares the "cashback" data category and flags it as not required.
 */
package data.preference

class CashbackCategory : DataCategory(name = "cashback", required = false)
