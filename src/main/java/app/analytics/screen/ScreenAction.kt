package app.analytics.screen

import android.support.v4.media.b_2

/**
 * Every action is an object, so each is a single shared instance.
 */
sealed class ScreenAction : b_2() {

    object Back : ScreenAction()

    object Start : ScreenAction()

    object Finish : ScreenAction()

    object Skip : ScreenAction()

    object Confirm : ScreenAction()

    object Submit : ScreenAction()

    object Close : ScreenAction()

}
