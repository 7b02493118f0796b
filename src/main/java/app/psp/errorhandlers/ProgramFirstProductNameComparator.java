/*
 * Orders ProgramModel items by the lowercased name of each program's first product, using the
 * default locale; programs with no name to compare sort first.
 */
package app.psp.errorhandlers;

import com.lorvonex.se7etak.psp.domain.model.ProductModel;
import com.lorvonex.se7etak.psp.domain.model.ProgramModel;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

/**
 * A comparator to sort programs according to the first product name
 **/
public final class ProgramFirstProductNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        String aName = null;
        String bName = null;
        // A non-null products list must hold at least one element, since get(0) throws
        // IndexOutOfBoundsException on an empty list.
        List<ProductModel> aProducts = ((ProgramModel) a).products;
        if (aProducts != null) {
            ProductModel aFirstProduct = aProducts.get(0);
            if (aFirstProduct != null) {
                aName = aFirstProduct.name;
            }

            if (aName != null) {
                Locale locale = Locale.getDefault();
                aName = aName.toLowerCase(locale);
            }
        }

        List<ProductModel> bProducts = ((ProgramModel) b).products;
        if (bProducts != null) {
            ProductModel bFirstProduct = bProducts.get(0);
            if (bFirstProduct != null) {
                bName = bFirstProduct.name;
            }

            if (bName != null) {
                Locale locale = Locale.getDefault();
                bName = bName.toLowerCase(locale);
            }
        }

        // compareValues puts null before any string, treats two nulls as equal and otherwise uses
        // String.compareTo; first products "Banana" and "apple" compare "banana" with "apple",
        // giving a positive value, so the second program sorts first.
        return ComparisonsKt.compareValues(aName, bName);
    }
}
