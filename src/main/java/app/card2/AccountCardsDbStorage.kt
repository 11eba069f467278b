/*
 * Saves a list of Card models under a string key in the local database and reads it back, serving
 * as the database source behind LocalStorage. load and store translate between Card and the stored
 * card DTOs. Card type, material and plan go through the converter objects in ServiceBundle, while
 * status and design type are mapped to and from strings. store deletes the parent record for the
 * key before inserting, so each stored list fully replaces the last one.
 */
package app.card2

import account.card.AccountCardDto
import account.card.AccountCardExtras
import account.card.AccountCardParent
import app.database.DatabaseProvider
import app.di.graph.ServiceBundle
import app.storage.LocalStorage
import app.card.Card
import tech.prirelix.global.domain.type.card.CardDesignType

class AccountCardsDbStorage(
    private val database: DatabaseProvider,
    private val converters: ServiceBundle
) : LocalStorage.DataSource<String, List<Card>> {

    /**
     * Returns null when no parent record exists for the key, and an empty list when the parent has
     * no cards. An unknown status throws IllegalStateException, which fails the whole load rather
     * than skipping that card.
     */
    override suspend fun load(key: String): List<Card>? {
        return database.getDatabase().firstDao().getParentWithCards(key)?.cards?.map {
            val cardType = converters.tokenStore.fromCode(it.cardType)
            val material = converters.userStore.fromCode(it.cardMaterial)
            // Reading accepts more spellings than store writes: both "blocked" and "LOCKED" become
            // LOCKED. Matching is case-sensitive, so for example "ACTIVE" or "Blocked" reaches the
            // error branch.
            val status = when (it.status) {
                "ISSUED" -> app.model2.CardStatus.ISSUED
                "LOCKED" -> app.model2.CardStatus.LOCKED
                "active" -> app.model2.CardStatus.ACTIVE
                "blocked" -> app.model2.CardStatus.LOCKED
                "CLOSED" -> app.model2.CardStatus.CLOSED
                "FROZEN" -> app.model2.CardStatus.FROZEN
                else -> error("Can't map status ${it.status}")
            }
            val designType = converters.sessionStore.toDesignType(it.designType)
            val plan = converters.clock.fromPlanCode(it.membershipPlan)
            // The arguments are positional, so their order must follow Card's constructor.
            Card(
                it.cardId,
                it.userName,
                cardType,
                material,
                status,
                it.accountNumber,
                designType,
                it.last4,
                plan
            )
        }
    }

    /**
     * Drops the parent record for the key; store makes the same call before it inserts.
     */
    override suspend fun delete(key: String) {
        database.getDatabase().firstDao().deleteParent(key)
    }

    /**
     * The whole list is mapped before the database is touched, so a status with no mapping throws
     * before the old records are deleted.
     */
    override suspend fun store(key: String, entity: List<Card>) {
        val extras = AccountCardExtras(key)
        val cards = entity.map {
            val status = when (it.status) {
                // ACTIVE is written in lower case and the other statuses in upper case; load maps
                // "active" back to ACTIVE, so each status written here reads back unchanged.
                app.model2.CardStatus.ACTIVE -> "active"
                app.model2.CardStatus.LOCKED -> "LOCKED"
                app.model2.CardStatus.CLOSED -> "CLOSED"
                app.model2.CardStatus.ISSUED -> "ISSUED"
                app.model2.CardStatus.FROZEN -> "FROZEN"
                else -> error("not support type ${it.status}")
            }
            // With no else branch, this when compiles only while it covers every CardDesignType
            // value, so a new design needs its string added here; load decodes these strings
            // through converters.sessionStore.toDesignType.
            val designType = when (it.designType) {
                CardDesignType.PDesign1 -> "PDesign1"
                CardDesignType.PDesign2 -> "PDesign2"
                CardDesignType.PDesign3 -> "PDesign3"
                CardDesignType.PDesign4 -> "PDesign4"
                CardDesignType.PDesign5 -> "PDesign5"
                CardDesignType.PDesign6 -> "PDesign6"
                CardDesignType.PDesign7 -> "PDesign7"
                CardDesignType.PDesign8 -> "PDesign8"
                CardDesignType.PDesign9 -> "PDesign9"
                CardDesignType.PDesign10 -> "PDesign10"
                CardDesignType.PDesign11 -> "PDesign11"
                CardDesignType.PDesign12 -> "PDesign12"
                CardDesignType.VDesign1 -> "VDesign1"
                CardDesignType.VDesign2 -> "VDesign2"
                CardDesignType.VDesign3 -> "VDesign3"
                CardDesignType.VDesign4 -> "VDesign4"
                CardDesignType.VDesign5 -> "VDesign5"
                CardDesignType.VDesign6 -> "VDesign6"
                CardDesignType.VDesign7 -> "VDesign7"
                CardDesignType.VDesign8 -> "VDesign8"
                CardDesignType.VDesign9 -> "VDesign9"
                CardDesignType.VDesign10 -> "VDesign10"
                CardDesignType.VDesign11 -> "VDesign11"
                CardDesignType.VDesign12 -> "VDesign12"
                CardDesignType.MDesign1 -> "MDesign1"
                CardDesignType.MDesign2 -> "MDesign2"
                CardDesignType.MDesign3 -> "MDesign3"
                CardDesignType.PDesign13 -> "PDesign13"
                CardDesignType.PDesign14 -> "PDesign14"
                CardDesignType.VDesign13 -> "VDesign13"
                CardDesignType.VDesign14 -> "VDesign14"
            }
            // Also positional; card type, material and plan are encoded by the same converters
            // that load uses to decode them.
            AccountCardDto(
                it.cardId,
                it.userName,
                converters.tokenStore.toCode(it.cardType),
                converters.userStore.toCode(it.material),
                status,
                it.accountNumber,
                designType,
                it.last4,
                converters.clock.toPlanCode(it.membershipPlanType)
            )
        }
        val parent = AccountCardParent(extras, cards)
        // Replace all cards stored under this key
        database.getDatabase().firstDao().apply {
            // Deleting first means cards left out of the new list don't survive from the previous
            // one.
            deleteParent(key)
            insertParentWithCards(parent)
        }
    }
}
