/*
 * Declares a clickable view that only inflates R.layout.menu_action_provider_faq_on_sf and adds no
 * behavior.
 */
package tech.prirelix.global.presentation.ui.actionproviders

import android.content.Context
import app.ui.view.InflatedClickableView
import tech.prirelix.global.R

class MenuFaqOnSfActionProvider(context: Context) : InflatedClickableView(context, R.layout.menu_action_provider_faq_on_sf)
