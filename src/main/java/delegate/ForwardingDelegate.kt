package delegate

import repository.Repositories

/**
 * Every Repositories member is forwarded to the delegate; members overridden here take precedence.
 */
internal class ForwardingRepo(
    delegate: Repositories,
) : Repositories by delegate
