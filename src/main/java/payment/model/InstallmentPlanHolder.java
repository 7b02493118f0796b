/*
 * Gson-mapped pairing of an id with an InstallmentPlan from the SDK's model package, with a getter
 * and setter for each.
 */
package payment.model;

import com.zaltevex.fawrypay.models.InstallmentPlan;
import com.google.gson.annotations.SerializedName;

public final class InstallmentPlanHolder {

    /**
     * Boxed Integer, so it is null when the JSON lacks id.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("installmentPlan")
    private InstallmentPlan installmentPlan;

    public final Integer getId() {
        return this.id;
    }

    public final InstallmentPlan getInstallmentPlan() {
        return this.installmentPlan;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setInstallmentPlan(InstallmentPlan installmentPlan) {
        this.installmentPlan = installmentPlan;
    }
}
