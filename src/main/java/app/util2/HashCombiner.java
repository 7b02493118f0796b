package app.util2;

/** Static util class for combining hashcode. */
public final class HashCombiner {

  /**
   * Integer.hashCode returns the value itself, and overflow wraps; e.g. (5 + 2) * 31 = 217.
   */
  public static int combineHash(final int value, int accumulator, int multiplier) {
    return (Integer.hashCode(value) + accumulator) * multiplier;
  }
}
