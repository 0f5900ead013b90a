package androidx.databinding;

/**
 * The component interface that the Android build generates from the app's binding adapters. The app
 * declares no binding adapter of its own, so it has no getters.
 */
public interface DataBindingComponent {
}
