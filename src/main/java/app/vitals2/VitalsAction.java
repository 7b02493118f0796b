/*
 * The actions the vitals screen can send as MVI Actions: loading a page of vitals with an optional
 * date range, deleting a vital by id, and adding, editing or deleting a local vital. Each case is
 * a final nested class with final fields and value-style equals, hashCode and toString, so two
 * actions built from the same data compare equal.
 */
package app.vitals2;

import app.mvi.Action;
import com.lorvonex.se7etak.emr.vital.domain.model.Vital;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class VitalsAction implements Action {
  /**
   * Each subclass calls this constructor, and the marker argument is ignored.
   */
  public VitalsAction(DefaultConstructorMarker marker) {
  }

  public VitalsAction() {
  }

  public static final class GetVitals extends VitalsAction {
    public final int pageNumber;
    public final String startDate;
    public final String endDate;

    public GetVitals(int pageNumber, String startDate, String endDate) {
      super((DefaultConstructorMarker)null);
      this.pageNumber = pageNumber;
      this.startDate = startDate;
      this.endDate = endDate;
    }

    /**
     * Only bit 1 of the mask is tested; when set, pageNumber becomes 0. Both dates are passed on
     * as null whatever values were given.
     */
    public GetVitals(int pageNumber, String startDate, String endDate, int mask) {
      this((mask & 1) != 0 ? 0 : pageNumber, null, null);
    }

    public GetVitals() {
      // Mask 7 includes bit 1, so this builds a request for page 0 with no date range.
      this(0, (String)null, (String)null, 7);
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof GetVitals)) {
        return false;
      } else {
        GetVitals that = (GetVitals)other;
        if (this.pageNumber != that.pageNumber) {
          return false;
        } else if (!Intrinsics.areEqual(this.startDate, that.startDate)) {
          return false;
        } else {
          return Intrinsics.areEqual(this.endDate, that.endDate);
        }
      }
    }

    public int hashCode() {
      int pageHash = Integer.hashCode(this.pageNumber);
      int startHash = this.startDate == null ? 0 : this.startDate.hashCode();
      int endHash = this.endDate != null ? this.endDate.hashCode() : 0;
      // Fields are combined in declaration order with multiplier 31; e.g. page 2 with both dates
      // null gives (2*31+0)*31+0 = 1922.
      return (pageHash * 31 + startHash) * 31 + endHash;
    }

    public String toString() {
      StringBuilder builder = new StringBuilder("GetVitals(pageNumber=");
      builder.append(this.pageNumber).append(", startDate=").append(this.startDate).append(", endData=");
      return builder.append(this.endDate).append(')').toString();
    }
  }

  public static final class DeleteVital extends VitalsAction {
    public final int id;

    public DeleteVital(int id) {
      super((DefaultConstructorMarker)null);
      this.id = id;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof DeleteVital)) {
        return false;
      } else {
        DeleteVital that = (DeleteVital)other;
        // Equality depends on the numeric id alone.
        return this.id == that.id;
      }
    }

    public int hashCode() {
      return Integer.hashCode(this.id);
    }

    public String toString() {
      StringBuilder builder = new StringBuilder("DeleteVital(id=");
      return builder.append(this.id).append(')').toString();
    }
  }

  public static final class EditLocalVital extends VitalsAction {
    public final Vital vital;

    public EditLocalVital(Vital vital) {
      super((DefaultConstructorMarker)null);
      this.vital = vital;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof EditLocalVital)) {
        return false;
      } else {
        EditLocalVital that = (EditLocalVital)other;
        return Intrinsics.areEqual(this.vital, that.vital);
      }
    }

    public int hashCode() {
      // vital.hashCode() is called directly, so vital must be non-null whenever this action is
      // hashed.
      return this.vital.hashCode();
    }

    public String toString() {
      StringBuilder builder = new StringBuilder("EditLocalVital(vital=");
      builder.append(this.vital).append(')');
      return builder.toString();
    }
  }

  public static final class AddLocalVital extends VitalsAction {
    public final Vital vital;

    public AddLocalVital(Vital vital) {
      super((DefaultConstructorMarker)null);
      this.vital = vital;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof AddLocalVital)) {
        return false;
      } else {
        AddLocalVital that = (AddLocalVital)other;
        return Intrinsics.areEqual(this.vital, that.vital);
      }
    }

    public int hashCode() {
      // As in EditLocalVital, vital must be non-null when this action is hashed.
      return this.vital.hashCode();
    }

    public String toString() {
      StringBuilder builder = new StringBuilder("AddLocalVital(vital=");
      builder.append(this.vital).append(')');
      return builder.toString();
    }
  }

  public static final class DeleteLocalVital extends VitalsAction {
    public final int id;

    public DeleteLocalVital(int id) {
      super((DefaultConstructorMarker)null);
      this.id = id;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof DeleteLocalVital)) {
        return false;
      } else {
        DeleteLocalVital that = (DeleteLocalVital)other;
        // Equality depends on the local id alone.
        return this.id == that.id;
      }
    }

    public int hashCode() {
      return Integer.hashCode(this.id);
    }

    public String toString() {
      StringBuilder builder = new StringBuilder("DeleteLocalVital(id=");
      return builder.append(this.id).append(')').toString();
    }
  }
}
