package g.a;

/**
 * Simple static methods to be called at the start of your own methods to verify correct arguments
 * and state.
 */
public final class Preconditions {

  /**
   * Throws if reference is null. This method is for enforcing preconditions.
   */
  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  /**
   * Throws if reference is null. This method is for enforcing preconditions and includes an error
   * message.
   */
  public static <T> T checkNotNull(T reference, String errorMessageTemplate) {
    // The template is used as the message verbatim and is never formatted.
    if (reference == null) {
      throw new NullPointerException(errorMessageTemplate);
    }
    return reference;
  }

  /**
   * Throws if reference is null. This method is for enforcing preconditions and includes an error
   * message.
   */
  public static <T> T checkNotNull(T reference, String errorMessageTemplate,
      Object errorMessageArg) {
    if (reference == null) {
      // The template is only validated when the reference is null. A bad template goes unnoticed
      // as long as the value is set.
      if (errorMessageTemplate.contains("%s")) {
        int firstPercentS = errorMessageTemplate.indexOf("%s");
        if (firstPercentS == errorMessageTemplate.lastIndexOf("%s")) {
          // There is only one "%s" specifier in the template, so it is replaced directly.
          String argString;
          if (errorMessageArg instanceof Class) {
            // Class arguments are shown by canonical name, not by toString.
            argString = ((Class<?>) errorMessageArg).getCanonicalName();
          } else {
            argString = String.valueOf(errorMessageArg);
          }
          String message = errorMessageTemplate.replace("%s", argString);
          throw new NullPointerException(message);
        } else {
          // Two or more "%s" specifiers throw IllegalArgumentException in place of the
          // NullPointerException.
          throw new IllegalArgumentException(
              "errorMessageTemplate has more than one format specifier");
        }
      } else {
        throw new IllegalArgumentException("errorMessageTemplate has no format specifiers");
      }
    }
    return reference;
  }

  /**
   * Throws an {@link IllegalStateException} naming {@code clazz} if reference is null.
   */
  public static <T> void checkIsSet(T reference, Class<T> clazz) {
    if (reference == null) {
      // Throws IllegalStateException rather than NullPointerException, and names the type that was
      // not set.
      throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
    }
  }
}
