package androidx.databinding;

/**
 * The app's binding component. The app declares no instance binding adapters, so it has no
 * members; bindings receive null unless a component is set as the default.
 */
public interface DataBindingComponent {
}
