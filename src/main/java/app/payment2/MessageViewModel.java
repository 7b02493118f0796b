/*
 * ViewModel holding a single public, mutable message string across configuration changes.
 */
package app.payment2;

import androidx.lifecycle.ViewModel;

public class MessageViewModel extends ViewModel {

    public String message = "";

}
