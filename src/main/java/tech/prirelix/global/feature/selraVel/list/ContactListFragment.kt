/*
 * Screen listing payment contacts in one RecyclerView: two contact sections, each with its own
 * category header, sit under a shared recent-contacts header. All adapters are lazy fragment
 * fields, so the same instances are attached again each time the view is rebuilt and are detached
 * in onDestroyView. onCreate injects dependencies before super.onCreate. onViewCreated binds the
 * view model, puts click and focus listeners on the adapters and views, and then registers one
 * observer per view-model stream. isQuizCompletion handles the call itself while the motion layout
 * shows its search state.
 */
package tech.prirelix.global.feature.selraVel.list

import app.recyclerview.adapters.HeaderFooterAdapter
import app.recyclerview.adapters.ConcatAdapter as MergedAdapter
import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.ui.binding8.ContactsBinding
import app.camera.photo.FragmentClickListener
import app.contact.ComponentImpl
import payment.contact.CategoryHeaderItem
import payment.contact.RecentContactsHeader
import app.selravel.list.ContactListViewModel
import contactlist.ContactPickedObserver
import contactlist.ContactRemovedObserver
import contactlist.ContactsObserver
import contactlist.FavoritesObserver
import contactlist.HasContactsObserver
import contactlist.HasSelectionObserver
import contactlist.MessagesObserver
import contactlist.MotionTransitionListener
import contactlist.NavigationObserver
import contactlist.OtherDeleteListener
import contactlist.OtherEditListener
import contactlist.OtherSelectListener
import contactlist.RefreshedObserver
import contactlist.SeeAllListener
import contactlist.SelectedContactsObserver
import contactlist.WittyDeleteListener
import contactlist.WittyEditListener
import contactlist.WittySelectListener
import java.util.Objects
import listeners.SnsEventHost
import payment.contacts.ui.PaymentContactAdapter
import tech.prirelix.global.R
import tech.prirelix.global.feature.education.quiz.completion.QuizCompletionFragment

class ContactListFragment :
    BaseBindingFragment<ContactListViewModel, ContactsBinding>(
        ContactListViewModel::class.java,
        R.layout.payment_contact_list_fragment
    ) {

    private val screenType = Screen.PAYMENT_WITTY_TO_WITTY

    override val screen get() = screenType
    /**
     * When the motion layout is in the search state, this clears focus from the search field and
     * returns true. Otherwise the result is only a type check of this fragment against
     * QuizCompletionFragment.
     */
    override fun isQuizCompletion(): Boolean = if (binding.motionLayout.currentState == R.id.search) {
            binding.searchInput.clearFocus()
            true
        } else {
            // Default handling of the base fragment
            (this as Any) is QuizCompletionFragment
        }

    /**
     * Each lazy adapter is created once per fragment, on first access in onViewCreated. The same
     * instance is reused after the view is recreated, and the getString calls in the headers run
     * only at that point, once the fragment has a context.
     */
    val wittyContacts by lazy { PaymentContactAdapter() }
    val otherContacts by lazy { PaymentContactAdapter() }
    val wittyHeader by lazy {
        CategoryHeaderItem(
            getString(R.string.payment_label_wittyContacts),
            1003
        )
    }
    val otherHeader by lazy {
        CategoryHeaderItem(
            getString(R.string.payment_label_otherContacts),
            1004
        )
    }
    /**
     * Wrapping each contact adapter puts its category header at position 0, ahead of that
     * section's rows.
     */
    val wittyAdapter by lazy {
        HeaderFooterAdapter(wittyContacts).apply {
            setHeader(0, wittyHeader)
        }
    }
    val otherAdapter by lazy {
        HeaderFooterAdapter(otherContacts).apply {
            setHeader(0, otherHeader)
        }
    }
    val headerState by lazy {
        RecentContactsHeader()
    }
    /**
     * Rows come in this order: recent-contacts header, witty header, witty contacts, other header,
     * other contacts. For example, 2 witty and 3 other contacts give 1 + (1 + 2) + (1 + 3) = 8
     * rows.
     */
    private val concatAdapter by lazy {
        HeaderFooterAdapter(MergedAdapter(wittyAdapter, otherAdapter)).apply {
            setHeader(0, headerState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies from the application component
        val appComponent = MainApplication.instance.appComponent()
        Objects.requireNonNull(appComponent)
        // This screen builds its component with a second null argument and gets its tracker and
        // transaction-details view from appComponent, while the add screen uses dependencies.
        val component = ComponentImpl(appComponent, null)
        val tracker = component.appComponent.eventTracker()
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method")
        eventTracker = tracker
        viewModelFactory = component.viewModelFactory()
        val detailsView = component.appComponent.transactionDetailsView()
        Objects.requireNonNull(detailsView, "Cannot return null from a non-@Nullable component method")
        transactionDetailsView = detailsView
        // The fields are assigned before super.onCreate, as on the add screen, so the base class's
        // onCreate sees them already set.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            setVm(this@ContactListFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener(FragmentClickListener(this@ContactListFragment, 11))
            // The outer HeaderFooterAdapter holds the whole adapter tree, so attaching it wires
            // both sections and all three headers at once.
            contactsList.adapter = concatAdapter
            // Each section gets its own edit, select and delete listener classes, so witty rows
            // and other rows report clicks through separate callbacks.
            wittyContacts.onEditClick = WittyEditListener(this@ContactListFragment)
            wittyContacts.onSelectClick = WittySelectListener(this@ContactListFragment)
            wittyContacts.onDeleteClick = WittyDeleteListener(this@ContactListFragment)
            otherContacts.onEditClick = OtherEditListener(this@ContactListFragment)
            otherContacts.onSelectClick = OtherSelectListener(this@ContactListFragment)
            otherContacts.onDeleteClick = OtherDeleteListener(this@ContactListFragment)
            headerState.onSeeAllClick = SeeAllListener(this@ContactListFragment)
            // Search focus changes go to a listener built around this fragment, in addition to
            // isQuizCompletion, which reads the motion layout's search state.
            searchInput.setOnFocusChangeListener(SnsEventHost(this@ContactListFragment, 1))
            motionLayout.addTransitionListener(MotionTransitionListener())

            // Ten view-model streams are registered here, each with its own observer constructed
            // around this fragment.
            observeData(this@ContactListFragment.viewModel.messages, MessagesObserver(this@ContactListFragment))
            observeData(this@ContactListFragment.viewModel.contactRemoved, ContactRemovedObserver(this@ContactListFragment))
            observeData(this@ContactListFragment.viewModel.contactPicked, ContactPickedObserver(this@ContactListFragment))
            observeData(this@ContactListFragment.viewModel.refreshed, RefreshedObserver(this@ContactListFragment))
            observeData(this@ContactListFragment.viewModel.navigation, NavigationObserver(this@ContactListFragment))
            observeData(this@ContactListFragment.viewModel.hasContacts, HasContactsObserver(this@ContactListFragment))
            observeData(this@ContactListFragment.viewModel.hasSelection, HasSelectionObserver(this@ContactListFragment))
            observeData(this@ContactListFragment.viewModel.contacts, ContactsObserver(this@ContactListFragment))
            observeData(this@ContactListFragment.viewModel.selectedContacts, SelectedContactsObserver(this@ContactListFragment))
            observeData(this@ContactListFragment.viewModel.favorites, FavoritesObserver(this@ContactListFragment))
        }
    }

    override fun onDestroyView() {
        // The adapters live as long as the fragment, so detaching them here, before
        // super.onDestroyView, stops them from keeping the destroyed RecyclerView reachable.
        binding.contactsList.adapter = null
        super.onDestroyView()
    }

    companion object {
        const val initialValue = 0
    }
}
