/*
 * Orders ProgramModel items by program name, lowercased in the default locale so case does not
 * affect the order.
 */
package app.psp.errorhandlers;

import com.lorvonex.se7etak.psp.domain.model.ProgramModel;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

/**
 * A comparator to sort programs according to the program name
 **/
public final class ProgramNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        String aName = ((ProgramModel) a).name;
        if (aName != null) {
            Locale locale = Locale.getDefault();
            aName = aName.toLowerCase(locale);
        }

        String bName = ((ProgramModel) b).name;
        if (bName != null) {
            Locale locale = Locale.getDefault();
            bName = bName.toLowerCase(locale);
        }

        // Null names sort before any non-null name and two nulls compare equal; "Zeta" versus
        // "alpha" compares "zeta" with "alpha" and yields a positive value.
        return ComparisonsKt.compareValues(aName, bName);
    }
}
