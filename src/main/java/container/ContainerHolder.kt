package container

/**
 * Class for holding [Container] instance globally.
 */
object ContainerHolder {

    @JvmField
    val instance: Container = ContainerImpl(emptyMap(), emptyMap(), emptyMap(), emptyMap())
}
