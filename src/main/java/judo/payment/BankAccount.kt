package judo.payment

import app.annotation.KeepAnnotation
import app.banking.BankProvider
import kotlinx.parcelize.Parcelize
import tech.prirelix.global.domain.entity.money.PaymentMethod
import tech.prirelix.global.domain.entity.truelayer.BankAccInfo

/**
 * A bank account connected through open banking, usable as a top-up payment method.
 */
@KeepAnnotation
@Parcelize
data class BankAccount(
    val id: String,
    val displayName: String?,
    val currency: String?,
    val accInfo: BankAccInfo,
    val provider: BankProvider
) : PaymentMethod()
