/*
 * Immutable pair of boolean flags, isDeleted and shouldNavigateUp, fixed at construction and
 * compared by value in equals and hashCode.
 */
package app.state;

public final class DeleteWithCondition {
    public final boolean isDeleted;
    public final boolean shouldNavigateUp;

    /**
     * The no-argument form leaves both flags false.
     */
    public DeleteWithCondition() {
        this.isDeleted=false;
        this.shouldNavigateUp=false;

    }

    public DeleteWithCondition(boolean isDeleted, boolean shouldNavigateUp) {
        this.isDeleted = isDeleted;
        this.shouldNavigateUp = shouldNavigateUp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeleteWithCondition)) {
            return false;
        }
        DeleteWithCondition other = (DeleteWithCondition) o;
        if (isDeleted != other.isDeleted) {
            return false;
        }
        return shouldNavigateUp == other.shouldNavigateUp;
    }

    @Override
    public int hashCode() {
        // Each flag maps to 0 or 1, so the four combinations hash to 0, 1, 31 and 32; for example,
        // isDeleted true and shouldNavigateUp false gives 1 * 31 + 0 = 31.
        return (isDeleted ? 1 : 0) * 31 + (shouldNavigateUp ? 1 : 0);
    }

    @Override
    public String toString() {
        return "DeleteWithCondition(isDeleted=" + isDeleted + ", shouldNavigateUp=" + shouldNavigateUp + ')';
    }

}
