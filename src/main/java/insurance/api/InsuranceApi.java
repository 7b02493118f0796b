package insurance.api;

import am.f_2;
import am.j_2;

import com.lorvonex.core.network.model.response.BaseResponse;
import com.lorvonex.se7etak.model.DigitalMedicalCardModel;
import com.lorvonex.se7etak.model.InsuranceDetailsModel;

import java.util.Map;

import wl.m_2;

import zj.a_2;

/**
 * Both calls take the same string map and differ only in path and response model. The second path
 * has a leading slash; the first does not.
 */
public interface InsuranceApi {
    @f_2("api/Insurance/GetMedicalCard")
    Object getMedicalCard(@j_2 Map<String, String> map, a_2<m_2<BaseResponse<DigitalMedicalCardModel>>> continuation);

    @f_2("/api/Tpa/GetInsuranceDetails")
    Object getInsuranceDetails(@j_2 Map<String, String> map, a_2<m_2<BaseResponse<InsuranceDetailsModel>>> continuation);
}
