package sharedeps

import app.di.component.TransactionDetailsView
import app.di.component2.AvatarRepository
import javax.inject.Provider

/**
 * Gives the invite screens the app component's repository of invited people and invite links.
 */
class InviteRepository(private val coreComponent: TransactionDetailsView) : Provider<AvatarRepository> {
    override fun get(): AvatarRepository = coreComponent.provideDocType()
}
