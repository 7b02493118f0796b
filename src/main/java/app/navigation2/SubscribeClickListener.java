/*
 * Click listener for SubscribeToProgramFragment. Action 0 logs an analytics event describing the
 * subscription about to be made and then asks the view model to subscribe. Any other action starts
 * a multi-selection attachment pick under the reports request code. The event is logged before
 * subscribeToPsp, so it records the view model's state at the moment of the tap.
 */
package app.navigation2;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelKt;

import com.lorvonex.core.base.BaseFragment;
import com.lorvonex.core.base.SelectionType;
import com.lorvonex.se7etak.psp.domain.model.ProductModel;
import com.lorvonex.se7etak.psp.domain.model.ProgramModel;
import com.lorvonex.se7etak.psp.presentation.view.SubscribeToProgramFragment;
import com.lorvonex.se7etak.psp.presentation.viewmodel.SubscribeToProgramViewModel;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SubscribeClickListener implements View.OnClickListener {
    public final int action;
    public final SubscribeToProgramFragment fragment;

    public SubscribeClickListener(SubscribeToProgramFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                BaseFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // Six key/value pairs are sent. Any value may be null, for example when the view
                // model has no program, and bundleOf keeps such entries as null values.
                Pair[] pairs = new Pair[6];
                String userCity = ((SubscribeToProgramViewModel) baseFragment.getViewModel()).getCityName();
                pairs[0] = new Pair<>("UserCity", userCity);
                Boolean authenticated = ((SubscribeToProgramViewModel) baseFragment.getViewModel()).getPrefRepo().getUserPref().isPhoneVerified();
                pairs[1] = new Pair<>("UserAuthenticated", authenticated);
                ProgramModel program = ((SubscribeToProgramViewModel) baseFragment.getViewModel()).program;
                String programName = program != null ? program.name : null;
                pairs[2] = new Pair<>("ProgramName", programName);
                ProgramModel program2 = ((SubscribeToProgramViewModel) baseFragment.getViewModel()).program;
                String productName = null;
                // Only the first product is reported: with products [A, B] the value is A's name,
                // and a null or empty list gives null. requireNonNull throws if the first element
                // itself is null.
                if (program2 != null) {
                    List<ProductModel> products = program2.products;
                    if (products != null && !products.isEmpty()) {
                        productName = Objects.requireNonNull(CollectionsKt.first(products)).name;
                    }
                }
                pairs[3] = new Pair<>("ProductName", productName);
                // Subscription type 1 is logged as patient; every other value, such as 2, is
                // logged as care_giver.
                String subscriptionOption = ((SubscribeToProgramViewModel) baseFragment.getViewModel()).getSubscriptionType() == 1 ? "patient" : "care_giver";
                pairs[4] = new Pair<>("SubscriptionOption", subscriptionOption);
                // The view model's relationCode is what gets logged under the hospital/clinic key.
                String hospitalName = ((SubscribeToProgramViewModel) baseFragment.getViewModel()).relationCode;
                pairs[5] = new Pair<>("Hospital/ClinicName", hospitalName);
                baseFragment.logEvent("psp_patient_subscribe_to_program", BundleKt.bundleOf(pairs));
                // The subscription starts only after the event has been handed to logEvent, so a
                // failing subscription is still counted as a tap.
                SubscribeToProgramViewModel subscribeToProgramViewModel = (SubscribeToProgramViewModel) baseFragment.getViewModel();
                subscribeToProgramViewModel.subscribeToPsp();
                return;
            default:
                SubscribeToProgramFragment subscribeToProgramFragment = this.fragment;
                Intrinsics.checkNotNullParameter(subscribeToProgramFragment, "this$0");
                subscribeToProgramFragment.getAttachment(SelectionType.MULTI_SELECTION, subscribeToProgramFragment.getReportsRequestCode());
                return;
        }
    }
}
