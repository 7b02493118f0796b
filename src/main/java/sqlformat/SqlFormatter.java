/*
 * A Function that turns jsqlparser objects into text, with the instance's mode choosing the shape.
 * Mode 0 gives an index column's name followed by its params joined by single spaces. Every other
 * mode returns Table.toString.
 */
package sqlformat;

import java.util.Iterator;
import java.util.function.Function;

import net.sf.jsqlparser.schema.Table;
import net.sf.jsqlparser.statement.create.table.Index;

public final class SqlFormatter implements Function {

	public static final SqlFormatter columnFormatter = new SqlFormatter(0);
	public static final SqlFormatter tableFormatter = new SqlFormatter(1);


	@Override
	public Object apply(Object item) {

		switch( mode ) {
			case 0: {
				Index.ColumnParams param = (Index.ColumnParams) item;
				String columnName = param.columnName;
				Iterable<String> params = param.params;

				// Null params yield just the name, as in "id". Params ["ASC"] yield "id ASC". An
				// empty list still adds the separating space, which gives "id ".
				String suffix = "";
				if (params != null) {
					StringBuilder builder = new StringBuilder();
					Iterator<String> iterator = params.iterator();
					if (iterator.hasNext()) {
						String value;
						for(;;) {
							 value = iterator.next();
							builder.append(value);
							if (!iterator.hasNext()) break;
							builder.append(" ");
						}
					}

					suffix = " " + builder.toString();
				}

				return columnName + suffix;
			}
			default: {
				Table table = (Table) item;
				return table.toString();
			}
		}

	}

	public final int mode;

	public SqlFormatter(int mode) {
		this.mode = mode;
	}

}
