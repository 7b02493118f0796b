/*
 * Two shared java.util.function.Function instances told apart by kind. tableToString maps a
 * JSqlParser Table to its toString text. mergeInsertCheck maps a MergeOperation to Boolean true
 * only when it is a MergeInsert. Every kind other than 0 takes the MergeOperation branch.
 */
package statements;

import java.util.function.Function;

import net.sf.jsqlparser.statement.merge.MergeOperation;

import net.sf.jsqlparser.schema.Table;
import net.sf.jsqlparser.statement.merge.MergeInsert;

public final class StatementFunction implements Function {
    public static final StatementFunction tableToString = new StatementFunction(0);
    public static final StatementFunction mergeInsertCheck = new StatementFunction(1);

    public StatementFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Table table = (Table) obj;
                return table.toString();
            default:
                MergeOperation item = (MergeOperation) obj;
                return Boolean.valueOf(item instanceof MergeInsert);
        }
    }

    public final int kind;
}
