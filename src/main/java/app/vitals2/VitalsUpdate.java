/*
 * Reducer steps that turn vitals screen results into a new VitalsViewState. reduce casts both
 * incoming states to VitalsViewState and passes them to the subclass's apply. GetVitalsList is the
 * one case here. Its apply ignores both the default and the old state and builds a fresh state
 * from its own list state, current page and total pages, with isIdle false.
 */
package app.vitals2;

import app.mvi.Reducer;
import app.mvi.ViewState;
import app.util2.HashCombiner;
import com.lorvonex.core_mvi.presentation.view_state.PaginationViewState;
import com.lorvonex.se7etak.emr.vital.domain.model.Vital;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class VitalsUpdate implements Reducer<VitalsViewState> {
  public VitalsUpdate(DefaultConstructorMarker marker) {
  }

  public abstract VitalsViewState apply(VitalsViewState defaultState, VitalsViewState oldState);

  /** The view model's reducer call, on the vitals state. */
  @Override
  public ViewState reduce(ViewState defaultState, ViewState oldState) {
    // Both casts throw ClassCastException if a state of another type is passed.
    return apply((VitalsViewState) defaultState, (VitalsViewState) oldState);
  }

  public static final class GetVitalsList extends VitalsUpdate {
    public final PaginationViewState<Vital> viewState;
    public final int currentPage;
    public final int totalPages;

    @Override
    public VitalsViewState apply(VitalsViewState defaultState, VitalsViewState oldState) {
      Intrinsics.checkNotNullParameter(defaultState, "defaultState");
      Intrinsics.checkNotNullParameter(oldState, "oldState");
      PaginationViewState<Vital> vitalsListViewState = this.viewState;
      int totalPages = this.totalPages;
      int currentPage = this.currentPage;
      // isIdle is always false in the result, whatever the old state held.
      boolean isIdle = false;
      return new VitalsViewState(isIdle, currentPage, totalPages, vitalsListViewState);
    }

    /**
     * The arguments go into the new state unchanged; the list state is not checked for null here.
     */
    public GetVitalsList(PaginationViewState<Vital> viewState, int currentPage, int totalPages) {
      super((DefaultConstructorMarker)null);
      this.viewState = viewState;
      this.currentPage = currentPage;
      this.totalPages = totalPages;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof GetVitalsList)) {
        return false;
      } else {
        GetVitalsList that = (GetVitalsList)other;
        if (!Intrinsics.areEqual(this.viewState, that.viewState)) {
          return false;
        } else if (this.currentPage != that.currentPage) {
          return false;
        } else {
          return this.totalPages == that.totalPages;
        }
      }
    }

    public int hashCode() {
      // viewState is dereferenced, so it must be non-null for this update to be hashed.
      int result = this.viewState.hashCode() * 31;
      result = HashCombiner.combineHash(this.currentPage, result, 31);
      return Integer.hashCode(this.totalPages) + result;
    }

    public String toString() {
      StringBuilder builder = new StringBuilder("GetVitalsList(viewState=");
      builder.append(this.viewState).append(", currentPage=").append(this.currentPage).append(", totalPages=");
      return builder.append(this.totalPages).append(')').toString();
    }
  }
}
