/*
 * Fills eight TextViews from a QuadeVel: setQuadeVel stores the object and marks it dirty,
 * requestRebind schedules executeBindings, and executeBindings reads eight string fields and
 * writes each to its view. The dirtyFlags word is the state shared by the setter, invalidateAll,
 * hasPendingBindings and executeBindings, and each of them touches it inside synchronized(this).
 * The constructor maps 31 views once, clears tags on the bound ones and calls invalidateAll, so
 * the first pass writes every text even before a QuadeVel is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.emr.vital.presentation.quadevel.QuadeVel;
import com.google.android.material.card.MaterialCardView;

/**
 * Shows eight vital readings from a QuadeVel; each reading is written as it is when it equals
 * "-", otherwise in the unit form built in executeBindings.
 */
public class QuadeVelBindingImpl2 extends QuadeVelBinding2 {

    // Bit 0: quadeVel changed, bit 1: invalidateAll; higher bits pick each value's display form.
    public long dirtyFlags = -1L;

    /**
     * Each entry sends the view with that layout ID to the given slot of the array mapBindings
     * fills; only slots 9 to 30 appear here, while slot 0 is the card root cast in the
     * constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Built once when the class loads and shared by every instance; the slot numbers here must
        // match the indexes the private constructor reads.
        SparseIntArray sviewsWithIds = new SparseIntArray();
        sViewsWithIds = sviewsWithIds;
        sViewsWithIds.put(R.id.vital_details_tv, 9);
        sViewsWithIds.put(R.id.height_tv, 10);
        sViewsWithIds.put(R.id.line1, 11);
        sViewsWithIds.put(R.id.weight_tv, 12);
        sViewsWithIds.put(R.id.line2, 13);
        sViewsWithIds.put(R.id.temperature_tv, 14);
        sViewsWithIds.put(R.id.line3, 15);
        sViewsWithIds.put(R.id.heart_rate_tv, 16);
        sViewsWithIds.put(R.id.line4, 17);
        sViewsWithIds.put(R.id.blood_pressure_tv, 18);
        sViewsWithIds.put(R.id.line5, 19);
        sViewsWithIds.put(R.id.oxygen_saturation_tv, 20);
        sViewsWithIds.put(R.id.line6, 21);
        sViewsWithIds.put(R.id.respiratory_rate_tv, 22);
        sViewsWithIds.put(R.id.line7, 23);
        sViewsWithIds.put(R.id.random_blood_sugar_tv, 24);
        sViewsWithIds.put(R.id.line8, 25);
        sViewsWithIds.put(R.id.alcoholic_tv, 26);
        sViewsWithIds.put(R.id.alcoholic, 27);
        sViewsWithIds.put(R.id.line9, 28);
        sViewsWithIds.put(R.id.smoker_tv, 29);
        sViewsWithIds.put(R.id.smoker, 30);
    }

    public QuadeVelBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the size of the returned array and must exceed the highest slot used, 30.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }

    private QuadeVelBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each bindings[i] cast is passed in the order the superclass constructor declares its
        // view parameters, so renumbering a slot or reordering an argument hands the wrong view to
        // a field, or throws ClassCastException when the view's type differs.
        super(bindingComponent, root, 0
                , (TextView) bindings[27]
                , (TextView) bindings[26]
                , (TextView) bindings[5]
                , (TextView) bindings[18]
                , (TextView) bindings[4]
                , (TextView) bindings[16]
                , (TextView) bindings[1]
                , (TextView) bindings[10]
                , (View) bindings[11]
                , (View) bindings[13]
                , (View) bindings[15]
                , (View) bindings[17]
                , (View) bindings[19]
                , (View) bindings[21]
                , (View) bindings[23]
                , (View) bindings[25]
                , (View) bindings[28]
                , (TextView) bindings[6]
                , (TextView) bindings[20]
                , (TextView) bindings[8]
                , (TextView) bindings[24]
                , (TextView) bindings[7]
                , (TextView) bindings[22]
                , (TextView) bindings[30]
                , (TextView) bindings[29]
                , (TextView) bindings[3]
                , (TextView) bindings[14]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[12]
                );
        // Clears the tags on the card and the eight bound text views once mapping is done, before
        // setRootTag ties this binding to the root view.
        this.bloodPressure.setTag(null);
        this.heartRate.setTag(null);
        this.height.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.oxygenSaturation.setTag(null);
        this.randomBloodSugar.setTag(null);
        this.respiratoryRate.setTag(null);
        this.temperature.setTag(null);
        this.weight.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings write all eight texts even if setQuadeVel is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending bit 0 is dropped; nothing is lost because
                // bit 1 alone makes executeBindings reread every value of the current quadeVel.
                dirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several setter
        // and invalidate calls before the next pass share one pass.
        requestRebind();
    }

    /**
     * Reads under the same lock as executeBindings, so it sees either the flags from before a pass
     * clears them or the zero left after.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bit 0 from setQuadeVel, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ID 6 is the only variable this binding accepts; any other ID returns false, and a value
        // under 6 that is not a QuadeVel throws ClassCastException.
        if (6 == variableId) {
            // The cast runs before setQuadeVel, so a non-null object of another type throws
            // ClassCastException, while null is accepted and clears the current QuadeVel.
            setQuadeVel((QuadeVel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuadeVel(@Nullable QuadeVel QuadeVel) {
        // The field is written before bit 0 is set under the lock, so a pass that sees bit 0 also
        // reads this object; a null QuadeVel is accepted and leaves all eight values null in the
        // next pass.
        this.quadeVel = QuadeVel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same ID that setVariable accepts, so listeners registered for that property
        // hear about the new object.
        notifyPropertyChanged(6);
        // Bit 0 and a rebind are requested even when the same object is set again, so its current
        // field values are reread.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes made inside an already set QuadeVel show only
        // after setQuadeVel or invalidateAll is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setQuadeVel racing with
            // this pass sets bit 0 again and gets its own later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every local starts null or false, so when neither bit 0 nor bit 1 was set no unit text
        // is built, no setText runs and the views stay as they are.
        String quadeVelTemperature = null;
        String quadeVelRandomBloodSugar = null;
        String quadeVelHeight = null;
        String quadeVelHeartRate = null;
        String quadeVelOxygenSaturation = null;
        String quadeVelRespiratoryRate = null;
        String quadeVelBloodPressure = null;
        String quadeVelWeight = null;
        boolean quadeVelTemperatureNotHyphen = false;
        boolean quadeVelRandomBloodSugarNotHyphen = false;
        boolean quadeVelHeightNotHyphen = false;
        boolean quadeVelHeartRateNotHyphen = false;
        boolean quadeVelOxygenSaturationNotHyphen = false;
        boolean quadeVelRespiratoryRateNotHyphen = false;
        boolean quadeVelBloodPressureNotHyphen = false;
        boolean quadeVelWeightNotHyphen = false;
        String textViewKGKotlinJavaLangStringStrQuadeVelTemperature = null;
        String textViewPERCENTKotlinJavaLangStringStrQuadeVelOxygenSaturation = null;
        String textViewBPMKotlinJavaLangStringStrQuadeVelHeartRate = null;
        String textViewKGKotlinJavaLangStringStrQuadeVelWeightStringOne = null;
        String textViewRPMKotlinJavaLangStringStrQuadeVelRespiratoryRateStringOne = null;
        String textViewMMHGKotlinJavaLangStringStrQuadeVelBloodPressureStringOne = null;
        String textViewCMKotlinJavaLangStringStrQuadeVelHeight = null;
        String textViewMGDLKotlinJavaLangStringStrQuadeVelRandomBloodSugar = null;
        // Read once after the flags, so the whole pass uses one object even if setQuadeVel runs
        // meanwhile; a newer object is shown by the pass its own bit 0 triggers.
        QuadeVel quadeVel = this.quadeVel;

        // Bit 0 and bit 1 both lead to a full reread; there is no bit per field, so any change
        // rewrites all eight views.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null quadeVel all eight values stay null.
                if (quadeVel != null) {
                    // read quadeVel.temperature
                    quadeVelTemperature = quadeVel.temperature;
                    // read quadeVel.randomBloodSugar
                    quadeVelRandomBloodSugar = quadeVel.randomBloodSugar;
                    // read quadeVel.height
                    quadeVelHeight = quadeVel.height;
                    // read quadeVel.heartRate
                    quadeVelHeartRate = quadeVel.heartRate;
                    // read quadeVel.oxygenSaturation
                    quadeVelOxygenSaturation = quadeVel.oxygenSaturation;
                    // read quadeVel.respiratoryRate
                    quadeVelRespiratoryRate = quadeVel.respiratoryRate;
                    // read quadeVel.bloodPressure
                    quadeVelBloodPressure = quadeVel.bloodPressure;
                    // read quadeVel.weight
                    quadeVelWeight = quadeVel.weight;
                }

                // Only an exact "-" matches; null, "" or " -" count as not "-" and take the unit
                // branch. Example: a null quadeVel gives eight null values that all take the
                // unit branch.
                boolean quadeVelTemperatureEqualsHyphen = quadeVelTemperature != null ? quadeVelTemperature.equals("-") : false;
                boolean quadeVelRandomBloodSugarEqualsHyphen = quadeVelRandomBloodSugar != null ? quadeVelRandomBloodSugar.equals("-") : false;
                boolean quadeVelHeightEqualsHyphen = quadeVelHeight != null ? quadeVelHeight.equals("-") : false;
                boolean quadeVelHeartRateEqualsHyphen = quadeVelHeartRate != null ? quadeVelHeartRate.equals("-") : false;
                boolean quadeVelOxygenSaturationEqualsHyphen = quadeVelOxygenSaturation != null ? quadeVelOxygenSaturation.equals("-") : false;
                boolean quadeVelRespiratoryRateEqualsHyphen = quadeVelRespiratoryRate != null ? quadeVelRespiratoryRate.equals("-") : false;
                boolean quadeVelBloodPressureEqualsHyphen = quadeVelBloodPressure != null ? quadeVelBloodPressure.equals("-") : false;
                boolean quadeVelWeightEqualsHyphen = quadeVelWeight != null ? quadeVelWeight.equals("-") : false;
                quadeVelTemperatureNotHyphen = !quadeVelTemperatureEqualsHyphen;
                quadeVelRandomBloodSugarNotHyphen = !quadeVelRandomBloodSugarEqualsHyphen;
                quadeVelHeightNotHyphen = !quadeVelHeightEqualsHyphen;
                quadeVelHeartRateNotHyphen = !quadeVelHeartRateEqualsHyphen;
                quadeVelOxygenSaturationNotHyphen = !quadeVelOxygenSaturationEqualsHyphen;
                quadeVelRespiratoryRateNotHyphen = !quadeVelRespiratoryRateEqualsHyphen;
                quadeVelBloodPressureNotHyphen = !quadeVelBloodPressureEqualsHyphen;
                quadeVelWeightNotHyphen = !quadeVelWeightEqualsHyphen;
            // Each value's form is recorded on the local copy only, as a pair of bits: the higher
            // one is set when unit text is needed, the lower one when the value is an exact "-".
            // For example temperature uses 0x20000 and 0x10000, height 0x8 and 0x4.
            if((dirtyFlags & 0x3L) != 0) {
                if (quadeVelTemperatureNotHyphen) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if (quadeVelRandomBloodSugarNotHyphen) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if (quadeVelHeightNotHyphen) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if (quadeVelHeartRateNotHyphen) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if (quadeVelOxygenSaturationNotHyphen) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if (quadeVelRespiratoryRateNotHyphen) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if (quadeVelBloodPressureNotHyphen) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if (quadeVelWeightNotHyphen) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // values other than "-" get a space and their unit appended
            if ((dirtyFlags & 0x20000L) != 0) {
                    // Example: a temperature of "37.5" sets 0x20000 and becomes "37.5 " followed
                    // by R.string.temperature_unit as resolved by the view's resources, so the
                    // unit follows that view's locale; a null value becomes "null " plus the unit.
                    textViewKGKotlinJavaLangStringStrQuadeVelTemperature = new StringBuilder(quadeVelTemperature + " ").append(this.temperature.getResources().getString(R.string.temperature_unit)).toString();
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                    textViewPERCENTKotlinJavaLangStringStrQuadeVelOxygenSaturation = new StringBuilder(quadeVelOxygenSaturation + " ").append(this.oxygenSaturation.getResources().getString(R.string.oxygen_unit)).toString();
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                    textViewBPMKotlinJavaLangStringStrQuadeVelHeartRate = new StringBuilder(quadeVelHeartRate + " ").append(this.heartRate.getResources().getString(R.string.heart_rate_unit)).toString();
            }
            if ((dirtyFlags & 0x80L) != 0) {
                    // Weight takes its unit from R.string.kg, and height below from R.string.cm,
                    // while the other six use a resource ending in _unit.
                    textViewKGKotlinJavaLangStringStrQuadeVelWeightStringOne = new StringBuilder(quadeVelWeight + " ").append(this.weight.getResources().getString(R.string.kg)).toString();
            }
            if ((dirtyFlags & 0x800L) != 0) {
                    textViewRPMKotlinJavaLangStringStrQuadeVelRespiratoryRateStringOne = new StringBuilder(quadeVelRespiratoryRate + " ").append(this.respiratoryRate.getResources().getString(R.string.raspiratory_rate_unit)).toString();
            }
            if ((dirtyFlags & 0x200L) != 0) {
                    textViewMMHGKotlinJavaLangStringStrQuadeVelBloodPressureStringOne = new StringBuilder(quadeVelBloodPressure + " ").append(this.bloodPressure.getResources().getString(R.string.blood_pressure_unit)).toString();
            }
            if ((dirtyFlags & 0x8L) != 0) {
                    textViewCMKotlinJavaLangStringStrQuadeVelHeight = new StringBuilder(quadeVelHeight + " ").append(this.height.getResources().getString(R.string.cm)).toString();
            }
            if ((dirtyFlags & 0x20L) != 0) {
                    textViewMGDLKotlinJavaLangStringStrQuadeVelRandomBloodSugar = new StringBuilder(quadeVelRandomBloodSugar + " ").append(this.randomBloodSugar.getResources().getString(R.string.blood_sugar_unit)).toString();
            }
        // a "-" is shown as it is, without a unit
        if ((dirtyFlags & 0x3L) != 0) {
            // Each view gets either its unit text, built above only when its higher bit was set,
            // or the raw value; both choices follow the same NotHyphen flag, so unit text is never
            // null when chosen. Example: a bloodPressure of "-" sets 0x100, skips the builder and
            // shows "-".
            TextViewBindingAdapter.setText(this.bloodPressure, quadeVelBloodPressureNotHyphen ? textViewMMHGKotlinJavaLangStringStrQuadeVelBloodPressureStringOne : quadeVelBloodPressure);
            TextViewBindingAdapter.setText(this.heartRate, quadeVelHeartRateNotHyphen ? textViewBPMKotlinJavaLangStringStrQuadeVelHeartRate : quadeVelHeartRate);
            TextViewBindingAdapter.setText(this.height, quadeVelHeightNotHyphen ? textViewCMKotlinJavaLangStringStrQuadeVelHeight : quadeVelHeight);
            TextViewBindingAdapter.setText(this.oxygenSaturation, quadeVelOxygenSaturationNotHyphen ? textViewPERCENTKotlinJavaLangStringStrQuadeVelOxygenSaturation : quadeVelOxygenSaturation);
            TextViewBindingAdapter.setText(this.randomBloodSugar, quadeVelRandomBloodSugarNotHyphen ? textViewMGDLKotlinJavaLangStringStrQuadeVelRandomBloodSugar : quadeVelRandomBloodSugar);
            TextViewBindingAdapter.setText(this.respiratoryRate, quadeVelRespiratoryRateNotHyphen ? textViewRPMKotlinJavaLangStringStrQuadeVelRespiratoryRateStringOne : quadeVelRespiratoryRate);
            TextViewBindingAdapter.setText(this.temperature, quadeVelTemperatureNotHyphen ? textViewKGKotlinJavaLangStringStrQuadeVelTemperature : quadeVelTemperature);
            TextViewBindingAdapter.setText(this.weight, quadeVelWeightNotHyphen ? textViewKGKotlinJavaLangStringStrQuadeVelWeightStringOne : quadeVelWeight);
        }
    }
}
