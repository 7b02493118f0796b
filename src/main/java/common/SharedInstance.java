package common;

/**
 * The type of CommonUtils.helper, a shared helper slot that no code fills or reads.
 */
public final class SharedInstance {
}
