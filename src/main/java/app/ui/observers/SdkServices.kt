@file:JvmName("SdkServices")

package app.ui.observers

import app.service.ServiceContainer

/**
 * The services of the identity check that is running; the SDK screens' observers store the
 * server's strings and the applicant's agreement there.
 */
fun runningServices(): ServiceContainer =
    checkNotNull(ServiceContainer.current) { "No identity check is running" }
