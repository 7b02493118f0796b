package vitals2;



import com.lorvonex.se7etak.emr.vital.domain.model.VitalAnalysisModel;
import com.lorvonex.se7etak.emr.vital.domain.model.VitalAnalysisWithBloodPressureModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LocalVitalsModel {
    public List<VitalAnalysisWithBloodPressureModel> bloodPressure = null;
    public List<VitalAnalysisModel> heartRate = null;
    public List<VitalAnalysisModel> oxygenSaturation = null;
    public List<VitalAnalysisModel> randomBloodSugar = null;
    public List<VitalAnalysisModel> respiratoryRate = null;
    public List<VitalAnalysisModel> temperature = null;

    /**
     * Mask 63 has all six bits set, but the seven-argument constructor ignores it, so every list
     * stays null.
     */
    public LocalVitalsModel() {
        this(null, null, null, null, null, null, 63);
    }

    /**
     * Lists appear in the same order as hashCode and equals use, not the field declaration order.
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

    /**
     * Same six lists, in the same order as equals compares them; keep the two in step. A null list
     * adds 0, and each running total is multiplied by 31 before the next list. If only temperature
     * is set, with hash h, the result is h * 31^5 = h * 28629151, wrapping on int overflow. If
     * only randomBloodSugar is set, the result is just its hash. All null gives 0.
     */
    public final int hashCode() {
        List<VitalAnalysisModel> list = this.temperature;
        int lastHash = 0;
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        List<VitalAnalysisModel> list2 = this.heartRate;
        int hashCode2 = (hashCode + (list2 == null ? 0 : list2.hashCode())) * 31;
        List<VitalAnalysisWithBloodPressureModel> list3 = this.bloodPressure;
        int hashCode3 = (hashCode2 + (list3 == null ? 0 : list3.hashCode())) * 31;
        List<VitalAnalysisModel> list4 = this.oxygenSaturation;
        int hashCode4 = (hashCode3 + (list4 == null ? 0 : list4.hashCode())) * 31;
        List<VitalAnalysisModel> list5 = this.respiratoryRate;
        int hashCode5 = (hashCode4 + (list5 == null ? 0 : list5.hashCode())) * 31;
        List<VitalAnalysisModel> list6 = this.randomBloodSugar;
        if (list6 != null) {
            lastHash = list6.hashCode();
        }
        return hashCode5 + lastHash;
    }

    /**
     * Field order matches hashCode. Any list added to the class must be added to toString,
     * hashCode and equals together.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalVitalsModel)) {
            return false;
        }
        LocalVitalsModel localVitalsModel = (LocalVitalsModel) obj;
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
    public LocalVitalsModel(List list, List list2, List list3, List list4, List list5, List list6, int mask) {
        this.temperature = list;
        this.heartRate = list2;
        this.bloodPressure = list3;
        this.oxygenSaturation = list4;
        this.respiratoryRate = list5;
        this.randomBloodSugar = list6;
    }
}
