package androidx.databinding;

/**
 * Component passed to the bindings; empty, as no layout uses binding adapters.
 */
public interface DataBindingComponent {
}
