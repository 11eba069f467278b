/*
 * Shows a searchable contact list split into two sections, each a ContactAdapter with its own
 * label, stacked under a search header inside a single RecyclerView adapter. onCreate takes the
 * services and view model factory from a feature component and only then calls super.onCreate, so
 * they are set before the base class runs its own onCreate. onViewCreated binds the view model,
 * attaches listeners to both sections, the search header and the search field, then hands each
 * view model stream to an observer built around this fragment. onDestroyView detaches the adapter
 * before the base class tears the view down.
 */
package tech.prirelix.global.feature.payment.contacts.list

import android.os.Bundle
import android.view.View

import adapters.HeaderAdapter
import adapters.MergeAdapter

import app.ComponentHolder

import base.BaseFragment

import contactadapter.ContactAdapter

import contactitems.SearchHeader
import contactitems.SectionLabel

import contactlist.ContactListViewModel
import contactlist.EmptyStateObserver
import contactlist.ErrorObserver
import contactlist.InviteObserver
import contactlist.LoadingObserver
import contactlist.NavigateBackObserver
import contactlist.OpenContactObserver
import contactlist.OpenPaymentObserver
import contactlist.OtherContactActionListener
import contactlist.OtherContactDetailsListener
import contactlist.OtherContactItemListener
import contactlist.OtherContactsObserver
import contactlist.SearchHeaderListener
import contactlist.SearchQueryObserver
import contactlist.SearchTransitionListener
import contactlist.WittyContactActionListener
import contactlist.WittyContactDetailsListener
import contactlist.WittyContactItemListener
import contactlist.WittyContactsObserver

import databinding.PaymentContactListFragmentBinding

import di.AppComponent

import focus.SearchFocusListener

import injection.FeatureComponentFactory

import java.util.Objects

import navigation.NavigateUpListener

import payment.PaymentType

import recycler.RecyclerViewUtils

import tech.prirelix.global.R
import tech.prirelix.global.feature.education.quiz.completion.QuizCompletionFragment

class ContactListFragment :
    BaseFragment<ContactListViewModel, PaymentContactListFragmentBinding>(
        ContactListViewModel::class.java,
        R.layout.payment_contact_list_fragment
    ) {

    companion object {
        /**
         * Index given to every addHeader call, so each label sits above its own section's rows and
         * the search header sits above everything.
         */
        private const val SECTION_INDEX_FIRST = 0
    }

    /**
     * Each section is a separate ContactAdapter created on first access; its listeners are only
     * attached in onViewCreated.
     */
    private val wittyContactsSection by lazy(::ContactAdapter)
    private val otherContactsSection by lazy(::ContactAdapter)
    /**
     * Lazy because getString needs the fragment attached to a context, which is not yet the case
     * while fields are initialised.
     */
    private val wittyContactsLabel
        by lazy { SectionLabel(getString(R.string.payment_label_wittyContacts), 1003) }
    private val otherContactsLabel
        by lazy { SectionLabel(getString(R.string.payment_label_otherContacts), 1004) }
    private val wittyContactsAdapter
        by lazy { HeaderAdapter(wittyContactsSection).apply { addHeader(SECTION_INDEX_FIRST, wittyContactsLabel) } }
    private val otherContactsAdapter
        by lazy { HeaderAdapter(otherContactsSection).apply { addHeader(SECTION_INDEX_FIRST, otherContactsLabel) } }
    private val searchState by lazy(::SearchHeader)
    /**
     * The outer adapter holds the search header at index 0, wrapping a merge built from the witty
     * adapter followed by the other adapter, each with its label at its own index 0.
     */
    private val concatAdapter by lazy {
        HeaderAdapter(MergeAdapter(wittyContactsAdapter, otherContactsAdapter))
            .apply { addHeader(SECTION_INDEX_FIRST, searchState) }
    }

    override val paymentType: PaymentType = PaymentType.PAYMENT_WITTY_TO_WITTY

    /**
     * Every service is assigned before super.onCreate, so the base class already sees them when
     * its onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = ComponentHolder.appComponent()
        val component = FeatureComponentFactory.create(appComponent, AppComponent::class.java, appComponent, null)
        // requireNonNull throws a NullPointerException with this message if the component hands
        // back null, so a missing service fails here instead of at first use.
        accountService = Objects.requireNonNull(
            component.appComponent.accountService(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        viewService = Objects.requireNonNull(
            component.appComponent.viewService(),
            "Cannot return null from a non-@Nullable component method"
        )
        appService = Objects.requireNonNull(
            component.appComponent.appService(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding!! throws if no binding is set when the view is created.
        binding!!
            .run {
                setViewModel(requireViewModel())
                setLifecycleOwner(viewLifecycleOwner)
                toolbar.setNavigationOnClickListener(NavigateUpListener(this@ContactListFragment))
                toolbar.setOnMenuItemClickListener(this@ContactListFragment)
                // The same lazily built adapter instance is reused each time a new view is
                // created.
                contactsRv.adapter = concatAdapter
                contactsRv.apply(RecyclerViewUtils::applyDefaults)
                // The two sections get separate listener classes for item, action and details
                // events, each wrapping this fragment.
                wittyContactsSection.itemListener = WittyContactItemListener(this@ContactListFragment)
                wittyContactsSection.actionListener = WittyContactActionListener(this@ContactListFragment)
                wittyContactsSection.detailsListener = WittyContactDetailsListener(this@ContactListFragment)
                otherContactsSection.itemListener = OtherContactItemListener(this@ContactListFragment)
                otherContactsSection.actionListener = OtherContactActionListener(this@ContactListFragment)
                otherContactsSection.detailsListener = OtherContactDetailsListener(this@ContactListFragment)
                searchState.listener = SearchHeaderListener(this@ContactListFragment)
                searchInput.onFocusChangeListener = SearchFocusListener(this@ContactListFragment)
                motionLayout.g(SearchTransitionListener())
            }
        // Ten streams are observed, each through an observer that keeps a reference to this
        // fragment.
        observe(requireViewModel().wittyContacts, WittyContactsObserver(this))
        observe(requireViewModel().otherContacts, OtherContactsObserver(this))
        observe(requireViewModel().isLoading, LoadingObserver(this))
        observe(requireViewModel().searchQuery, SearchQueryObserver(this))
        observe(requireViewModel().emptyState, EmptyStateObserver(this))
        observe(requireViewModel().openContactEvent, OpenContactObserver(this))
        observe(requireViewModel().openPaymentEvent, OpenPaymentObserver(this))
        observe(requireViewModel().errorEvent, ErrorObserver(this))
        observe(requireViewModel().inviteEvent, InviteObserver(this))
        observe(requireViewModel().navigateBackEvent, NavigateBackObserver(this))
    }

    // While the search state is shown, back only clears the search focus.
    override fun handleBackPressed(): Boolean =
        if (binding!!.motionLayout.currentState == R.id.search) {
            // Clearing focus leaves the search state, and returning true marks the back press as
            // handled.
            binding!!.searchInput.clearFocus()
            true
        } else {
            (this as Any) is QuizCompletionFragment
        }

    override fun onDestroyView() {
        // The adapters are fragment fields that outlive the view, so they are detached from the
        // old RecyclerView while the binding is still reachable here.
        binding!!.contactsRv.adapter = null
        super.onDestroyView()
    }
}
