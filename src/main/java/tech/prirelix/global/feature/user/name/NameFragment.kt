/*
 * Shows the name step of onboarding, using a view model factory assembled by hand rather than
 * taken from a user component. Three RegistryGraph providers are built from the app component and
 * combined into a ServiceFactoryProvider. That provider becomes the only entry of a
 * MapViewModelFactory keyed by NameViewModel. After super.onCreate, onViewCreated binds the view
 * model to the content layout and sends goNextEvent to NavigateToKycAction and trimEvent to
 * ShowWhitespaceErrorAction.
 */
package tech.prirelix.global.feature.user.name

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import app.lifecycle.MainApplication
import app.ui.base.BaseOnboardingFragment
import com.google.common.collect.ImmutableMap
import app.databinding2.SearchInputBinding
import java.util.Objects
import prospect.ServiceFactoryProvider
import tech.prirelix.global.R
import di.registry.RegistryGraph.ErrorListenerProvider as NameLocalSource
import di.registry.RegistryGraph.OnboardingRepositoryProvider as NameMapper
import di.registry.RegistryGraph.EventTrackerProvider as NameRemoteSource
import user.name.NameViewModel
import user.name.NavigateToKycAction
import user.name.ShowWhitespaceErrorAction
import factory.MapViewModelFactory
import androidx.lifecycle.ViewModel
import javax.inject.Provider

class NameFragment : BaseOnboardingFragment<NameViewModel, SearchInputBinding>(
  NameViewModel::class.java,
  R.layout.onb_user_name_fragment
) {

  private val screenType = Screen.USER_INFO_NAME
  private val toolbarTitle = R.string.onboarding_title_nameSurname
  override fun getTitleRes() = toolbarTitle
  override val screen get() = screenType;
  override fun onCreate(savedInstanceState: Bundle?) {
    val appComponent = MainApplication.appComponent()
    // Throws NullPointerException on a null app component before any provider is built from it.
    Objects.requireNonNull(appComponent)
    val localSource = NameLocalSource(appComponent)
    val mapper = NameMapper(appComponent)
    val remoteSource = NameRemoteSource(appComponent)
    val viewModelProvider = ServiceFactoryProvider(localSource, mapper, remoteSource, 5)
    fragmentHelper = Objects.requireNonNull(
      appComponent.fragmentHelper(),
      "Cannot return null from a non-@Nullable component method"
    )
    // The key matches the class given to the base constructor; the cast is unchecked because
    // Kotlin map keys are invariant, so the provider must yield ViewModel instances.
    @Suppress("UNCHECKED_CAST")
    viewModelFactory = MapViewModelFactory(ImmutableMap.of(NameViewModel::class.java, viewModelProvider) as Map<Class<out ViewModel>, Provider<ViewModel>>)
    viewModelSupport = Objects.requireNonNull(
      appComponent.viewModelSupport(),
      "Cannot return null from a non-@Nullable component method"
    )
    super.onCreate(savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    contentBinding.setViewModel(viewModel)
    // Tying the binding to the view's lifecycle lets LiveData in the layout update while the view
    // exists.
    contentBinding.lifecycleOwner = viewLifecycleOwner

    observeData(viewModel.goNextEvent, NavigateToKycAction(this))
    observeData(viewModel.trimEvent, ShowWhitespaceErrorAction(this))
  }

  companion object {
    private val defaultCode = 0
  }
}
