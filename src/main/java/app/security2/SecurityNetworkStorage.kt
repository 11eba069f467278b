package app.security2

import instance.InstanceStore
import retrofit2.Retrofit

/**
 * The security calls' network storage, built from the API client and the installation store.
 * Only DependencyFactory case 1 makes one, and nothing asks that case for an instance.
 */
class SecurityNetworkStorage(
    val serviceLocator: Retrofit,
    val instanceStore: InstanceStore
)
