/*
 * Shows a call error as a bottom sheet. It reads a required integer errorId from its arguments and
 * pushes it into the view model's errorMessage, which the bound layout displays. It then observes
 * the view model's exitFlow event so the sheet can leave the flow.
 */
package tech.prirelix.global.feature.call

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import base.DataBindingBottomSheetDialog

import callscreen.CallErrorBottomSheetDialogArgs
import callscreen.CallErrorViewModel
import callscreen.ExitFlowObserver

import databinding.FaqCallErrorDialogBinding

import di.FaqComponent

import tech.prirelix.global.R

class CallErrorBottomSheetDialog :
    DataBindingBottomSheetDialog<CallErrorViewModel>(CallErrorViewModel::class.java) {

    /**
     * Read lazily on its first use in onCreateView. A missing key throws IllegalArgumentException
     * rather than silently falling back to getInt's default of 0.
     */
    private val errorId: Int by lazy {
        val bundle = requireArguments()
        // Same check the generated navigation arguments perform
        bundle.classLoader = CallErrorBottomSheetDialogArgs::class.java.classLoader
        if (!bundle.containsKey("errorId")) {
            throw IllegalArgumentException("Required argument \"errorId\" is missing and does not have an android:defaultValue")
        }
        bundle.getInt("errorId")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so injected members are already set when the
        // base class runs its own creation steps.
        FaqComponent.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FaqCallErrorDialogBinding>(inflater, R.layout.faq_call_error_dialog, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // This is set on every view creation, so a recreated view shows the same error again.
        viewModel.errorMessage.setValue(errorId)

        observeEvent(viewModel.exitFlow, ExitFlowObserver(this))

        return binding.root
    }
}
