package tech.prirelix.global.domain.exeption.business

import java.io.IOException

/**
 * Exception thrown when Transferwise account is unavailable.
 */
class TransferWiseAccountNotFoundException : IOException()
