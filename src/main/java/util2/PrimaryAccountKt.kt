/*
 * An Account counts as primary only when its type is AccountType.PRIMARY.
 */
package util2

import accounttype.AccountType
import models.Account

fun Account.isPrimary() = accountType == AccountType.PRIMARY
