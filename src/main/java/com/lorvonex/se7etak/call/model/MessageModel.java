/*
 * Holds one chat message as five nullable strings: sender, receiver, message text, type and date.
 * It is passed between components as a Parcelable. The parcel holds the five strings in
 * constructor order, and createFromParcel passes them straight back into the constructor.
 */
package com.lorvonex.se7etak.call.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class MessageModel implements Parcelable {
    public final String date;
    public final String message;
    public final String receiver;
    public final String sender;
    public final String type;


    /**
     * Every field starts null, so two messages made this way are equal and each hashes to 0.
     */
    public MessageModel() {
        this(null, null, null, null, null);
    }

    /**
     * The parameter order sender, receiver, message, type, date differs from the field declaration
     * order; both parcel methods follow this parameter order.
     */
    public MessageModel(String sender, String receiver, String message, String type, String date) {
        this.sender = sender;
        this.receiver = receiver;
        this.message = message;
        this.type = type;
        this.date = date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageModel)) {
            return false;
        }
        MessageModel messageModel = (MessageModel) obj;
        return Intrinsics.areEqual(this.sender, messageModel.sender) && Intrinsics.areEqual(this.receiver, messageModel.receiver) && Intrinsics.areEqual(this.message, messageModel.message) && Intrinsics.areEqual(this.type, messageModel.type) && Intrinsics.areEqual(this.date, messageModel.date);
    }

    @Override
    public int hashCode() {
        String sender = this.sender;
        int senderHash = sender == null ? 0 : sender.hashCode();
        String receiver = this.receiver;
        int receiverHash = receiver == null ? 0 : receiver.hashCode();
        String message = this.message;
        int messageHash = message == null ? 0 : message.hashCode();
        String type = this.type;
        int typeHash = type == null ? 0 : type.hashCode();
        String date = this.date;
        // Each field, 0 when null, is added and then multiplied by 31 before the next, over the
        // same five fields equals compares.
        return ((((((senderHash * 31 + receiverHash) * 31) + messageHash) * 31) + typeHash) * 31) + (date != null ? date.hashCode() : 0);
    }

    @Override
    public String toString() {
        String sender = this.sender;
        String receiver = this.receiver;
        String message = this.message;
        String type = this.type;
        String date = this.date;
        StringBuilder builder = new StringBuilder("MessageModel(sender=");
        builder.append(sender);
        builder.append(", receiver=");
        builder.append(receiver);
        builder.append(", message=");
        builder.append(message);
        builder.append(", type=");
        builder.append(type);
        builder.append(", date=");
        return builder.append(date).append(')').toString();
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This order must match the creator's five reads; swapping two lines here swaps those
        // values on the reading side without any error.
        out.writeString(this.sender);
        out.writeString(this.receiver);
        out.writeString(this.message);
        out.writeString(this.type);
        out.writeString(this.date);
    }

    public static final class MessageModelCreator implements Parcelable.Creator<MessageModel> {

        @Override
        public final MessageModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Left-to-right argument evaluation maps each read back to the parameter it was
            // written from.
            return new MessageModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final MessageModel[] newArray(int size) {
            return new MessageModel[size];
        }

    }

    /**
     * Android finds this static field by the name CREATOR when unparcelling a MessageModel.
     */
    public static final Parcelable.Creator<MessageModel> CREATOR = new MessageModelCreator();
}
