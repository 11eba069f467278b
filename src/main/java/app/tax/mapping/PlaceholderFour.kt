/*
 * Declares an empty class that has no members, parameters or state.
 */
package app.tax.mapping

class PlaceholderFour
