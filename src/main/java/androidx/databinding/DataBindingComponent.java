package androidx.databinding;

/**
 * Component passed to bindings. The app declares no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
