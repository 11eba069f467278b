/*
 * Declares an empty class with no members, parameters or any state.
 */
package app.tax.mapping

class PlaceholderThree
