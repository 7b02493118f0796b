/*
 * A base class for bottom-sheet dialog fragments. onCreate applies the custom theme, and
 * onCreateDialog builds a fully expanded dialog with that theme. onCreateView has the subclass
 * inflate its binding and then wire listeners, and onStart sets the sheet container's height from
 * computeSheetHeight.
 */
package com.lorvonex.core.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.lorvonex.se7etak.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBottomSheet<V extends ViewBinding> extends BottomSheetDialogFragment {
   /**
    * Stays null until onCreateView assigns it; getBinding throws if it is read before then.
    */
   public V binding;

   public int computeSheetHeight(DisplayMetrics displayMetrics) {
      Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
      // The default is 95% of the screen height, truncated toward zero; for example, 2000 px gives
      // 1900 px. Subclasses may override this.
      return (int) (displayMetrics.heightPixels * 0.95D);
   }

   public abstract V inflateBinding();

   public V getBinding() {
      V binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      return binding;
   }

   public void resizeToScreen() {
      // Changes the parent's layout height, not the view's own, because the parent is the sheet
      // container inside the dialog. requireView means this only works after onCreateView, which
      // is why onStart calls it.
      View view = this.requireView();
      Intrinsics.checkNotNullExpressionValue(view, "requireView()");
      ViewParent parent = view.getParent();
      ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
      // If the parent is not a ViewGroup, or there is no parent, the sheet keeps its default
      // height.
      if (group != null) {
         DisplayMetrics metrics = new DisplayMetrics();
         Activity activity = this.requireActivity();
         Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
         WindowManager windowManager = activity.getWindowManager();
         Intrinsics.checkNotNullExpressionValue(windowManager, "requireActivity().windowManager");
         windowManager.getDefaultDisplay().getMetrics(metrics);
         group.getLayoutParams().height = this.computeSheetHeight(metrics);
      }
   }

   public abstract void setupListeners();

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // STYLE_NORMAL, so only the custom theme changes the dialog's look.
      this.setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      // getTheme returns the style set in onCreate, so the dialog picks up
      // CustomBottomSheetDialogTheme.
      BottomSheetDialog dialog = new BottomSheetDialog(this.requireContext(), this.getTheme());
      BottomSheetBehavior<FrameLayout> behavior = dialog.getBehavior();
      Intrinsics.checkNotNullExpressionValue(behavior, "behavior");
      behavior.setFitToContents(true);
      BottomSheetBehavior<FrameLayout> expandedBehavior = dialog.getBehavior();
      Intrinsics.checkNotNullExpressionValue(expandedBehavior, "behavior");
      // STATE_EXPANDED, so the sheet opens fully instead of peeking.
      expandedBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      return dialog;
   }

   @Override
   public void onStart() {
      super.onStart();
      this.resizeToScreen();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      this.binding = this.inflateBinding();
      // Runs after binding is assigned, because setupListeners reads getBinding, which would throw
      // if binding were still null.
      this.setupListeners();
      return this.getBinding().getRoot();
   }
}
