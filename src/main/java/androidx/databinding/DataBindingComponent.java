package androidx.databinding;

/**
 * What the binding compiler writes for each app: the holder of instance binding adapters. The
 * app's adapters (app.binding.adapter.BindingAdapters) are all static, so it holds none.
 */
public interface DataBindingComponent {
}
