package app.livedata

/** A one-off signal without a payload: setting Unit fires it once, like any SingleLiveEvent. */
class EventChannel : SingleLiveEvent<Unit>()
