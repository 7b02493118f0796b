/*
 * Shows chat messages in a RecyclerView using two layouts. getItemViewType returns 1 when a
 * message's sender equals this adapter's number written as text, and 0 otherwise.
 * onCreateViewHolder wraps a hand-built ImageCardBinding for type 0, or a RightMessageBinding
 * otherwise, in a ChatMessageViewHolder. onBindViewHolder pulls the text, image, card and root
 * views from whichever binding the holder has and passes them to bindMessage. bindMessage shows
 * either the text or the image card. The adapter never fills messages itself, so callers add to
 * the list and notify the adapter.
 */
package app.chat.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.AdapterClickListener;

import com.bumptech.glide.Glide;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.call.model.MessageModel;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import binding.ImageCardBinding;
import app.ui.binding2.RightMessageBinding;

public final class ChatMessageAdapter extends RecyclerView.Adapter {

    /**
     * Public and mutable. Positions passed to onBindViewHolder and getItemViewType index straight
     * into it, so it must not change without a matching notify call.
     */
    public final List<MessageModel> messages;
    /**
     * This is not a layout type. It is the id compared against each message's sender to decide
     * which side a message goes on.
     */
    public final int viewType;

    public ChatMessageAdapter(int viewType) {
        this.viewType = viewType;
        // Starts empty, so getItemCount returns 0 until callers add messages.
        messages = (List)(new ArrayList());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates item_left_msg and looks up each child by id. resId is updated before
        // every lookup so that, on a miss, it still names the view that was absent.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_left_msg, parent, false);
            int resId = R.id.cv_msg_img;
            MaterialCardView cvMsgImg = (MaterialCardView)ViewBindings.findChildViewById(view, resId);
            if (cvMsgImg != null) {
                resId = R.id.iv_msg;
                ImageView ivMsg = (ImageView)ViewBindings.findChildViewById(view, resId);
                if (ivMsg != null) {
                    resId = R.id.tv_msg;
                    TextView tvMsg = (TextView)ViewBindings.findChildViewById(view, resId);
                    if (tvMsg != null) {
                        ImageCardBinding binding = new ImageCardBinding((ConstraintLayout)view, cvMsgImg, ivMsg, tvMsg);
                        return new ChatMessageAdapter.ChatMessageViewHolder(binding);
                    }
                }
            }
            // Reached only when one of the three lookups returned null. The exception message
            // gives that view's resource name.
            String name = view.getResources().getResourceName(resId);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        } else {
            ChatMessageAdapter.ChatMessageViewHolder holder;
            // getItemViewType only returns 0 or 1, so this branch and the else below both build
            // the right-hand layout.
            if (viewType == 1) {
                RightMessageBinding binding = RightMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new ChatMessageAdapter.ChatMessageViewHolder(binding);
                return holder;
            } else {
                RightMessageBinding binding = RightMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new ChatMessageAdapter.ChatMessageViewHolder(binding);
                return holder;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ChatMessageViewHolder.
        ChatMessageAdapter.ChatMessageViewHolder holder = (ChatMessageAdapter.ChatMessageViewHolder) viewHolder;
        // Type 1 holders were built from RightMessageBinding, so rightBinding is set and
        // leftBinding is null. The null checks turn a mismatch into null views rather than an
        // exception.
        if (holder.getItemViewType() == 1) {
            MessageModel model = (MessageModel)messages.get(position);
            TextView textView;
            if (holder.rightBinding != null) {
                textView = holder.rightBinding.messageText;
            } else {
                textView = null;
            }

            ImageView imageView;
            if (holder.rightBinding != null) {
                imageView = holder.rightBinding.messageImage;
            } else {
                imageView = null;
            }

            MaterialCardView imageCardView;
            if (holder.rightBinding != null) {
                imageCardView = holder.rightBinding.imageCard;
            } else {
                imageCardView = null;
            }

            ConstraintLayout root;
            if (holder.rightBinding != null) {
                root = holder.rightBinding.rootView;
            } else {
                root = null;
            }

            holder.bindMessage(model, textView, imageView, imageCardView, root);
        } else {
            // Type 0 holders carry leftBinding, taken from the hand-built ImageCardBinding.
            MessageModel model = (MessageModel)messages.get(position);
            TextView textView;
            if (holder.leftBinding != null) {
                textView = holder.leftBinding.tvMsg;
            } else {
                textView = null;
            }

            ImageView imageView;
            if (holder.leftBinding != null) {
                imageView = holder.leftBinding.ivMsg;
            } else {
                imageView = null;
            }

            MaterialCardView imageCardView;
            if (holder.leftBinding != null) {
                imageCardView = holder.leftBinding.cvMsgImg;
            } else {
                imageCardView = null;
            }

            ConstraintLayout root;
            if (holder.leftBinding != null) {
                root = holder.leftBinding.root;
            } else {
                root = null;
            }

            holder.bindMessage(model, textView, imageView, imageCardView, root);
        }

    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * StringsKt.equals with ignoreCase false is an exact, case-sensitive match. For example,
     * viewType 7 matches sender "7" but not "17", and a null sender gives type 0.
     */
    @Override
    public int getItemViewType(int position) {
        // messages whose sender contains this adapter's id use the right-hand layout
        return StringsKt.equals(messages.get(position).sender, String.valueOf(viewType), false) ? 1 : 0;
    }

    /**
     * Exactly one of rightBinding or leftBinding is set, depending on which constructor built the
     * holder. The other stays null.
     */
    public final class ChatMessageViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE_DEFAULT = 0;
        public RightMessageBinding rightBinding;
        public ImageCardBinding leftBinding;

        public ChatMessageViewHolder(ImageCardBinding imageViewHolder) {
            super(imageViewHolder.root);
            this.leftBinding = imageViewHolder;
        }

        public ChatMessageViewHolder(RightMessageBinding rightBinding) {
            super(rightBinding.rootView);
            this.rightBinding = rightBinding;
        }

        /**
         * Any type other than "text", including null, takes the image branch. Each view argument
         * may be null and is then skipped.
         */
        public final void bindMessage(MessageModel model, TextView textView, ImageView imageView, MaterialCardView imageCardView, ConstraintLayout root) {
            String message;
            if (Intrinsics.areEqual(model.type, "text")) {
                if (textView != null) {
                    // The text and the image card are always toggled opposite, so a recycled
                    // holder shows no stale view.
                    textView.setVisibility(View.VISIBLE);
                }

                if (imageCardView != null) {
                    imageCardView.setVisibility(View.GONE);
                }

                if (textView != null) {
                    message = model.message;
                    textView.setText(message);
                }
            } else {
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }

                if (imageCardView != null) {
                    imageCardView.setVisibility(View.VISIBLE);
                }

                // Glide takes its context from root, so no image loads when root is null.
                if (root != null) {
                    Context context = root.getContext();
                    if (context != null && imageView != null) {
                        Glide.with(context).load(model.message).into(imageView);
                    }
                }

                // setOnClickListener replaces the listener, so a recycled holder's image opens the
                // current model rather than the one it showed before.
                if (imageView != null) {
                    View.OnClickListener listener = new AdapterClickListener(root, model, imageView);
                    imageView.setOnClickListener(listener);
                }
            }

        }
    }


}
