package app.carbooking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.di.component2.AddressService
import app.di.component2.EventTracker
import app.di.component2.LocationRepository
import app.di.component2.OrderRepository
import app.livedata.SingleLiveEvent
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import ride2.Distance
import ride2.Location
import state.ContentState
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.user.Address
import tech.prirelix.global.presentation.ui.widget.SliderView

/**
 * The booking screen of a shared car: loads the car and the chosen destination for the order id
 * the screen was opened with, validates the ride against the limits, orders it with the slider and
 * follows the order until it starts, ends or is cancelled.
 */
class ActionViewModel(
    val orderRepository: OrderRepository,
    val addressService: AddressService,
    val geocoder: LocationRepository,
    val errorHandler: ErrorListener,
    val eventTracker: EventTracker
) : BaseViewModel() {

    @JvmField val contentState = MutableLiveData<ContentState>()

    val orderState = MutableLiveData(OrderStatus.NOT_ORDERED)
    /** The shared observers read the order state and the error listener under these names. */
    @JvmField val orderStatus: MutableLiveData<OrderStatus> = orderState
    @JvmField val dispatchers: ErrorListener = errorHandler
    val orderId = MutableLiveData<OrderId?>()
    /** The screen writes its arguments here; the same live data as [orderId]. */
    val orderIdLiveData: MutableLiveData<OrderId?> get() = orderId
    val rideId = MutableLiveData<String>()

    val selectedAddress = MutableLiveData<Address>()
    val selectedAddressText = MutableLiveData<String>()
    val carName = MutableLiveData<String>()
    val carLicensePlate = MutableLiveData<String>()
    val carDescription = MutableLiveData<String>()
    val origin = MutableLiveData<Location>()
    val rideBlocked = MutableLiveData(false)
    val rideLimit = MutableLiveData<Distance>()
    val rideDistance = MutableLiveData<Distance>()

    val endedEvent = SingleLiveEvent<Unit>()
    val cancelledEvent = SingleLiveEvent<Unit>()
    val toDestinationAddressEvent = SingleLiveEvent<Unit>()
    val cancelRideDialogEvent = SingleLiveEvent<Unit>()
    val cancelledByDriverMessageEvent: LiveData<Unit> get() = cancelledEvent
    val closeGraphEvent = SingleLiveEvent<Unit>()

    @JvmField val title: LiveData<String> = carName
    @JvmField val primaryLabel: LiveData<String> = carLicensePlate
    @JvmField val secondaryLabel: LiveData<String> = carDescription
    @JvmField val statusText: LiveData<String> = selectedAddressText
    @JvmField val actionLabel: LiveData<String> = rideDistance.map { "${it.value} ${it.unit}" }
    @JvmField val promptVisible: LiveData<Boolean> = rideBlocked
    @JvmField val errorTitle: LiveData<String> = rideBlocked.map { if (it) getStringRes(R.string.tormeRo_label_limitReachedErrorMessage) else "" }
    @JvmField val errorMessage: LiveData<String> = rideLimit.map { "${it.value} ${it.unit}" }
    @JvmField val errorAction: LiveData<String> = rideBlocked.map { if (it) getStringRes(R.string.tormeRo_label_cancelRide) else "" }
    @JvmField val errorActionView: LiveData<String> = errorAction
    @JvmField val enableFlipView: LiveData<Boolean> = orderState.map { it == OrderStatus.ORDERED || it == OrderStatus.STARTED }
    @JvmField val statusIcon: LiveData<Int> = orderState.map {
        if (it == OrderStatus.ORDERED || it == OrderStatus.STARTED) R.drawable.ic_car_available else R.drawable.ic_car_unavailable
    }
    @JvmField val showPrimaryLabel: LiveData<Boolean> = orderState.map { it == OrderStatus.NOT_ORDERED }
    @JvmField val showPrimaryLabelWhenFlipViewIsVisible: LiveData<Boolean> = orderState.map { it != OrderStatus.NOT_ORDERED }
    @JvmField val showContentStateWithZeroAlpha: LiveData<Boolean> = contentState.map { it != ContentState.CONTENT }
    @JvmField val showProgressWithZeroAlpha: LiveData<Boolean> = orderState.map { it == OrderStatus.ORDERING || it == OrderStatus.CANCELING }
    @JvmField val showProgressWithoutProgressAlpha: LiveData<Boolean> = showProgressWithZeroAlpha

    /** Sliding orders the ride to the chosen destination. */
    @JvmField val startSliderListener = object : SliderView.SlideCompletionListener {
        override fun onSlideCompleted() = orderRide()
    }

    /** Sliding on an ordered ride asks whether to cancel it. */
    @JvmField val endSliderListener = object : SliderView.SlideCompletionListener {
        override fun onSlideCompleted() {
            cancelRideDialogEvent.value = Unit
        }
    }

    /** The toolbar back of the layout: an ordered ride asks to cancel first, otherwise the flow closes. */
    @JvmField val executeBackPress = BackPress()

    inner class BackPress {
        fun send(@Suppress("UNUSED_PARAMETER") signal: Any?) {
            if (orderState.value == OrderStatus.ORDERED) cancelRideDialogEvent.value = Unit else closeGraphEvent.value = Unit
        }
    }

    private var detailsStarted = false
    private val orderIdObserver = Observer<OrderId?> {
        if (!detailsStarted && it != null) {
            detailsStarted = true
            launchTagged(TAG_DETAILS, viewModelScope) { BookingDetailsCollector(this).getBookingDetails() }
        }
    }

    private val endedObserver = Observer<Unit> { closeGraphEvent.value = Unit }

    init {
        orderId.observeForever(orderIdObserver)
        endedEvent.observeForever(endedObserver)
    }

    /** Opens the destination search for the same car. */
    fun onDestinationClick() {
        toDestinationAddressEvent.value = Unit
    }

    fun orderRide() {
        val carId = orderId.value?.carId ?: return
        val address = selectedAddress.value ?: return
        if (rideBlocked.value == true) return
        orderState.value = OrderStatus.ORDERING
        execute(viewModelScope, errorHandler, errorCatcher = {
            orderState.value = OrderStatus.NOT_ORDERED
            false
        }) {
            OrderRideCoroutine(this, carId, address).orderRide()
        }
    }

    /** The cancel dialog confirmed: the ride is cancelled and the flow closes. */
    fun cancelRide() {
        orderState.value = OrderStatus.CANCELING
        execute(viewModelScope, errorHandler, errorCatcher = {
            orderState.value = OrderStatus.ORDERED
            false
        }) {
            CancelRideSuspendLambda(this).invoke()
            closeGraphEvent.value = Unit
        }
    }

    override fun onCleared() {
        orderId.removeObserver(orderIdObserver)
        endedEvent.removeObserver(endedObserver)
        super.onCleared()
    }

    private companion object {
        const val TAG_DETAILS = "bookingDetails"
    }
}
