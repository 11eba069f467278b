package app.lookup

import lf.z_2

/**
 * Lets callers pass this wherever a (String) -> String? function is expected.
 */
class CacheLookup(
    private val cache: z_2
) : (String) -> String? {
    override fun invoke(p1: String): String? {
        return cache.A()[p1]
    }
}
