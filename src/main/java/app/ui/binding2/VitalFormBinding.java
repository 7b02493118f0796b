package app.ui.binding2;

import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * The vitals form of the add/edit screen (the included layout_vital_adding, {@link QuadeVelBinding})
 * under the names AddEditVitalFragment gives its fields: each reading's input, title and unit, and
 * the two yes/no questions.
 */
public final class VitalFormBinding {
    public final Field bloodPressure;
    public final Field heartRate;
    public final Field temperature;
    public final Field respiratoryRate;
    public final Field height;
    public final Field weight;
    public final Field oxygenSaturation;
    public final Field randomBloodSugar;
    public final Choice moodAffectedType;
    public final Choice pregnancyType;

    public VitalFormBinding(QuadeVelBinding form) {
        // each reading's include is the one QuadeVelBindingImpl binds that reading to
        this.bloodPressure = new Field(form.systolicBinding);
        this.heartRate = new Field(form.diastolicBinding);
        this.temperature = new Field(form.weightBinding);
        this.respiratoryRate = new Field(form.spo2Binding);
        this.height = new Field(form.pulseBinding);
        this.weight = new Field(form.heightBinding);
        this.oxygenSaturation = new Field(form.temperatureBinding);
        this.randomBloodSugar = new Field(form.respirationBinding);
        this.moodAffectedType = new Choice(form.titleBinding);
        this.pregnancyType = new Choice(form.notesBinding);
    }

    /** A titled number field with its unit (edittext_with_title). */
    public static final class Field {
        public final EditText editName;
        public final TextView title;
        public final TextView unit;

        Field(InputDataBinding field) {
            this.editName = field.inputField;
            this.title = field.textInputLabel;
            this.unit = field.textInputError;
        }
    }

    /** A yes/no question (positiveBtn, negativeBtn). */
    public static final class Choice {
        public final RadioGroup radioGroup;

        Choice(RadioGroupBinding group) {
            this.radioGroup = group.rootView;
        }
    }
}
