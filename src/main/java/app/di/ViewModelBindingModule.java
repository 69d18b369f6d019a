/*
 * Exposes the app's ViewModelFactory under the general ViewModelProvider.Factory type. The static
 * provideFactory forwards to the companion's bindFactory, which rejects null and returns the same
 * object unchanged. The binding is therefore an upcast, not a new instance.
 */
package app.di;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewModelBindingModule {

    public static final ViewModelBindingModule.Companion companion = new ViewModelBindingModule.Companion(null);

    public static final ViewModelProvider.Factory provideFactory(ViewModelFactory factory) {
        return ViewModelBindingModule.companion.bindFactory(factory);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final ViewModelProvider.Factory bindFactory(ViewModelFactory factory) {
            Intrinsics.checkNotNullParameter(factory, "factory");
            return factory;
        }
    }
}
