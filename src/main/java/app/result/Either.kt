/*
 * Holds one of two values; Nothing on the unused side lets Left and Right fit any Either through
 * covariance.
 */
package app.result

sealed class Either<out L, out R> {
    data class Left<out L>(val value: L): Either<L, Nothing>() {
        override fun toString() = "Left(a=$value)"
    }

    data class Right<out R>(val value: R): Either<Nothing, R>() {
        override fun toString() = "Right(b=$value)"
    }
}
