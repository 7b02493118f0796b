/*
 * Callback contract for reporting one chosen installment plan.
 */
package app.payment.ui;

import com.zaltevex.fawrypay.models.InstallmentPlan;

public interface InstallmentPlanSelectionListener {

    void onInstallmentPlanSelected(InstallmentPlan plan);
}
