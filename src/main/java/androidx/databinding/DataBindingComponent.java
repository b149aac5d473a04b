package androidx.databinding;

/**
 * The app-wide binding component, normally generated. The layouts use no instance adapters, so it
 * declares nothing.
 */
public interface DataBindingComponent {
}
