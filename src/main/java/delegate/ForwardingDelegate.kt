/*
 * Forwards every Repositories call to delegate, which Java sees as a plain field.
 */
package delegate

import repository.Repositories

class ForwardingDelegate(
    @JvmField val delegate: Repositories,
) : Repositories by delegate
