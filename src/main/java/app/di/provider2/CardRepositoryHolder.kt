package app.di.provider2

import card.repository.CardRepository

/** Holder for [CardRepository]. */
class CardRepositoryHolder(val repository: CardRepository)
