/*
 * View model that adds nothing to BaseViewModel2 and takes all its behavior from it.
 */
package app.glide;

import app.delegate.BaseViewModel2;

public final class DefaultViewModel extends BaseViewModel2 {
}
