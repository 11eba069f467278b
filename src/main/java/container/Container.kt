/*
 * Sealed base for type lookup: resolving a provider through a chain of parent providers, matching
 * an instance, fetching named factories, registering a Registrar.
 */
package container

import kotlin.reflect.KClass
import typeadapter.Factory
import typeadapter.Instance
import typeadapter.Provider

sealed class Container {

    abstract fun <T : Any> resolve(forType: KClass<T>, parentType: List<Provider<*>> = emptyList()): Provider<T>?

    abstract fun <T : Any> resolveInstance(type: KClass<in T>, instance: T): Instance<T>?

    abstract fun <T : Any> resolveProvider(type: KClass<in T>, name: String?): Factory<out T>?

    abstract fun register(registrar: Registrar)
}
