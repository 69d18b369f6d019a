/*
 * Factory holding one fixed object: create rejects null, and get returns that same object on every
 * call.
 */
package g.a;

public final class InstanceFactory implements Factory {
  private final Object instance;

  static {
    new InstanceFactory(null);
  }

  private InstanceFactory(Object instance) {
    this.instance = instance;
  }

  /** Returns a factory that always supplies {@code instance}. */
  public static <T> Factory<T> create(T instance) {
    return new InstanceFactory(Preconditions.checkNotNull(instance, "instance cannot be null"));
  }

  @Override
  public Object get() {
    return instance;
  }
}
