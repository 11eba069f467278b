/*
 * Builds the dashboard greeting from the user's first name and stores it in headerText. The name
 * is put into the welcome string, and then that name is highlighted within the text using the
 * theme's colorOnBackground attribute.
 */
package app.home

import android.content.res.Resources
import app.text.spans.highlightSubstring
import home.HomeData
import tech.prirelix.global.R

class WelcomeTextCollector(private val scope: Pair<Resources.Theme, HomeData>,
                           private val viewModel: HomeViewModel) {

    fun collect() {
        scope.let { (theme, data) ->
            val userName = data.user.firstName
            viewModel.headerText.setValue(
                theme.highlightSubstring(
                    viewModel.getFormattedString(R.string.dashboard_label_welcomeToUsername, userName),
                    userName,
                    com.ixrerex.dv.R.attr.colorOnBackground
                )
            )
        }
    }
}
