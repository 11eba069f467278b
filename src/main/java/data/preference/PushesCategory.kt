/*
 * Declares the "pushes" data category and flags it as required.
 */
package data.preference

class PushesCategory : DataCategory(name = "pushes", required = true)
