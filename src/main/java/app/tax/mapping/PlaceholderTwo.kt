/*
 * Declares an empty class carrying no members, parameters or state.
 */
package app.tax.mapping

class PlaceholderTwo
