/*
 * Shows one task's step progress from a view model scoped to the navigation back stack entry.
 * onCreate injects the view model and navigator factories before super, then copies the required
 * taskId argument into the view model's rewardMessage. onCreateView binds that view model to the
 * layout.
 */
package tech.prirelix.global.feature.rewards.taskDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.lifecycle.MainApplication
import app.ui.base.BaseViewModelFragment
import java.util.Objects
import rewards.RewardsComponent
import app.rewards.databinding.StepProgressBinding
import app.taskdetails.TaskDetailsDialogArgs
import app.taskdetails.TaskDetailsViewModel

class TaskDetailsDialog : BaseViewModelFragment<TaskDetailsViewModel>(TaskDetailsViewModel::class.java) {

    /**
     * Read lazily on first use. It throws IllegalArgumentException when the key is absent or its
     * value is null, so the result is always a non-null String.
     */
    private val taskId by lazy {
        val bundle = requireArguments()
        // The class loader is set on the bundle before the lookup.
        if (!bundle.apply { classLoader = TaskDetailsDialogArgs::class.java.classLoader }.containsKey("taskId")) {
            throw IllegalArgumentException("Required argument \"taskId\" is missing and does not have an android:defaultValue")
        }
        bundle.getString("taskId")
            ?: throw IllegalArgumentException("Argument \"taskId\" is marked as non-null but was passed a null value.")
    }

    // The view model is scoped to the current back stack entry
    override fun createViewModel() = ViewModelProvider(
        NavHostFragment.findNavController(this).currentBackStackEntry!!,
        viewModelFactory
    )[TaskDetailsViewModel::class.java]

    /**
     * createViewModel uses !! on currentBackStackEntry, so it throws if the nav controller has no
     * current entry.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.appComponent()
        Objects.requireNonNull(appComponent)
        val component = RewardsComponent(appComponent)
        viewModelFactory = component.viewModelFactory()
        navigatorFactory = Objects.requireNonNull(
            component.appComponent.navigatorFactory(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, once the view model can be read, and rewrites rewardMessage
        // from the argument every time the fragment is created.
        viewModel.rewardMessage.value = taskId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = StepProgressBinding.inflate(inflater, container, false).apply {
            // The layout reads the view model built in createViewModel.
            viewModel = this@TaskDetailsDialog.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }
}
