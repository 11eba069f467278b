/*
 * Drives the car owner's screen from a handful of MutableLiveData sources. Order state, car
 * status, distance and addresses are the inputs; display values are derived from them, either by
 * LiveData.map or by a forever-observer on orderState that copies the current inputs into plain
 * fields. The init block registers three forever-observers and launches the order-status load, and
 * onCleared removes those observers again. Ride start and end run through runAction, which toggles
 * the loading flag around the work.
 */
package app.tormero.observer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.di.component2.EventTracker
import app.di.component2.LocationRepository
import app.di.component2.OrderRepository
import app.livedata.SingleLiveEvent
import app.location2.toDomainAddress
import app.presentation.error.ErrorListener
import app.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import ride2.CarStatus
import ride2.Distance
import state.ContentState
import tech.prirelix.global.R
import tech.prirelix.global.presentation.ui.widget.SliderView

/**
 * The car owner's screen: the car, its current order and the route; the sliders start and end the
 * ride, the primary button puts the car back on offer at the current location, the secondary one
 * takes it off (with the reason typed into the driver-unavailable dialog).
 */
class DriverViewModel(
    val orderRepository: OrderRepository,
    val eventTracker: EventTracker,
    val errorHandler: ErrorListener,
    private val locationRepository: LocationRepository,
    val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {

    /**
     * Screen content state; the shared observer reads the same object under the name contentState.
     */
    val loadingState = MutableLiveData<ContentState>()
    /** The shared observer passes the error listener under this name. */
    @JvmField val repository: ErrorListener = errorHandler
    /**
     * The same instance as loadingState, not a copy, so a write through either name is seen by
     * both.
     */
    @JvmField val contentState: MutableLiveData<ContentState> = loadingState

    /**
     * Starts as NOT_ORDERED, so the order container, route and both sliders begin hidden.
     */
    val orderState = MutableLiveData(RideOrderState.NOT_ORDERED)
    val carStatus = MutableLiveData<CarStatus>()
    val distance = MutableLiveData<Distance>()
    val carName = MutableLiveData<String>()
    val carDescription = MutableLiveData<String>()
    val originAddress = MutableLiveData<String?>()
    val destinationAddress = MutableLiveData<String?>()

    /** The reason typed into the driver-unavailable dialog; a new value takes the car off. */
    @JvmField val inputText = MutableLiveData<String>()

    val driverUnavailableEvent = SingleLiveEvent<Unit>()
    val permissionDialogEvent = SingleLiveEvent<Unit>()
    val locationDialogEvent = SingleLiveEvent<Unit>()

    @JvmField val secondaryClickEvent = MutableLiveData<Any>()

    /**
     * Aliases of carName and carDescription under the names the layout binds.
     */
    @JvmField val titleText: MutableLiveData<String> = carName
    @JvmField val detailsText: MutableLiveData<String> = carDescription
    @JvmField val originLabelText = MutableLiveData<String>()
    @JvmField val messageText = MutableLiveData<String>()
    /**
     * These three start false and change only when stateObserver runs.
     */
    @JvmField val routeLabelVisible = MutableLiveData(false)
    @JvmField val routeInfoVisible = MutableLiveData(false)
    @JvmField val secondaryEnabled = MutableLiveData(false)

    /**
     * True for every order state except NOT_ORDERED.
     */
    @JvmField val containerVisible: LiveData<Boolean> = orderState.map { it != RideOrderState.NOT_ORDERED }
    @JvmField val routeVisible: LiveData<Boolean> = orderState.map { it == RideOrderState.ORDERED || it == RideOrderState.STARTED }
    @JvmField val startSliderVisible: LiveData<Boolean> = orderState.map { it == RideOrderState.ORDERED }
    @JvmField val endSliderVisible: LiveData<Boolean> = orderState.map { it == RideOrderState.STARTED }
    /**
     * The mapping ignores the state, so the text is only fetched again when orderState emits.
     */
    @JvmField val startSliderText: LiveData<String> = orderState.map { getStringRes(R.string.tormeRo_label_startRide) }
    @JvmField val endSliderText: LiveData<String> = orderState.map { getStringRes(R.string.tormeRo_label_endRide) }
    /**
     * Enabled only when the car is UNAVAILABLE; AVAILABLE or any other status disables the button.
     */
    @JvmField val primaryEnabled: LiveData<Boolean> = carStatus.map { it == CarStatus.UNAVAILABLE }
    /**
     * Any status other than AVAILABLE shows the unavailable icon.
     */
    @JvmField val iconRes: LiveData<Int> = carStatus.map {
        if (it == CarStatus.AVAILABLE) R.drawable.ic_car_available else R.drawable.ic_car_unavailable
    }

    /**
     * Each completed slide launches a job under its own tag; runAction wraps it in the loading
     * flag and error handling.
     */
    @JvmField val startSlideListener = object : SliderView.SlideCompletionListener {
        override fun onSlideCompleted() = launchTagged(TAG_START, viewModelScope) { runAction { startRide(this@DriverViewModel) } }
    }
    @JvmField val endSlideListener = object : SliderView.SlideCompletionListener {
        override fun onSlideCompleted() = launchTagged(TAG_END, viewModelScope) { runAction { endRide(this@DriverViewModel) } }
    }

    /**
     * The value posted is ignored; any post opens the driver-unavailable dialog.
     */
    private val secondaryClickObserver = Observer<Any> { driverUnavailableEvent.value = Unit }
    private val inputObserver = Observer<String> { runDisableCar() }
    /**
     * Runs only when orderState emits. A change to distance, carStatus or the addresses alone does
     * not refresh these fields. routeInfoVisible and secondaryEnabled read routeLabelVisible, so
     * it must be set first. For example, STARTED with no distance gives route label true, route
     * info false and secondary true.
     */
    private val stateObserver = Observer<RideOrderState> { state ->
        originLabelText.value = originAddress.value ?: ""
        messageText.value = destinationAddress.value ?: ""
        routeLabelVisible.value = state == RideOrderState.ORDERED || state == RideOrderState.STARTED
        routeInfoVisible.value = distance.value != null && routeLabelVisible.value == true
        secondaryEnabled.value = carStatus.value == CarStatus.AVAILABLE || routeLabelVisible.value == true
    }

    init {
        secondaryClickEvent.observeForever(secondaryClickObserver)
        inputText.observeForever(inputObserver)
        // orderState already holds NOT_ORDERED, so stateObserver runs at once with both address
        // texts empty and all three flags false (car status is still unset). The observers are
        // registered before the status load starts.
        orderState.observeForever(stateObserver)
        launchTagged(TAG_STATUS, viewModelScope) { getOrderStatus(this) }
    }

    /** The flow runs on the dispatcher; its errors put the loading state into ERROR. */
    fun <T> Flow<T>.collectWithLoading(dispatcher: CoroutineDispatcher, contentState: MutableLiveData<ContentState>): Flow<T> =
        flowOn(dispatcher).catchAndLoad(errorHandler, contentState)

    /** The primary button asks for the location permission before the car goes back on offer. */
    fun onPrimaryClick() {
        permissionDialogEvent.value = Unit
    }

    /** With the permission granted the car is offered at its current location; no location asks to turn it on. */
    fun onPermissionGranted() {
        // Takes the location flow's first value only. A null opens the location dialog and leaves
        // the car status unchanged.
        execute(viewModelScope, errorHandler) {
            val address = locationRepository.getLocation().first()
            if (address == null) {
                locationDialogEvent.value = Unit
            } else {
                // The status becomes AVAILABLE only after the update returns; if the update
                // throws, this line's next statement is skipped.
                orderRepository.updateShippingAddress(toDomainAddress(address, null))
                carStatus.value = CarStatus.AVAILABLE
            }
        }
    }

    private fun runDisableCar() {
        execute(viewModelScope, errorHandler) { disableCar(this) }
    }

    /**
     * The loading flag is set before the block and cleared in finally, whether the block returns
     * or throws. Any throwable is given to the error handler, whose result is posted to
     * errorEvent.
     */
    private suspend fun runAction(block: suspend () -> Unit) {
        loadingLiveData.value = true
        try {
            block()
        } catch (throwable: Throwable) {
            errorHandler.handle(throwable) { errorEvent.value = it }
        } finally {
            loadingLiveData.value = false
        }
    }

    /**
     * Removes the three observers registered in init; observeForever has no lifecycle to remove
     * them itself.
     */
    override fun onCleared() {
        secondaryClickEvent.removeObserver(secondaryClickObserver)
        inputText.removeObserver(inputObserver)
        orderState.removeObserver(stateObserver)
        super.onCleared()
    }

    /**
     * Each launched job gets its own tag: status load, ride start and ride end.
     */
    private companion object {
        const val TAG_STATUS = "orderStatus"
        const val TAG_START = "startRide"
        const val TAG_END = "endRide"
    }
}
