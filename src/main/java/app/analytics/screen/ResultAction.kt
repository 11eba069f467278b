package app.analytics.screen

import android.support.v4.media.b_2

/**
 * Every case is a stateless object, so no action carries data.
 */
sealed class ResultAction : b_2() {

    object Continue : ResultAction()

    object Reset : ResultAction()

    object Select : ResultAction()

    object Resume : ResultAction()

    object Pause : ResultAction()

    object Refresh : ResultAction()

    object Save : ResultAction()
}
