package mirelix

import androidx.annotation.StringRes
import app.mirelix.MireLixMapper
import app.plan.PlanValueParser

/** The limit type named by the letters of this code (MireLixMapper.parseLimitValue), null for none. */
fun String.parseLimitValue(): PlanValueParser? = MireLixMapper.parseLimitValue(this)

/** The "per transaction / transfer / withdrawal" label of this limit type. */
@StringRes
fun PlanValueParser.getWithdrawalLabel(): Int = MireLixMapper.getWithdrawalLabel(this)
