/*
 * One java.util.function.Function whose behaviour is picked by an integer kind and exposed as
 * shared constants for JSqlParser conversions. The conversions render ORDER BY elements and window
 * definitions as text, wrap a column name into index column parameters, and turn a null string
 * into an empty one.
 */
package app.sql;

import java.util.function.Function;

import net.sf.jsqlparser.expression.WindowDefinition;
import net.sf.jsqlparser.statement.create.table.Index;
import net.sf.jsqlparser.statement.select.OrderByElement;

public final class SqlFunction implements Function {
    public static final SqlFunction ORDER_BY_TO_STRING = new SqlFunction(0);
    public static final SqlFunction COLUMN_PARAMS = new SqlFunction(1);
    public static final SqlFunction NULL_TO_EMPTY = new SqlFunction(2);
    public static final SqlFunction WINDOW_TO_STRING = new SqlFunction(3);
    /**
     * Selects the branch in apply: 0 to 2 each have a case, and every other value, including 3,
     * falls to the window-definition branch.
     */
    public final int kind;

    public SqlFunction(int kind) { this.kind = kind; }

    @Override
    public Object apply(Object object) {
        // The input must have the type its kind expects, or the cast throws ClassCastException;
        // kind 0 and the default branch also throw NullPointerException on null.
        switch (kind) {
            case 0:
                return ((OrderByElement) object).toString();
            case 1:
                return new Index.ColumnParams((String) object);
            case 2:
                String s = (String) object;
                return s != null ? s : "";
            default:
                return ((WindowDefinition) object).toString();
        }
    }
}
