/*
 * Holder of four read-only references to mapper objects, letting them be passed together as one
 * value.
 */
package app.di.graph

import app.di.provider2.CardDesignMapper
import app.di.provider2.CardMaterialMapper
import app.di.provider2.CardTypeMapper
import app.factory.MembershipPlanMapper

class ServiceBundle(
    val tokenStore: CardTypeMapper,
    val sessionStore: CardDesignMapper,
    val userStore: CardMaterialMapper,
    val clock: MembershipPlanMapper
    )
