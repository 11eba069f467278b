package common

/** A country offered for selection: its ISO code and its name as shown. */
data class CountryItem(val code: String, val name: String)
