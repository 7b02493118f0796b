package selection;

/**
 * Base of the items a selection sheet lists (countries, cities, areas, relations, branches ...):
 * an id, the text to show, and whether the user picked it.
 */
public abstract class SelectModel {
    public boolean isSelected;

    public abstract int getId();

    public String getName() {
        return null;
    }

    /**
     * The text shown for the item; items that only name themselves show their name.
     */
    public String getDisplayName() {
        return getName();
    }

    public String getDescription() {
        return null;
    }

    /**
     * The text the selection lists show as the item's title.
     */
    public String getTitle() {
        return getDisplayName();
    }

    public String getAddress() {
        return null;
    }
}
