/*
 * Home screen events: five stateless singletons, a message carrying a code, and a Dashboard
 * payload.
 */
package app.home

import app.dashboard.Dashboard

sealed class HomeEvent
{
    object Idle : HomeEvent()
    object Error : HomeEvent()
    object Loading : HomeEvent()
    object Success : HomeEvent()
    object Empty : HomeEvent()

    class ShowMessage(val message: String, val code: Int) : HomeEvent()
    class Ready(val payload : Dashboard) : HomeEvent()
}
