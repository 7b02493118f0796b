/*
 * ViewModel subclass that adds no state or behavior.
 */
package app.state2;

import androidx.lifecycle.ViewModel;

public final class AppViewModel extends ViewModel {

}
