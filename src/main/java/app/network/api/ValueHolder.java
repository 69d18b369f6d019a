/*
 * Pairs an IntHolder with a payload of type T; both are set only in the constructor and read
 * through getters.
 */
package app.network.api;

import com.dorvito.apollo.views.IntHolder;

public final class ValueHolder<T> {
    private IntHolder app;
    private T data;

    public ValueHolder(IntHolder app, T data) {
        this.app = app;
        this.data = data;
    }

    public final T getData() {
        return data;
    }

    public final IntHolder getApp() {
        return app;
    }
}
