/*
 * Empty class with no members; CardReplacementMapper holds one as its reason.
 */
package app.di.provider2

class CardConstants
