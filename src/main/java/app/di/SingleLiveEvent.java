/*
 * Makes LiveData deliver one-shot events. setValue raises the pending flag, and each observer
 * passed to observe is wrapped so that it forwards a value only if it is the one that clears that
 * flag. A value set before anyone observes stays pending until the first wrapped observer runs.
 */
package app.di;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// Hands each newly set value to observers only once
public final class SingleLiveEvent<T> extends MutableLiveData<T> {

  static {
    new DefaultMarker(null);
  }

  private final AtomicBoolean pending;

  public SingleLiveEvent() {
    pending = new AtomicBoolean(false);
  }

  @Override
  public void setValue(T value) {
    pending.set(true);
    super.setValue(value);
  }

  @Override
  public void observe(LifecycleOwner owner, Observer<? super T> observer) {
    Intrinsics.checkNotNullParameter(owner, "owner");
    Intrinsics.checkNotNullParameter(observer, "observer");
    hasActiveObservers();
    super.observe(owner, value -> {
      // compareAndSet lets just one wrapped observer win for each value; with two observers
      // attached, only the one notified first receives it.
      if (pending.compareAndSet(true, false)) {
        observer.onChanged(value);
      }
    });
  }

  public static final class DefaultMarker {
    private DefaultMarker() {
    }

    public DefaultMarker(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
