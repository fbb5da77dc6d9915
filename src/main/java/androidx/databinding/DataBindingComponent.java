package androidx.databinding;

/**
 * What the data binding compiler generates into the app: the component interface that carries
 * instance binding adapters. The app's layouts use none, so it declares no getters.
 */
public interface DataBindingComponent {
}
