/*
 * Gives the education screens one view model factory: a map from each of ten view model classes to
 * a SwitchingProvider with its own id. MapViewModelFactory looks up the requested class and calls
 * that provider's get(), which switches on the id to choose the constructor. The only shared state
 * is the TransactionDetailsView, and every provider reads its dependencies from it on demand. The
 * ids put into the map and the cases in get() must match. A class added to the map with an id that
 * has no case fails with AssertionError the first time it is requested.
 */
package educationdi;

import java.util.Objects;

import javax.inject.Provider;

import com.google.common.collect.ImmutableMap;

import app.di.component.TransactionDetailsView;
import app.di.component2.ItemRepository;
import app.education.article.ArticleViewModel;
import app.education.subject.SubjectListViewModel;
import app.lansadex.ComingSoonViewModel;
import app.lansadex.EducationViewModel;
import app.presentation.error.ErrorListener;
import app.quiz.completion.QuizCompletionViewModel;
import app.quiz.summary.QuizCompletionSummaryViewModel;
import app.quizdetails.QuizDetailsViewModel;
import education.quiz.list.CardStackViewModel;
import education.quiz.questions.QuizQuestionsViewModel;
import education.subject.ui.SubjectViewModel;
import factory.MapViewModelFactory;
import format.AmountFormatter;

/**
 * Component of the education screens (landing, coming soon, subjects, articles, quizzes), built
 * over the app component. Nothing is cached: each view model is built again on every get().
 */
public final class EducationComponent {
    /**
     * The app-level component that is handed to every provider. Each provider pulls the repository
     * and the error listener from it whenever a view model is built.
     */
    public final TransactionDetailsView details;

    /**
     * The second argument stands for the component's module, which holds no state.
     */
    public EducationComponent(TransactionDetailsView details, Object educationModule) {
        this.details = details;
    }

    /**
     * Each call builds a new map and a new set of providers. ImmutableMap.Builder.build() throws
     * IllegalArgumentException if the same view model class is put twice, so each class may appear
     * only once.
     */
    public MapViewModelFactory viewModelFactory() {
        return new MapViewModelFactory(
                ImmutableMap.<Class<? extends androidx.lifecycle.ViewModel>, Provider<androidx.lifecycle.ViewModel>>builder()
                        .put(EducationViewModel.class, new SwitchingProvider(details, 0))
                        .put(ComingSoonViewModel.class, new SwitchingProvider(details, 1))
                        .put(SubjectListViewModel.class, new SwitchingProvider(details, 2))
                        .put(SubjectViewModel.class, new SwitchingProvider(details, 3))
                        .put(ArticleViewModel.class, new SwitchingProvider(details, 4))
                        .put(CardStackViewModel.class, new SwitchingProvider(details, 5))
                        .put(QuizDetailsViewModel.class, new SwitchingProvider(details, 6))
                        .put(QuizQuestionsViewModel.class, new SwitchingProvider(details, 7))
                        .put(QuizCompletionViewModel.class, new SwitchingProvider(details, 8))
                        .put(QuizCompletionSummaryViewModel.class, new SwitchingProvider(details, 9))
                        .build()
        );
    }

    /**
     * Each id builds one view model from the app component's education repository and error
     * listener; the screens that show points get a new AmountFormatter too.
     */
    public static final class SwitchingProvider implements Provider<androidx.lifecycle.ViewModel> {
        public final TransactionDetailsView details;
        /**
         * Selects the case in get(). Only 0 through 9 are handled.
         */
        public final int id;

        public SwitchingProvider(TransactionDetailsView details, int id) {
            this.details = details;
            this.id = id;
        }

        private ItemRepository repository() {
            // Asks the component again on every call, so nothing is cached between view models. A
            // null result fails at once with NullPointerException carrying this message, before
            // any view model is built.
            return Objects.requireNonNull(details.provideLocationSource(), "Cannot return null from a non-@Nullable component method");
        }

        private ErrorListener errorListener() {
            // Works the same way as repository(): it is fetched fresh on each call and fails fast
            // on null.
            return Objects.requireNonNull(details.getCurrencyFormatter(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public androidx.lifecycle.ViewModel get() {
            // Ids 0 and 1 need no dependencies. Ids 2 to 9 each call repository() and
            // errorListener() once, so a view model built here never shares them through this
            // provider.
            switch (id) {
                case 0:
                    return new EducationViewModel();
                case 1:
                    return new ComingSoonViewModel();
                case 2:
                    return new SubjectListViewModel(repository(), errorListener());
                case 3:
                    // Each view model gets its own new AmountFormatter instead of one shared
                    // instance.
                    return new SubjectViewModel(repository(), errorListener(), new AmountFormatter());
                case 4:
                    return new ArticleViewModel(repository(), errorListener());
                case 5:
                    return new CardStackViewModel(repository(), errorListener());
                case 6:
                    return new QuizDetailsViewModel(repository(), errorListener(), new AmountFormatter());
                case 7:
                    return new QuizQuestionsViewModel(repository(), errorListener());
                case 8:
                    return new QuizCompletionViewModel(repository(), errorListener(), new AmountFormatter());
                case 9:
                    return new QuizCompletionSummaryViewModel(repository(), errorListener(), new AmountFormatter());
                default:
                    // Any id outside 0–9 lands here; for example, new SwitchingProvider(details,
                    // 10).get() throws AssertionError(10).
                    throw new AssertionError(id);
            }
        }
    }
}
