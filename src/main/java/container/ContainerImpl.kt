/*
 * Concrete Container built from four maps: instances by type, providers keyed by type and then
 * type, named providers keyed by type and then name, and factory builders taking a name.
 */
package container

import kotlin.reflect.KClass
import typeadapter.Factory
import typeadapter.Instance
import typeadapter.Provider

class ContainerImpl(
    instances: Map<KClass<*>, Any>,
    providers: Map<KClass<*>, Map<KClass<*>, Provider<*>>>,
    namedProviders: Map<KClass<*>, Map<String, Provider<*>>>,
    factories: Map<KClass<*>, (String) -> Factory<*>>
) : Container() {

    /**
     * The override inherits the base default of an empty list, so callers may omit parentTypes.
     */
    override fun <T : Any> resolve(forType: KClass<T>, parentTypes: List<Provider<*>>): Provider<T>? {
        return null
    }

    override fun <T : Any> resolveInstance(type: KClass<in T>, instance: T): Instance<T>? {
        type.javaObjectType.isInstance(instance)
        return null
    }

    override fun <T : Any> resolveProvider(type: KClass<in T>, name: String?): Factory<out T>? {
        return null
    }

    override fun register(registrar: Registrar) {
    }

}
