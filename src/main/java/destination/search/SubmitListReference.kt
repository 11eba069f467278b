package destination.search

import app.places.PlacePrediction
import app.ui.adapter.AddressAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class SubmitListReference(receiver: Any?)
    : FunctionReferenceImpl(1, receiver, AddressAdapter::class.java, "submitList", "submitList(Ljava/util/List;)V", 0),
      (List<PlacePrediction>) -> Unit {
    /**
     * Throws ClassCastException unless the receiver passed in is an AddressAdapter.
     */
    override fun invoke(p1: List<PlacePrediction>) {
        (receiver as AddressAdapter).submitList(p1)
    }
}
