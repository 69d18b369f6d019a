package g.a;

import javax.inject.Provider;

public final class DoubleCheck implements Provider {
  /**
   * A private sentinel, so that a provider which legitimately returns null still counts as
   * initialized.
   */
  private static final Object UNINITIALIZED = new Object();

  private volatile Provider provider;
  private volatile Object instance = UNINITIALIZED;

  private DoubleCheck(Provider provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    // Reads the volatile field only once, so the fast path costs a single read after
    // initialization.
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Checks again under the lock, because another thread may have finished initializing while
        // this one waited.
        result = instance;
        if (result == UNINITIALIZED) {
          result = provider.get();
          // provider.get() may have recursively filled instance; this throws if it holds a
          // different object.
          reentrantCheck(instance, result);
          instance = result;
          // Null out the reference to the provider. We are never going to need it again, so we
          // can make it eligible for GC.
          provider = null;
        }
      }
    }
    return result;
  }

  /** Returns a {@link Provider} that caches the value from the given delegate provider. */
  @SuppressWarnings("unchecked")
  public static <P extends Provider<T>, T> Provider<T> provider(P delegate) {
    Preconditions.checkNotNull(delegate);
    // Avoids wrapping an existing DoubleCheck again, which would add a lock and a cache for
    // nothing.
    return delegate instanceof DoubleCheck ? delegate : new DoubleCheck(delegate);
  }

  /**
   * Returns {@code newResult}, unless a recursive call has already stored a different result, in
   * which case it throws.
   */
  public static Object reentrantCheck(Object currentResult, Object newResult) {
    // Any value other than the sentinel means the instance was already stored during this get.
    boolean isReentrant = currentResult != UNINITIALIZED;
    // Returning the same object twice is accepted; only a different object is treated as a cycle.
    if (isReentrant && currentResult != newResult) {
      throw new IllegalStateException("Scoped provider was invoked recursively returning "
          + "different results: " + currentResult + " & " + newResult + ". This is likely due "
          + "to a circular dependency.");
    }
    return newResult;
  }
}
