/*
 * Turns network cashback DTOs into domain models. toUserCashback passes the four balance amounts
 * of a ZalleRenDto through the shared AmountMapper. toCashbackEntry builds one CashbackTransaction
 * from a CashbackTransactionDto, reusing that amount mapper along with the injected date parser
 * and the card transaction mapper for the merchant.
 */
package app.cashback.mapper

import amount.AmountMapper
import app.dto.ZalleRenDto
import app.dto.CashbackTransactionDto
import app.instance.DateParser
import app.transaction2.CardTransactionMapper
import cashback.model.CashbackTransaction
import cashback.status.CashbackStatus
import tech.prirelix.global.domain.entity.cashback.UserCashback

class CashbackMapper(
    private val moneyMapper: AmountMapper,
    private val dateFormats: DateParser,
    private val idMapper: CardTransactionMapper,
) {
    fun toUserCashback(dto: ZalleRenDto) = UserCashback(
        available = moneyMapper.toAmount(dto.availableAmount),
        pending = moneyMapper.toAmount(dto.pendingAmount),
        monthLimit = moneyMapper.toAmount(dto.monthlyLimit),
        earnedMonthly = moneyMapper.toAmount(dto.earnedMonthly),
    )

    fun toCashbackEntry(dto: CashbackTransactionDto) = CashbackTransaction(
        merchant = idMapper.toTransaction(dto.merchantInfoDto),
        transactionDate = dateFormats.isoFractionFormat.parse(dto.transactionDate).time,
        status = when (dto.status) {
            "PENDING" -> CashbackStatus.PENDING
            "AVAILABLE" -> CashbackStatus.AVAILABLE
            "REDEEMED" -> CashbackStatus.REDEEMED
            "CANCELLED" -> CashbackStatus.CANCELLED
            "MONTHLY_ADJUSTMENT_PENDING" -> CashbackStatus.MONTHLY_ADJUSTMENT_PENDING
            "MONTHLY_ADJUSTMENT_COMPLETED" -> CashbackStatus.MONTHLY_ADJUSTMENT_COMPLETED
            else -> throw IllegalStateException("unsupported status")
        },
        cashbackAmount = moneyMapper.toAmount(dto.transactionAmount),
        transactionAmount = moneyMapper.toAmount(dto.fullTransactionAmount),
        transactionRefNo = dto.trnRefNo,
    )
}
