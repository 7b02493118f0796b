/*
 * Connects a QuadeVel to eight included input bindings in both directions. Setting a QuadeVel or
 * invalidating marks bits in vitalsFlags and schedules a rebind; executeBindings then takes those
 * bits, pushes the strings into the includes, registers the write-back listeners on a full rebind,
 * and runs each include's own pending work. Edits flow back through the inverse listeners into
 * whatever QuadeVel is current at that moment. Each include is paired with one QuadeVel field, and
 * the pairing is the same in both directions. The monitor on this object is held only around reads
 * and writes of vitalsFlags.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.emr.vital.presentation.quadevel.QuadeVel;
import com.google.android.material.card.MaterialCardView;

/**
 * Data binding for the vital details card. It copies the eight string fields of a QuadeVel
 * into eight included input layouts and writes user edits back through inverse listeners. Pending
 * work is tracked in vitalsFlags, which only executeBindings clears.
 */
public class QuadeVelBindingImpl extends QuadeVelBinding {

    /**
     * Describes the includes for mapBindings: the view in binding slot 1 holds eight
     * edittext_with_title includes, which land in slots 4 to 11 of a 15-slot array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static  {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1,
                new String[] {"edittext_with_title", "edittext_with_title", "edittext_with_title", "edittext_with_title",
                        "edittext_with_title", "edittext_with_title", "edittext_with_title", "edittext_with_title"},
                new int[] {4, 5, 6, 7, 8, 9, 10, 11},
                new int[] {R.layout.edittext_with_title, R.layout.edittext_with_title, R.layout.edittext_with_title, R.layout.edittext_with_title,
                        R.layout.edittext_with_title, R.layout.edittext_with_title, R.layout.edittext_with_title, R.layout.edittext_with_title});
        // Views with ids but no expressions get fixed slots: 2 and 3 the two tab groups, 12 for
        // v1, 13 and 14 the two text views; slots 0 and 1 are the card and the ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smoker_tabs, 2);
        sViewsWithIds.put(R.id.alcohol_tabs, 3);
        sViewsWithIds.put(R.id.v1, 12);
        sViewsWithIds.put(R.id.smoker_tv, 13);
        sViewsWithIds.put(R.id.alcohol_tv, 14);
    }

    /**
     * Each holds the listener last registered on its include and is passed as the old listener to
     * setBindingInverseListener on the next full rebind; null until the first pass with 0x200.
     */
    public  InverseBindingListener titleListener;
    public  InverseBindingListener valueListener;
    public  InverseBindingListener unitListener;
    public  InverseBindingListener noteListener;
    public  InverseBindingListener dateListener;
    public  InverseBindingListener timeListener;
    public  InverseBindingListener rateListener;
    public  InverseBindingListener nameListener;

    // Dirty bits: 0x1..0x80 the included inputs, 0x100 the vital details, 0x200 a full rebind.
    public long vitalsFlags = -1;

    /**
     * mapBindings walks root once and fills a 15-entry array, indexed as sIncludes and
     * sViewsWithIds lay out, which the private constructor unpacks.
     */
    public QuadeVelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Field initializers, including vitalsFlags = -1 and the eight change listeners, run after the
     * super call and before this body, so invalidateAll at the end finds them set and replaces -1
     * with 0x200.
     */
    private QuadeVelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed local fields, matching cases 0 to 7 in onFieldChange. The
        // two tab groups are wrapped only when present, so a layout without them yields null
        // there.
        super(bindingComponent, root, 8
                , bindings[3] != null ? RadioGroupBinding.bind((View) bindings[3]) : null
                , (TextView) bindings[14]
                , (InputDataBinding) bindings[4]
                , (InputDataBinding) bindings[5]
                , (InputDataBinding) bindings[8]
                , (InputDataBinding) bindings[10]
                , (InputDataBinding) bindings[11]
                , (InputDataBinding) bindings[7]
                , bindings[2] != null ? RadioGroupBinding.bind((View) bindings[2]) : null
                , (TextView) bindings[13]
                , (InputDataBinding) bindings[6]
                , (View) bindings[12]
                , (InputDataBinding) bindings[9]
        );
        // Each include is registered as contained in this binding, so rebind requests it makes are
        // routed through this one.
        setContainedBinding(this.systolicBinding);
        setContainedBinding(this.diastolicBinding);
        setContainedBinding(this.pulseBinding);
        // mapBindings has already read the tags the layout uses to locate views, so they are
        // cleared here.
        MaterialCardView mboundView0 = (MaterialCardView) bindings[0];
        mboundView0.setTag(null);
        ConstraintLayout mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);;
        setContainedBinding(this.temperatureBinding);
        setContainedBinding(this.respirationBinding);
        setContainedBinding(this.spo2Binding);
        setContainedBinding(this.weightBinding);
        setContainedBinding(this.heightBinding);
        // Tags the root with this binding so it can be found from the view later.
        setRootTag(root);
        // Schedules the first pass as a full rebind, which fills the inputs and registers the
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock; the includes are then asked one by one outside it,
        // and any single pending include makes the answer true.
        synchronized (this) {
            if (vitalsFlags != 0) {
                return true;
            }
        }
        if (systolicBinding.hasPendingBindings()) {
            return true;
        }
        if (diastolicBinding.hasPendingBindings()) {
            return true;
        }
        if (weightBinding.hasPendingBindings()) {
            return true;
        }
        if (spo2Binding.hasPendingBindings()) {
            return true;
        }
        if (pulseBinding.hasPendingBindings()) {
            return true;
        }
        if (heightBinding.hasPendingBindings()) {
            return true;
        }
        if (temperatureBinding.hasPendingBindings()) {
            return true;
        }
        if (respirationBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x200 alone already triggers the copy of every field and the
            // listener registration, so other bits need not survive.
            vitalsFlags = 0x200L;
        }
        // Each include is invalidated too, and requestRebind schedules one pass that runs their
        // work through executeBindingsOn.
        systolicBinding.invalidateAll();
        diastolicBinding.invalidateAll();
        weightBinding.invalidateAll();
        spo2Binding.invalidateAll();
        pulseBinding.invalidateAll();
        heightBinding.invalidateAll();
        temperatureBinding.invalidateAll();
        respirationBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner to each include lets their own observers follow the same lifecycle; a
        // null owner is passed on as well.
        super.setLifecycleOwner(lifecycleOwner);
        systolicBinding.setLifecycleOwner(lifecycleOwner);
        diastolicBinding.setLifecycleOwner(lifecycleOwner);
        weightBinding.setLifecycleOwner(lifecycleOwner);
        spo2Binding.setLifecycleOwner(lifecycleOwner);
        pulseBinding.setLifecycleOwner(lifecycleOwner);
        heightBinding.setLifecycleOwner(lifecycleOwner);
        temperatureBinding.setLifecycleOwner(lifecycleOwner);
        respirationBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the id setQuadeVel also notifies with; any other id returns false to say it was not
        // handled. A value under id 6 that is not a QuadeVel fails the cast.
        if (6 == variableId) {
            setQuadeVel((QuadeVel) variable);
            return true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuadeVel(@Nullable QuadeVel quadeVel) {
        // The object is stored before the flag is set, so a pass that sees 0x100 under the lock
        // also sees the new value. null is accepted and clears the inputs on the next pass.
        // Example: with flags at 0 this leaves 0x100, so executeBindings copies the fields but
        // skips listener registration, which needs 0x200.
        this.quadeVel = quadeVel;
        synchronized(this) {
            vitalsFlags |= 0x100L;
        }
        // Observers of property 6 are told first; super.requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Runs when the user edits an include and copies its input into a QuadeVel field. With no
     * QuadeVel set, the edit is dropped. No dirty bit is set here, so the write itself
     * triggers no rebind. 4 is the property id this listener is created with.
     */
    public ViewDataBinding.PropertyChangedInverseListener titleChangeListener = new ViewDataBinding.PropertyChangedInverseListener(4) {
        @Override
        public void onChange() {
            String value = systolicBinding.input;
            QuadeVel details = quadeVel;

            boolean quadeVelNotNull = (details) != null;
            if (quadeVelNotNull) {
                details.bloodPressure = value;
            }
        }
    };
    /**
     * Same write-back as titleChangeListener, from diastolicBinding into heartRate; the six
     * listeners below follow it for the remaining includes and their paired fields.
     */
    public ViewDataBinding.PropertyChangedInverseListener valueChangeListener = new ViewDataBinding.PropertyChangedInverseListener(4) {
        @Override
        public void onChange() {
            String value = diastolicBinding.input;
            QuadeVel details = quadeVel;

            boolean quadeVelNotNull = (details) != null;
            if (quadeVelNotNull) {
                details.heartRate = value;
            }
        }
    };
    public ViewDataBinding.PropertyChangedInverseListener unitChangeListener = new ViewDataBinding.PropertyChangedInverseListener(4) {
        @Override
        public void onChange() {
            String value = pulseBinding.input;
            QuadeVel details = quadeVel;

            boolean quadeVelNotNull = (details) != null;
            if (quadeVelNotNull) {
                details.height = value;
            }
        }
    };
    public ViewDataBinding.PropertyChangedInverseListener noteChangeListener = new ViewDataBinding.PropertyChangedInverseListener(4) {
        @Override
        public void onChange() {
            String value = temperatureBinding.input;
            QuadeVel details = quadeVel;

            boolean quadeVelNotNull = (details) != null;
            if (quadeVelNotNull) {
                details.oxygenSaturation = value;
            }
        }
    };
    public ViewDataBinding.PropertyChangedInverseListener dateChangeListener = new ViewDataBinding.PropertyChangedInverseListener(4) {
        @Override
        public void onChange() {
            String value = respirationBinding.input;
            QuadeVel details = quadeVel;

            boolean quadeVelNotNull = (details) != null;
            if (quadeVelNotNull) {
                details.randomBloodSugar = value;
            }
        }
    };
    public ViewDataBinding.PropertyChangedInverseListener timeChangeListener = new ViewDataBinding.PropertyChangedInverseListener(4) {
        @Override
        public void onChange() {
            String value = spo2Binding.input;
            QuadeVel details = quadeVel;

            boolean quadeVelNotNull = (details) != null;
            if (quadeVelNotNull) {
                details.respiratoryRate = value;
            }
        }
    };
    public ViewDataBinding.PropertyChangedInverseListener rateChangeListener = new ViewDataBinding.PropertyChangedInverseListener(4) {
        @Override
        public void onChange() {
            String value = weightBinding.input;
            QuadeVel details = quadeVel;

            boolean quadeVelNotNull = (details) != null;
            if (quadeVelNotNull) {
                details.temperature = value;
            }
        }
    };
    public ViewDataBinding.PropertyChangedInverseListener nameChangeListener = new ViewDataBinding.PropertyChangedInverseListener(4) {
        @Override
        public void onChange() {
            String value = heightBinding.input;
            QuadeVel details = quadeVel;

            boolean quadeVelNotNull = (details) != null;
            if (quadeVelNotNull) {
                details.weight = value;
            }
        }
    };
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 7 each set bit 1 << id, from 0x1 for systolicBinding to 0x80 for
        // respirationBinding. Only fieldId 0, a change to the whole include, is counted; any other
        // fieldId returns false and marks nothing. Example: id 3 with fieldId 0 sets 0x8.
        switch (localFieldId) {
            case 0 :
                // The cast only checks the type, and an object of another type throws; the local
                // shadows the field of the same name within the case.
                InputDataBinding systolicBinding = (InputDataBinding) object;
                {
                    if (fieldId == 0) {
                        synchronized(this) {
                            vitalsFlags |= 0x1L;
                        }
                        return true;
                    }
                }
                return false;
            case 1 :
                InputDataBinding diastolicBinding = (InputDataBinding) object;
                {
                    if (fieldId == 0) {
                        synchronized(this) {
                            vitalsFlags |= 0x2L;
                        }
                        return true;
                    }
                }
                return false;
            case 2 :
                InputDataBinding weightBinding = (InputDataBinding) object;
                {
                    if (fieldId == 0) {
                        synchronized(this) {
                            vitalsFlags |= 0x4L;
                        }
                        return true;
                    }
                }
                return false;
            case 3 :
                InputDataBinding spo2Binding = (InputDataBinding) object;
                {
                    if (fieldId == 0) {
                        synchronized(this) {
                            vitalsFlags |= 0x8L;
                        }
                        return true;
                    }
                }
                return false;
            case 4 :
                InputDataBinding pulseBinding = (InputDataBinding) object;
                {
                    if (fieldId == 0) {
                        synchronized(this) {
                            vitalsFlags |= 0x10L;
                        }
                        return true;
                    }
                }
                return false;
            case 5 :
                InputDataBinding heightBinding = (InputDataBinding) object;
                {
                    if (fieldId == 0) {
                        synchronized(this) {
                            vitalsFlags |= 0x20L;
                        }
                        return true;
                    }
                }
                return false;
            case 6 :
                InputDataBinding temperatureBinding = (InputDataBinding) object;
                {
                    if (fieldId == 0) {
                        synchronized(this) {
                            vitalsFlags |= 0x40L;
                        }
                        return true;
                    }
                }
                return false;
            case 7 :
                InputDataBinding respirationBinding = (InputDataBinding) object;
                {
                    if (fieldId == 0) {
                        synchronized(this) {
                            vitalsFlags |= 0x80L;
                        }
                        return true;
                    }
                }
                return false;
        }
        // Ids outside 0 to 7 are not tracked here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are taken and reset in one locked step, so bits set while this pass runs are kept
        // for the next one. Bits 0x1 to 0x80 are cleared with the rest; the steps below branch
        // only on 0x100 and 0x200.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = vitalsFlags;
            vitalsFlags = 0;
        }
        java.lang.String heartRate = null;;
        java.lang.String oxygenSaturation = null;;
        java.lang.String temperature = null;;
        java.lang.String respiratoryRate = null;;
        java.lang.String bloodPressure = null;;
        java.lang.String randomBloodSugar = null;;
        java.lang.String height = null;;
        java.lang.String weight = null;;
        // The field is read once into a local, so a concurrent setQuadeVel cannot change the
        // object partway through the copy.
        QuadeVel quadeVel = this.quadeVel;

        // 0x300 covers a new QuadeVel (0x100) or a full rebind (0x200). When quadeVel is
        // null, every local stays null and the inputs below are cleared.
        if ((dirtyFlags & 0x300L) != 0) {
            if (quadeVel != null) {
                heartRate = quadeVel.heartRate;
                oxygenSaturation = quadeVel.oxygenSaturation;
                temperature = quadeVel.temperature;
                respiratoryRate = quadeVel.respiratoryRate;
                bloodPressure = quadeVel.bloodPressure;
                randomBloodSugar = quadeVel.randomBloodSugar;
                height = quadeVel.height;
                weight = quadeVel.weight;
            }
        }
        // Uses the same mask as the read, so a pass with only include bits leaves the inputs as
        // they are.
        if ((dirtyFlags & 0x300L) != 0) {
            this.systolicBinding.setInput(bloodPressure);
            this.diastolicBinding.setInput(heartRate);
            this.pulseBinding.setInput(height);
            this.temperatureBinding.setInput(oxygenSaturation);
            this.respirationBinding.setInput(randomBloodSugar);
            this.spo2Binding.setInput(respiratoryRate);
            this.weightBinding.setInput(temperature);
            this.heightBinding.setInput(weight);
        }
        // Listeners are registered only on a full rebind. They read this.quadeVel when an edit
        // happens, so a new QuadeVel needs no re-registration.
        if ((dirtyFlags & 0x200L) != 0) {
            // setBindingInverseListener takes the old and the new listener: on the first full
            // rebind the old ones are null, and later they are the same objects as the new ones.
            setBindingInverseListener(this.systolicBinding, this.titleListener, titleChangeListener);
            setBindingInverseListener(this.diastolicBinding, this.valueListener, valueChangeListener);
            setBindingInverseListener(this.pulseBinding, this.unitListener, unitChangeListener);
            setBindingInverseListener(this.temperatureBinding, this.noteListener, noteChangeListener);
            setBindingInverseListener(this.respirationBinding, this.dateListener, dateChangeListener);
            setBindingInverseListener(this.spo2Binding, this.timeListener, timeChangeListener);
            setBindingInverseListener(this.weightBinding, this.rateListener, rateChangeListener);
            setBindingInverseListener(this.heightBinding, this.nameListener, nameChangeListener);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Stored only after registration, because these fields serve as the old listener on
            // the next full rebind.
            this.titleListener = titleChangeListener;
            this.valueListener = valueChangeListener;
            this.unitListener = unitChangeListener;
            this.noteListener = noteChangeListener;
            this.dateListener = dateChangeListener;
            this.timeListener = timeChangeListener;
            this.rateListener = rateChangeListener;
            this.nameListener = nameChangeListener;
        }
        // Runs each include's pending work after its input was set, so new values reach its views
        // in this same pass; this step runs on every pass, whatever the flags.
        executeBindingsOn(this.systolicBinding);
        executeBindingsOn(this.diastolicBinding);
        executeBindingsOn(this.weightBinding);
        executeBindingsOn(this.spo2Binding);
        executeBindingsOn(this.pulseBinding);
        executeBindingsOn(this.heightBinding);
        executeBindingsOn(this.temperatureBinding);
        executeBindingsOn(this.respirationBinding);
    }
    
}
