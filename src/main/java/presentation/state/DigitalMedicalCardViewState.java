package presentation.state;

import com.lorvonex.se7etak.model.DigitalMedicalCardModel;
import com.lorvonex.se7etak.model.InsuranceDetailsModel;
import com.lorvonex.se7etak.model.ProviderDetailsModel;

import java.util.Objects;

import app.mvi.ViewState;
import state.CommonViewState;

/**
 * The state of the digital medical card screens (LCA card, TPA card, provider details, TPA
 * insurance details): one load state per call. Immutable; LcaDigitalCardResult builds the next one
 * with copy$default.
 */
public final class DigitalMedicalCardViewState implements ViewState {
    public final boolean isIdle;
    public final CommonViewState<DigitalMedicalCardModel> digitalMedicalCardModel;
    public final CommonViewState<ProviderDetailsModel> providerDetailsModel;
    public final CommonViewState<InsuranceDetailsModel> insuranceDetails;

    public DigitalMedicalCardViewState(boolean isIdle,
            CommonViewState<DigitalMedicalCardModel> digitalMedicalCardModel,
            CommonViewState<ProviderDetailsModel> providerDetailsModel,
            CommonViewState<InsuranceDetailsModel> insuranceDetails) {
        this.isIdle = isIdle;
        this.digitalMedicalCardModel = digitalMedicalCardModel;
        this.providerDetailsModel = providerDetailsModel;
        this.insuranceDetails = insuranceDetails;
    }

    /** A state whose three calls are all idle. */
    public DigitalMedicalCardViewState(boolean isIdle) {
        this(isIdle, idle(), idle(), idle());
    }

    /**
     * A copy of state: each set bit of mask keeps state's value (1 isIdle, 2 the card, 4 the
     * provider details, 8 the insurance details), each clear bit takes the argument.
     */
    public static DigitalMedicalCardViewState copy$default(DigitalMedicalCardViewState state, boolean isIdle,
            CommonViewState<DigitalMedicalCardModel> digitalMedicalCardModel,
            CommonViewState<ProviderDetailsModel> providerDetailsModel,
            CommonViewState<InsuranceDetailsModel> insuranceDetails, int mask) {
        return new DigitalMedicalCardViewState(
                (mask & 1) != 0 ? state.isIdle : isIdle,
                (mask & 2) != 0 ? state.digitalMedicalCardModel : digitalMedicalCardModel,
                (mask & 4) != 0 ? state.providerDetailsModel : providerDetailsModel,
                (mask & 8) != 0 ? state.insuranceDetails : insuranceDetails);
    }

    private static <T> CommonViewState<T> idle() {
        return new CommonViewState<>(true, false, null, false, false, false, null, null, false);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DigitalMedicalCardViewState)) {
            return false;
        }
        DigitalMedicalCardViewState that = (DigitalMedicalCardViewState) other;
        return isIdle == that.isIdle
                && Objects.equals(digitalMedicalCardModel, that.digitalMedicalCardModel)
                && Objects.equals(providerDetailsModel, that.providerDetailsModel)
                && Objects.equals(insuranceDetails, that.insuranceDetails);
    }

    @Override
    public int hashCode() {
        return Objects.hash(isIdle, digitalMedicalCardModel, providerDetailsModel, insuranceDetails);
    }

}
