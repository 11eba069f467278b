/*
 * Bottom sheet that sets its title and subtitle from string resources, then adds one
 * SupportItemView to sns_list for each support item from DefaultLogger whose skipReason is null or
 * empty. Each view starts in the INIT step state and gets an icon, a formatted title and subtitle,
 * and a SupportItemClickListener. The view model is created lazily through SupportViewModelFactory
 * and scoped to this fragment's viewModelStore.
 */
package app.sheet

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import app.base.BaseBottomSheet
import app.ui2.BaseViewModel
import app.service.DefaultLogger
import links.LinkFormatter
import app.ui.listeners2.SNSStepState as StepState
import app.ui.listeners2.SupportItemView
import app.ui.listeners2.setStepState
import tech.prirelix.global.R

/**
 * Bottom sheet that lists the support items.
 */
class SupportBottomSheet : BaseBottomSheet() {
    /**
     * Nothing is created until getViewModel first reads value.
     */
    val viewModelLazy = this.createViewModelLazy(SupportSheetViewModel::class, { viewModelStore }, factoryProducer = { SupportViewModelFactory() })

    override fun getViewModel(): BaseViewModel = viewModelLazy.value

    override fun getLayoutId(): Int = R.layout.sns_bottom_sheet_support

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        //# 1. Title and subtitle
        this.view?.findViewById<TextView>(R.id.sns_title)?.text = this.context?.let { LinkFormatter.getText(it, R.string.sns_support_title) }
        this.view?.findViewById<TextView>(R.id.sns_subtitle)?.text = this.context?.let { LinkFormatter.getText(it, R.string.sns_support_subtitle) }

        //# 2. Item list - filter and bind
        val accessPrivilegesService = DefaultLogger
        // If supportItems is null, availableItems is null as well and no item views are added.
        val availableItems = accessPrivilegesService.supportItems?.filter { item ->
            //# Only items without a skip reason are shown
            item.skipReason().isNullOrEmpty()
        }

        availableItems?.forEach { item ->
            val itemView = SupportItemView(requireContext())
            
            itemView.setStepState(StepState.INIT)

            //# Prefer the item's own drawable, else load it by name
            val resolvedIcon = item.icon ?: item.iconName?.let { iconName ->
                accessPrivilegesService.iconResolver().getIcon(requireContext(), iconName)
            }
            // This is the item's own drawable if it is set. Otherwise the icon resolver looks the
            // icon up by iconName. If both are null, the view gets null.
            itemView.setIconStart(resolvedIcon)
            // The title is looked up as a string resource and then passed through
            // LinkFormatter.format. It becomes null only when the fragment has no context.
            itemView.setTitle(
                item.title.let {
                    this@SupportBottomSheet.context?.let { ctx -> LinkFormatter.stringResource(ctx, it) }
                }?.let { LinkFormatter.format(it, requireContext()) }
            )
            itemView.setSubtitle(
                item.subtitle.let {
                    this@SupportBottomSheet.context?.let { ctx -> LinkFormatter.stringResource(ctx, it) }
                }?.let { LinkFormatter.format(it, requireContext()) }
            )

            // Each listener receives its own item and this sheet.
            itemView.setOnClickListener(SupportItemClickListener(item, this, 0))

            // Views are appended in filter order. If sns_list is not found, the view is built but
            // never attached.
            this.view?.findViewById<ViewGroup>(R.id.sns_list)?.addView(itemView)
        }

        //# The list container is looked up again; nothing further is done with it
        this.view?.findViewById<ViewGroup>(R.id.sns_list)?.let { DefaultLogger }
    }
}
