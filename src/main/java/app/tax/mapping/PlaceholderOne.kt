/*
 * Empty class with no members; TaxMappingsBundle takes an instance as its marker field.
 */
package app.tax.mapping

class PlaceholderOne
