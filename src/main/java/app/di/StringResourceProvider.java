/*
 * Resolves string resource ids against the Context given at construction. The constructor rejects
 * a null context, and getString fails instead of returning null when the lookup yields null.
 */
package app.di;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class StringResourceProvider {

    private final Context context;

    public StringResourceProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final String getString(int stringId) {
        String string = this.context.getString(stringId);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(stringId)");
        return string;
    }
}
