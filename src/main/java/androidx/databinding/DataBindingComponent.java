package androidx.databinding;

/**
 * The binding adapters' component interface. The data binding annotation processor would make it;
 * this build runs no such processor, and no binding adapter here needs an instance, so it is empty.
 */
public interface DataBindingComponent {
}
