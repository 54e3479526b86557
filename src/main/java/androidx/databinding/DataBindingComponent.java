package androidx.databinding;

/**
 * The binding component that the data-binding compiler writes into an app, next to DataBinderMapperImpl. It has
 * no getters: every binding adapter of this app is static (BGCheckWithMeterViewModel's @JvmStatic ones).
 */
public interface DataBindingComponent {
}
