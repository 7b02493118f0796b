/*
 * Runs the video call screen. start() packs an AppointmentModel into the intent under
 * "current_appointment", and initUI reads it back into the activity-scoped VideoCallViewModel.
 * initUI casts getViewModel, so it depends on initViewModel having stored the view model first.
 */
package com.lorvonex.call.ui.video_call;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.call.model.AppointmentModel;
import com.lorvonex.core.base.BaseViewModel;

import app.module.call.databinding.ActivityVideoCallBinding;
import com.lorvonex.core.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCallActivity extends BaseActivity {

   @Override
   public ViewBinding createBinding() {
      // The layout is inflated without a parent. Its root must be a ConstraintLayout, because the
      // binding constructor casts it to one.
      View view = this.getLayoutInflater().inflate(com.lorvonex.se7etak.R.layout.activity_video_call, null, false);
      FragmentContainerView fragmentContainer = (FragmentContainerView) view.findViewById(com.lorvonex.se7etak.R.id.fcv_video_call);
      // Fails fast with the resource name of the missing container, instead of building a binding
      // that holds a null view.
      if (fragmentContainer == null) {
         String resourceName = view.getResources().getResourceName(com.lorvonex.se7etak.R.id.fcv_video_call);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      ActivityVideoCallBinding binding = new ActivityVideoCallBinding((ConstraintLayout) view, fragmentContainer);
      Intrinsics.checkNotNullExpressionValue(binding, "ActivityVideoCallBinding.inflate(layoutInflater)");
      return binding;
   }

   @Override
   public void initUI() {
      // Keep the screen on during the call
      this.getWindow().addFlags(128);
      // Is null when the activity was launched without the extra; the view model's appointment is
      // then left as it was.
      AppointmentModel appointment = (AppointmentModel) this.getIntent().getParcelableExtra("current_appointment");
      if (appointment != null) {
         ((VideoCallViewModel) this.getViewModel()).appointment = appointment;
      }
   }

   @Override
   public void initViewModel() {
      // ViewModelProvider(this) scopes the model to this activity, so it survives configuration
      // changes and keeps the appointment it was given.
      ViewModel model = new ViewModelProvider(this).get(VideoCallViewModel.class);
      Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this)[\u2026allViewModel::class.java]");
      this.setViewModel((BaseViewModel) model);
   }

   /**
    * Uses the same extra key that initUI reads, so the two must stay in step.
    */
   public static final void start(Context context, AppointmentModel item) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(item, "item");
      Intent intent = new Intent(context, VideoCallActivity.class);
      intent.putExtra("current_appointment", item);
      context.startActivity(intent);
   }
}
