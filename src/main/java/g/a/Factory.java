package g.a;

import javax.inject.Provider;

/**
 * A provider that the component builds from a module method or a constructor, with no scope of its
 * own.
 */
public interface Factory<T> extends Provider<T> {
}
