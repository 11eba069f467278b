package app.wrapper2

import http.Source

/**
 * Holds a single Source in a read-only property and adds no behaviour.
 */
class Wrapper(val source: Source)
