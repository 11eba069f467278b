package app.cashback.mapper

import amount.AmountMapper
import app.dto.ZalleRenDto
import app.dto.CashbackTransactionDto
import app.instance.DateParser
import app.transaction2.CardTransactionMapper
import cashback.model.CashbackTransaction
import tech.prirelix.global.domain.entity.cashback.UserCashback

/**
 * Maps cashback DTOs to domain models; every amount goes through moneyMapper.
 */
class CashbackMapper(
    private val moneyMapper: AmountMapper,
    private val dateFormats: DateParser,
    private val idMapper: CardTransactionMapper,
) {
    fun toUserCashback(dto: ZalleRenDto) = UserCashback(
        availableBalance = moneyMapper.toAmount(dto.availableAmount),
        pendingBalance = moneyMapper.toAmount(dto.pendingAmount),
        cashbackLimit = moneyMapper.toAmount(dto.monthlyLimit),
        totalEarned = moneyMapper.toAmount(dto.earnedMonthly),
    )

    /**
     * Any status outside the six listed throws IllegalStateException instead of falling back to a
     * default.
     */
    fun toCashbackEntry(dto: CashbackTransactionDto) = CashbackTransaction(
        transaction = idMapper.toTransaction(dto.merchantInfo),
        date = dateFormats.isoFractionFormat.parse(dto.transactionDate).time,
        // numeric status codes of a cashback entry
        status = when (dto.status) {
            "PENDING" -> 1
            "AVAILABLE" -> 2
            "REDEEMED" -> 3
            "CANCELLED" -> 4
            "MONTHLY_ADJUSTMENT_PENDING" -> 5
            "MONTHLY_ADJUSTMENT_COMPLETED" -> 6
            else -> throw IllegalStateException("unsupported status")
        },
        amount = moneyMapper.toAmount(dto.transactionAmount),
        originalAmount = moneyMapper.toAmount(dto.fullTransactionAmount),
        referenceNumber = dto.referenceNumber,
    )
}
