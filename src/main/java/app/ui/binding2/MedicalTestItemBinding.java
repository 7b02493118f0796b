/*
 * Data binding for a list-item card that shows a PaymentMethodModel: the description rendered from
 * HTML in one text view and the title in another. dirtyFlags records pending changes. setItem and
 * invalidateAll mark them and request a rebind, and executeBindings consumes them later under the
 * same lock.
 */
package app.ui.binding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;

import app.payment.model.PaymentMethodModel;

public class MedicalTestItemBinding extends ItemDetailBinding {
    @Nullable
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags;

    static {
        // Maps three layout ids to slots 3, 4 and 5 of the six-slot array that mapBindings fills.
        // The constructor then casts each slot to the view type the superclass expects.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.linear_title_desc, 3);
        viewIndexMap.put(R.id.image_payment, 4);
        viewIndexMap.put(R.id.lin, 5);
    }

    public MedicalTestItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewIndexMap));
    }

    private MedicalTestItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[4], (LinearLayout) bindings[5], (ConstraintLayout) bindings[3], (MaterialCardView) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        // All bits are set first; invalidateAll then narrows them to 4, the full-rebind bit.
        this.dirtyFlags = -1;
        this.cardView.setTag(null);
        this.text.setTag(null);
        this.text2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a change marked during
            // binding schedules a new pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaymentMethodModel paymentMethodModel = this.item;
        CharSequence charSequence = null;
        // setItem sets bit 1 and invalidateAll sets bit 4, so masking with 5 rebinds on either.
        // For example, after setItem dirty is 1, and 1 & 5 = 1.
        long itemDirty = dirty & 5;
        int title = 0;
        String description = null;
        if (itemDirty != 0) {
            // With a null item, the title stays 0 and the description stays null.
            if (paymentMethodModel != null) {
                title = paymentMethodModel.title;
                description = paymentMethodModel.description;
            }
            charSequence = HtmlCompat.fromHtml(description, 0);
        }
        if (itemDirty != 0) {
            TextViewBindingAdapter.setText(this.text, charSequence);
            // setText with an int treats title as a string resource id.
            this.text2.setText(title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable PaymentMethodModel paymentMethodModel) {
        this.item = paymentMethodModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 3 is the item variable, matching notifyPropertyChanged(3). Id 2 is accepted and
        // ignored, and any other id returns false as not handled.
        if (3 == variableId) {
            setItem((PaymentMethodModel) variable);
        } else if (2 != variableId) {
            return false;
        } else {
            // The context variable is accepted but not used by this layout.
            Context context = (Context) variable;
        }
        return true;
    }
}
