package app.chat.ui;

import com.lorvonex.se7etak.call.model.MessageModel;
import com.google.firebase.database.GenericTypeIndicator;

/**
 * Supplies the MessageModel type for the getValue call whose result is added to the chat.
 */
public final class ValueMessageType extends GenericTypeIndicator<MessageModel> {
}
