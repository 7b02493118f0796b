/*
 * A concrete fragment that shows two service cards, each opening TestActivity with a different
 * route. createBinding inflates fragment_service and checks that every required view exists before
 * wrapping them in FragmentServiceBinding. initViewModel gets an AnyViewModel from the fragment's
 * ViewModelProvider. setupListeners attaches a RouteClickListener to each card, so it needs the
 * binding to exist first.
 */
package com.lorvonex.service.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.AnyViewModel;
import com.lorvonex.core.base.BaseViewModel;

import app.client.shared.databinding.FragmentServiceBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceFragment extends Hilt_ServiceFragment {
   @Override
   public void setupListeners() {
      // checkNotNull throws if this runs before a binding has been assigned.
      ViewBinding viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      ((FragmentServiceBinding)viewBinding).cdFirstCard.setOnClickListener(new RouteClickListener(0, this));
      // Rereads the field instead of keeping the first cast, with the same null check guarding the
      // second card.
      viewBinding = this.binding;
      Intrinsics.checkNotNull(viewBinding);
      ((FragmentServiceBinding)viewBinding).cdSecCard.setOnClickListener(new RouteClickListener(1, this));
   }

   @Override
   public void initViewModel() {
      // Scoping to this fragment keeps the ViewModel across configuration changes, and the
      // provider uses the Hilt-aware factory from getDefaultViewModelProviderFactory.
      ViewModel viewModel = (new ViewModelProvider(this)).get(AnyViewModel.class);
      Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this)[AnyViewModel::class.java]");
      this.setViewModel((BaseViewModel)viewModel);
   }

   @Override
   public ViewBinding createBinding() {
      // With no parent and attachToRoot false, the inflated root itself is returned and becomes
      // the binding's root.
      View root = this.getLayoutInflater().inflate(com.lorvonex.se7etak.R.layout.fragment_service, null, false);
      // id is moved to each view just before it is looked up, so a failed lookup leaves id on the
      // missing view. For example, if both cards exist but img_service_img is absent, id ends as
      // img_service_img.
      int id = com.lorvonex.se7etak.R.id.cd_firstCard;
      CardView firstCard = (CardView)root.findViewById(com.lorvonex.se7etak.R.id.cd_firstCard);
      if (firstCard != null) {
         id = com.lorvonex.se7etak.R.id.cd_secCard;
         CardView secondCard = (CardView)root.findViewById(com.lorvonex.se7etak.R.id.cd_secCard);
         if (secondCard != null) {
            id = com.lorvonex.se7etak.R.id.img_service_img;
            ImageView serviceImage = (ImageView)root.findViewById(com.lorvonex.se7etak.R.id.img_service_img);
            if (serviceImage != null) {
               id = com.lorvonex.se7etak.R.id.img_service_img2;
               ImageView secondServiceImage = (ImageView)root.findViewById(com.lorvonex.se7etak.R.id.img_service_img2);
               if (secondServiceImage != null) {
                  id = com.lorvonex.se7etak.R.id.mainCl;
                  ConstraintLayout mainLayout = (ConstraintLayout)root.findViewById(com.lorvonex.se7etak.R.id.mainCl);
                  if (mainLayout != null) {
                     id = com.lorvonex.se7etak.R.id.main_Cl;
                     ConstraintLayout innerMainLayout = (ConstraintLayout)root.findViewById(com.lorvonex.se7etak.R.id.main_Cl);
                     if (innerMainLayout != null) {
                        id = com.lorvonex.se7etak.R.id.txt_service_desc;
                        TextView serviceDesc = (TextView)root.findViewById(com.lorvonex.se7etak.R.id.txt_service_desc);
                        if (serviceDesc != null) {
                           id = com.lorvonex.se7etak.R.id.txt_service_desc2;
                           TextView secondServiceDesc = (TextView)root.findViewById(com.lorvonex.se7etak.R.id.txt_service_desc2);
                           if (secondServiceDesc != null) {
                              id = com.lorvonex.se7etak.R.id.txt_service_name;
                              TextView serviceName = (TextView)root.findViewById(com.lorvonex.se7etak.R.id.txt_service_name);
                              if (serviceName != null) {
                                 id = com.lorvonex.se7etak.R.id.txt_service_name2;
                                 TextView secondServiceName = (TextView)root.findViewById(com.lorvonex.se7etak.R.id.txt_service_name2);
                                 if (secondServiceName != null) {
                                    // The root is cast to ConstraintLayout, so the layout's top
                                    // element must be one.
                                    FragmentServiceBinding serviceBinding = new FragmentServiceBinding((ConstraintLayout)root, firstCard, secondCard, serviceImage, secondServiceImage, mainLayout, innerMainLayout, serviceDesc, secondServiceDesc, serviceName, secondServiceName);
                                    // The label only names the expression in the failure message;
                                    // serviceBinding was just created, so it is never null.
                                    Intrinsics.checkNotNullExpressionValue(serviceBinding, "FragmentServiceBinding.inflate(layoutInflater)");
                                    return serviceBinding;
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // id holds the first view the layout is missing
      String resourceName = root.getResources().getResourceName(id);
      // Reached only when a lookup returned null, and the message carries that view's full
      // resource name.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
