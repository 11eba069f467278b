/*
 * Shows one education article: subjectId and articleId come from the fragment arguments and are
 * pushed into ArticleViewModel, and events from the view model are passed to handlers bound to
 * this fragment. onCreate builds an EducationComponent from the application component and assigns
 * listenerRegistry, viewModelFactory and navigatorFactory before calling super. onViewCreated then
 * binds the layout, attaches the toolbar and pager listeners, seeds the two identifiers and
 * subscribes to three view-model events.
 */
package tech.prirelix.global.feature.education.article

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import app.ui.base.BaseBindingFragment
import app.camera.photo.TaggedClickListener
import app.education.article.ArticleFragmentArgs
import app.education.article.ArticleTransitionListener
import app.education.article.ArticleViewModel
import app.education.article.NavigateUpHandler
import app.education.article.OpenArticleHandler
import app.education.article.OpenQuizHandler
import app.binding5.ArticleBinding
import educationdi.EducationComponent
import app.lifecycle.MainApplication
import java.util.Objects
import tech.prirelix.global.R

class ArticleFragment :
    BaseBindingFragment<ArticleViewModel, ArticleBinding>(ArticleViewModel::class.java, R.layout.education_article_fragment) {
    /**
     * On first access this checks both arguments and throws IllegalArgumentException if either key
     * is missing or holds null, but it returns only subjectId. A bundle with a valid subjectId and
     * no articleId still fails here. The class loader is set on the bundle before any key lookup.
     */
    val subjectId by lazy {
        val bundle = requireArguments()
        if (!bundle.apply { classLoader = ArticleFragmentArgs::class.java.classLoader }.containsKey("subjectId")) {
            throw IllegalArgumentException("Required argument \"subjectId\" is missing and does not have an android:defaultValue")
        }
        val subjectId = bundle.getString("subjectId")
            ?: throw IllegalArgumentException("Argument \"subjectId\" is marked as non-null but was passed a null value.")
        if (!bundle.containsKey("articleId")) {
            throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
        }
        if (bundle.getString("articleId") == null) {
            throw IllegalArgumentException("Argument \"articleId\" is marked as non-null but was passed a null value.")
        }
        subjectId
    }
    override val screen = Screen.EDUCATION_ARTICLE_SCREEN

    override fun onCreate(savedInstanceState: Bundle?) {
        val details = MainApplication.component
        // Throws NullPointerException if the application component has not been set yet.
        Objects.requireNonNull(details)
        val component = EducationComponent(details, null)
        val eventTracker = component.details.provideClock()
        Objects.requireNonNull(eventTracker, "Cannot return null from a non-@Nullable component method")
        listenerRegistry = eventTracker
        viewModelFactory = component.viewModelFactory()
        val componentFactory = component.details.detailsState
        Objects.requireNonNull(componentFactory, "Cannot return null from a non-@Nullable component method")
        navigatorFactory = componentFactory
        // The three fields above are assigned before super.onCreate so they are already set when
        // the base class runs its own onCreate.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Ties the layout's data-binding observations to the view lifecycle rather than to the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.setNavigationOnClickListener(TaggedClickListener(this, 12))
        binding.pager.addTransitionListener(ArticleTransitionListener(this))
        // Reading subjectId here triggers its lazy argument validation the first time.
        viewModel.subjectId.setValue(subjectId)
        // The same four checks run again here, this time keeping articleId; subjectId is validated
        // but not reread.
        val bundle = requireArguments()
        if (!bundle.apply { classLoader = ArticleFragmentArgs::class.java.classLoader }.containsKey("subjectId")) {
            throw IllegalArgumentException("Required argument \"subjectId\" is missing and does not have an android:defaultValue")
        }
        if (bundle.getString("subjectId") == null) {
            throw IllegalArgumentException("Argument \"subjectId\" is marked as non-null but was passed a null value.")
        }
        if (!bundle.containsKey("articleId")) {
            throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
        }
        val articleId = bundle.getString("articleId")
            ?: throw IllegalArgumentException("Argument \"articleId\" is marked as non-null but was passed a null value.")
        viewModel.articleId.setValue(articleId)
        // Each event stream is observed through the base class's observeData and forwarded to a
        // handler that holds this fragment.
        observeData(viewModel.toastMessage, NavigateUpHandler(this))
        observeData(viewModel.openArticle, OpenArticleHandler(this))
        observeData(viewModel.finishEvent, OpenQuizHandler(this))
    }

}
