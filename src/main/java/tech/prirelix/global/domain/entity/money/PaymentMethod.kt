/*
 * An abstract Parcelable base for payment methods, declaring no members itself.
 */
package tech.prirelix.global.domain.entity.money

import android.os.Parcelable

abstract class PaymentMethod : Parcelable
