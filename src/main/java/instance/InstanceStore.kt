package instance

/**
 * The store of this app installation's data that the security network storage is built with.
 * Only DependencyFactory case 1 makes one, and nothing asks that case for an instance.
 */
class InstanceStore
