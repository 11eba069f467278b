/*
 * Wraps a single DateParser in a read-only property.
 */
package app.wrapper

import app.instance.DateParser

class ValueWrapper(val value: DateParser)
