package androidx.databinding;

/**
 * The app's data-binding component, as the data-binding compiler generates it: the app's binding
 * adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
