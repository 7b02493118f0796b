/*
 * Binds the doctor chat screen: a top app bar, the doctor's photo, name and title line, a chat
 * list inside a scroll view with an empty-chat text, and the message input. inflate creates the
 * layout with no parent and hands it to bind, which finds the eight views one by one in a fixed
 * order and throws on the first one absent. The app bar and the chat input are included layouts,
 * and each is wrapped in its own binding as soon as it is found.
 */
package com.lorvonex.se7etak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.include.TopAppBarBinding;

import com.lorvonex.se7etak.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of res/layout/fragment_limitless_chat.xml (the doctor chat), in the shape the
 * view-binding compiler gives it.
 */
public final class FragmentLimitlessChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopAppBarBinding appbarLayout;

  @NonNull
  public final CircleImageView civDoctor;

  /**
   * A binding of the included input layout, so the input's inner views are reached through this
   * field.
   */
  @NonNull
  public final LayoutChatInputBinding layoutChatInput;

  @NonNull
  public final NestedScrollView nsvChat;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDrTitleSpeciality;

  @NonNull
  public final TextView tvEmptyChat;

  private FragmentLimitlessChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopAppBarBinding appbarLayout, @NonNull CircleImageView civDoctor,
      @NonNull LayoutChatInputBinding layoutChatInput, @NonNull NestedScrollView nsvChat,
      @NonNull RecyclerView rvChat, @NonNull TextView tvDoctorName,
      @NonNull TextView tvDrTitleSpeciality, @NonNull TextView tvEmptyChat) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.civDoctor = civDoctor;
    this.layoutChatInput = layoutChatInput;
    this.nsvChat = nsvChat;
    this.rvChat = rvChat;
    this.tvDoctorName = tvDoctorName;
    this.tvDrTitleSpeciality = tvDrTitleSpeciality;
    this.tvEmptyChat = tvEmptyChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimitlessChatBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent overload: the root is inflated detached, without the layout_ attributes a
    // parent would apply, and the caller attaches it.
    return bind(inflater.inflate(R.layout.fragment_limitless_chat, null, false));
  }

  @NonNull
  public static FragmentLimitlessChatBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the missing view for the
    // message at the end.
    missingId: {
      id = R.id.appbar_layout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, before the remaining lookups
      // run.
      TopAppBarBinding bindingAppbarLayout = TopAppBarBinding.bind(appbarLayout);

      id = R.id.civ_doctor;
      CircleImageView civDoctor = ViewBindings.findChildViewById(rootView, id);
      if (civDoctor == null) {
        break missingId;
      }

      id = R.id.layout_chat_input;
      View layoutChatInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatInput == null) {
        break missingId;
      }
      LayoutChatInputBinding bindingLayoutChatInput = LayoutChatInputBinding.bind(layoutChatInput);

      id = R.id.nsv_chat;
      NestedScrollView nsvChat = ViewBindings.findChildViewById(rootView, id);
      if (nsvChat == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_dr_title_speciality;
      TextView tvDrTitleSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (tvDrTitleSpeciality == null) {
        break missingId;
      }

      id = R.id.tv_empty_chat;
      TextView tvEmptyChat = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyChat == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast requires a ConstraintLayout root.
      return new FragmentLimitlessChatBinding((ConstraintLayout) rootView, bindingAppbarLayout,
          civDoctor, bindingLayoutChatInput, nsvChat, rvChat, tvDoctorName, tvDrTitleSpeciality,
          tvEmptyChat);
    }
    // Example: with tv_dr_title_speciality absent but every view before it present, the message
    // names package:id/tv_dr_title_speciality, and tv_empty_chat is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
