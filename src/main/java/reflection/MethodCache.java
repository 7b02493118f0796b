/*
 * Holds a static cache slot for up to three reflected Method objects, plus a shared holder whose
 * three methods are all null.
 */
package reflection;

import java.lang.reflect.Method;

/** Cache of reflected methods. */
public final class MethodCache {
  public static final class MethodHolder {
    public final Method firstMethod;
    public final Method secondMethod;
    public final Method thirdMethod;

    public MethodHolder(
        Method firstMethod, Method secondMethod, Method thirdMethod) {
      this.firstMethod = firstMethod;
      this.secondMethod = secondMethod;
      this.thirdMethod = thirdMethod;
    }
  }

  public static final MethodHolder EMPTY_HOLDER =
      new MethodHolder(null, null, null);
  /**
   * Null until some caller assigns it; the field is neither final nor volatile.
   */
  public static MethodHolder cachedHolder;
}
