package state

import app.core2.Visitor

/**
 * The content a view node carries: the visitor through which its state values are read.
 */
class ContentHolder(@JvmField val visitor: Visitor)
