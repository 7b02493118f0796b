/*
 * Immutable state of the vitals screen: an idle flag, the current and total page counts, and the
 * pagination state of the vitals list. Besides the plain constructor, a mask constructor lets
 * chosen fields fall back to defaults. The no-argument constructor uses mask 15 to build the
 * initial state. equals compares all four fields, and toString labels the list field
 * getVitalsListViewState.
 */
package app.vitals2;

import app.mvi.ViewState;
import app.util2.HashCombiner;
import com.lorvonex.core_mvi.presentation.view_state.PaginationViewState;
import com.lorvonex.se7etak.emr.vital.domain.model.Vital;
import kotlin.jvm.internal.Intrinsics;

public final class VitalsViewState implements ViewState {
  public final boolean isIdle;
  public final int currentPage;
  public final int totalPages;
  public final PaginationViewState<Vital> vitalsListState;

  public VitalsViewState(boolean isIdle, int currentPage, int totalPages, PaginationViewState<Vital> vitalsListState) {
    this.isIdle = isIdle;
    this.currentPage = currentPage;
    this.totalPages = totalPages;
    this.vitalsListState = vitalsListState;
  }

  // Unset bits of the mask take the passed values, set bits take the defaults
  public VitalsViewState(boolean isIdle, int currentPage, int totalPages, PaginationViewState vitalsListState, int mask) {
    // The defaults are: isIdle true for bit 1, currentPage 1 for bit 2, totalPages 1 for bit 4 and
    // a new PaginationViewState for bit 8.
    int pages = 1;
    if ((mask & 4) == 0) {
      pages = totalPages;
    }

    PaginationViewState<Vital> listState;
    // When bit 8 is clear, the passed vitalsListState is used and the check below requires
    // it to be non-null.
    if ((mask & 8) != 0) {
      listState = new PaginationViewState<>(true, false, null, false, false, false, null, false, false, false, false, false);
    } else {
      listState = vitalsListState;
    }

    Intrinsics.checkNotNullParameter(listState, "getVitalsListViewState");
    int page = (mask & 2) != 0 ? 1 : currentPage;
    this.isIdle = (mask & 1) != 0 ? true : isIdle;
    this.currentPage = page;
    this.totalPages = pages;
    this.vitalsListState = listState;
  }

  public VitalsViewState() {
    // Mask 15 sets all four bits, so the initial state is idle, on page 1 of 1, with a new list
    // state; the false, 0, 0 and null passed here are all ignored.
    this(false, 0, 0, (PaginationViewState)null, 15);
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof VitalsViewState)) {
      return false;
    } else {
      VitalsViewState that = (VitalsViewState)other;
      if (this.isIdle != that.isIdle) {
        return false;
      } else if (this.currentPage != that.currentPage) {
        return false;
      } else if (this.totalPages != that.totalPages) {
        return false;
      } else {
        return Intrinsics.areEqual(this.vitalsListState, that.vitalsListState);
      }
    }
  }

  public int hashCode() {
    int idle = this.isIdle ? 1 : 0;
    // A true flag starts the hash at 31 and a false one at 0, before the page counts are folded in
    // through HashCombiner.
    int result = (idle != 0 ? 1 : idle) * 31;
    result = HashCombiner.combineHash(this.currentPage, result, 31);
    result = HashCombiner.combineHash(this.totalPages, result, 31);
    // vitalsListState is dereferenced here. The mask constructor checks it for null, but the plain
    // constructor does not, so a state built there with a null list cannot be hashed.
    return this.vitalsListState.hashCode() + result;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder("VitalsViewState(isIdle=");
    builder.append(this.isIdle).append(", currentPage=").append(this.currentPage).append(", totalPages=");
    builder.append(this.totalPages).append(", getVitalsListViewState=").append(this.vitalsListState).append(')');
    return builder.toString();
  }
}
