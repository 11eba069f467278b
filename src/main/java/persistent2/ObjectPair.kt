package persistent2

import counter.NullMarker

/**
 * Links of a set element: [nodeRef] is the previous element and [value] the next one,
 * [NullMarker] where there is none.
 */
class ObjectPair(
    val nodeRef: Any?,
    val value: Any?
) {
    /**
     * An element with no neighbours has NullMarker in both links.
     */
    constructor() : this(NullMarker, NullMarker)

    /**
     * A newly appended tail links back to nodeRef and has no successor.
     */
    constructor(nodeRef: Any?) : this(nodeRef, NullMarker)
}
