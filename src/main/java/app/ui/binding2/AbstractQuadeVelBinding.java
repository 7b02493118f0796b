/*
 * Declares the data-binding base for a layout with an included top app bar, a title, a value text
 * and a nested QuadeVelBinding2 block, all tied to one bindable QuadeVel. Subclasses supply
 * setQuadeVel, and getQuadeVel reads the stored field back. The static inflate builds a
 * PrescriptionSummaryBinding from the fragment_vital_details layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.include.TopAppBarBinding;

import com.lorvonex.se7etak.emr.vital.presentation.quadevel.QuadeVel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractQuadeVelBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;
    @NonNull
    public final TopAppBarBinding includedBinding;
    @NonNull
    public final MaterialTextView titleView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final QuadeVelBinding2 prescriptionsBlock;
    /**
     * Set through setQuadeVel, not directly, so the subclass can schedule a rebind.
     */
    @Bindable
    public QuadeVel mQuadeVel;

    /**
     * cardSection receives the QuadeVelBinding2 argument, not the MaterialCardView one.
     */
    public AbstractQuadeVelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView labelView,
                                       MaterialTextView titleView, TextView valueView,
                                       TopAppBarBinding includedBinding,
                                       MaterialCardView cardSection,
                                       QuadeVelBinding2 cardSectionLayoutData) {
        // Hands the component, root and local field count to ViewDataBinding. Of the view
        // arguments, only titleView, valueView, includedBinding and cardSectionLayoutData are kept
        // in fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.valueView = valueView;
        this.includedBinding = includedBinding;
        this.prescriptionsBlock = cardSectionLayoutData;
    }

    public abstract void setQuadeVel(@Nullable QuadeVel quadeVel);

    @Nullable
    public QuadeVel getQuadeVel() {
        return mQuadeVel;
    }

    @NonNull
    public static AbstractQuadeVelBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the caller must attach the
        // returned root itself. The binding component passed on is null.
        return new PrescriptionSummaryBinding(null, inflater.inflate(com.lorvonex.se7etak.R.layout.fragment_vital_details, null, false));
    }

}
