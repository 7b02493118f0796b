/*
 * State model for a program list, with Idle, Failed and Loaded as its subclasses. Each is a holder
 * whose fields are final and set once in its constructor.
 */
package app.programs.state;

import com.lorvonex.se7etak.psp.domain.model.ProgramModel;
import com.lorvonex.se7etak.psp.domain.util.UserType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class ProgramListState {

    public ProgramListState() {
    }

    public static final class Idle extends ProgramListState {
        /**
         * Shared instance for the idle state, since Idle carries no data.
         */
        public static final Idle INSTANCE = new Idle();

        public Idle() {
        }
    }

    public static final class Failed extends ProgramListState {
        /**
         * Stored as given, without a null check.
         */
        public final String message;

        public Failed(String message) {
            this.message = message;
        }
    }

    public static final class Loaded extends ProgramListState {
        /**
         * The tab that was selected when this state was built, and the only field checked for
         * null.
         */
        public final UserType tab;
        public final List<ProgramModel> programs;
        public final List<ProgramModel> filteredPrograms;
        public final List<ProgramModel> archivedPrograms;
        public final boolean hasMore;

        public Loaded(
                UserType selectedTab,
                List<ProgramModel> programs,
                List<ProgramModel> filteredPrograms,
                List<ProgramModel> archivedPrograms,
                boolean hasMore
        ) {
            // Only selectedTab is null-checked. The three lists and hasMore are stored as
            // given, and the lists are held by reference, not copied.
            Intrinsics.checkNotNullParameter(selectedTab, "selectedTab");
            tab = selectedTab;
            this.programs = programs;
            this.filteredPrograms = filteredPrograms;
            this.archivedPrograms = archivedPrograms;
            this.hasMore = hasMore;
        }
    }
}
