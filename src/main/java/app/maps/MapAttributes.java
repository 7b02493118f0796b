/*
 * Holds one shared array of 26 integer IDs in ascending order. final fixes only the reference, so
 * any caller can still change the elements.
 */
package app.maps;

public final class MapAttributes {

    public static final int[] attributeIds = new int[]{
            2130968634,
            2130968658,
            2130968723,
            2130968724,
            2130968725,
            2130968726,
            2130968727,
            2130968728,
            2130968729,
            2130969182,
            2130969183,
            2130969184,
            2130969185,
            2130969282,
            2130969303,
            2130969304,
            2130969817,
            2130969818,
            2130969819,
            2130969820,
            2130969821,
            2130969822,
            2130969823,
            2130969824,
            2130969831,
            2130969863
    };

}
