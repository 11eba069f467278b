package app.transaction2

/**
 * Holds no state; TransactionDtoMapper takes an instance beside its other mappers.
 */
class QuestionnaireDef
