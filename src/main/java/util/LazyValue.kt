package util

/**
 * A Lazy that runs its initializer once, on the first read of value, under a lock; later reads
 * return the same instance.
 */
class LazyValue<T>(initializer: () -> T) : Lazy<T> {

    private var initializer: (() -> T)? = initializer

    @Volatile
    private var created: Any? = UNSET

    override val value: T
        get() {
            if (created === UNSET) {
                synchronized(this) {
                    if (created === UNSET) {
                        created = initializer!!()
                        initializer = null
                    }
                }
            }
            @Suppress("UNCHECKED_CAST")
            return created as T
        }

    override fun isInitialized(): Boolean = created !== UNSET

    private object UNSET
}
