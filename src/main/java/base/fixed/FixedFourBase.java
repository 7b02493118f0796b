package base.fixed;

/**
 * The user repository the EMR host's view model is given (it keeps no state of its own).
 */
public final class FixedFourBase {
}
