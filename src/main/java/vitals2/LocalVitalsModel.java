/*
 * Value holder for six optional vital-sign lists, with equals, hashCode and toString each covering
 * all six. The lists are stored as given, and any of them may be null; the no-argument constructor
 * leaves every one null.
 */
package vitals2;



import com.lorvonex.se7etak.emr.vital.domain.model.VitalAnalysisModel;
import com.lorvonex.se7etak.emr.vital.domain.model.VitalAnalysisWithBloodPressureModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LocalVitalsModel {
    /**
     * Public and mutable; changing a list after the model is used as a hash key changes its
     * hashCode.
     */
    public List<VitalAnalysisWithBloodPressureModel> bloodPressure = null;
    public List<VitalAnalysisModel> heartRate = null;
    public List<VitalAnalysisModel> oxygenSaturation = null;
    public List<VitalAnalysisModel> randomBloodSugar = null;
    public List<VitalAnalysisModel> respiratoryRate = null;
    public List<VitalAnalysisModel> temperature = null;

    public LocalVitalsModel() {
        // 63 has the six low bits set, one for each list argument, and every argument is null, so
        // this yields an all-null model.
        this(null, null, null, null, null, null, 63);
    }

    /**
     * The output follows constructor order, not field declaration order, and an unset list prints
     * as null.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("LocalVitalsModel(temperature=");
        builder.append(this.temperature);
        builder.append(", heartRate=");
        builder.append(this.heartRate);
        builder.append(", bloodPressure=");
        builder.append(this.bloodPressure);
        builder.append(", oxygenSaturation=");
        builder.append(this.oxygenSaturation);
        builder.append(", respiratoryRate=");
        builder.append(this.respiratoryRate);
        builder.append(", randomBloodSugar=");
        return builder.append(this.randomBloodSugar).append(')').toString();
    }

    public final int hashCode() {
        List<VitalAnalysisModel> temperature = this.temperature;
        int lastHash = 0;
        // Each list's hash is added and the sum multiplied by 31 before the next, so temperature
        // ends up weighted by 31^5 and randomBloodSugar by 1; null counts as 0, and int overflow
        // wraps. With all lists null the result is 0; with only randomBloodSugar set it is that
        // list's hash.
        int hashCode = (temperature == null ? 0 : temperature.hashCode()) * 31;
        List<VitalAnalysisModel> heartRate = this.heartRate;
        int hashCode2 = (hashCode + (heartRate == null ? 0 : heartRate.hashCode())) * 31;
        List<VitalAnalysisWithBloodPressureModel> bloodPressure = this.bloodPressure;
        int hashCode3 = (hashCode2 + (bloodPressure == null ? 0 : bloodPressure.hashCode())) * 31;
        List<VitalAnalysisModel> oxygenSaturation = this.oxygenSaturation;
        int hashCode4 = (hashCode3 + (oxygenSaturation == null ? 0 : oxygenSaturation.hashCode())) * 31;
        List<VitalAnalysisModel> respiratoryRate = this.respiratoryRate;
        int hashCode5 = (hashCode4 + (respiratoryRate == null ? 0 : respiratoryRate.hashCode())) * 31;
        List<VitalAnalysisModel> randomBloodSugar = this.randomBloodSugar;
        if (randomBloodSugar != null) {
            lastHash = randomBloodSugar.hashCode();
        }
        return hashCode5 + lastHash;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalVitalsModel)) {
            return false;
        }
        LocalVitalsModel localVitalsModel = (LocalVitalsModel) obj;
        // Fields are compared in the same order hashCode uses; areEqual treats two nulls as equal
        // and otherwise uses List.equals, which compares element by element in order, so equal
        // models hash alike.
        if (!Intrinsics.areEqual(this.temperature, localVitalsModel.temperature)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.heartRate, localVitalsModel.heartRate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bloodPressure, localVitalsModel.bloodPressure)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oxygenSaturation, localVitalsModel.oxygenSaturation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.respiratoryRate, localVitalsModel.respiratoryRate)) {
            return false;
        }
        return Intrinsics.areEqual(this.randomBloodSugar, localVitalsModel.randomBloodSugar);
    }

    // The arguments are stored in toString order; the mask is not used, as every default is null.
    public LocalVitalsModel(List temperature, List heartRate, List bloodPressure, List oxygenSaturation, List respiratoryRate, List randomBloodSugar, int mask) {
        this.temperature = temperature;
        this.heartRate = heartRate;
        this.bloodPressure = bloodPressure;
        this.oxygenSaturation = oxygenSaturation;
        this.respiratoryRate = respiratoryRate;
        this.randomBloodSugar = randomBloodSugar;
    }
}
