/*
 * Type token that lets the database SDK decode a snapshot as a MessageModel.
 */
package app.chat.ui;

import com.lorvonex.se7etak.call.model.MessageModel;
import com.google.firebase.database.GenericTypeIndicator;

public final class ChildMessageType extends GenericTypeIndicator<MessageModel> {
}
