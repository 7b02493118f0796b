package app.insurance;

import am.f_2;
import am.j_2;
import am.u_2;

import com.lorvonex.core.network.model.response.BaseResponse;
import com.lorvonex.se7etak.model.DigitalMedicalCardModel;
import com.lorvonex.se7etak.model.ProviderDetailsModel;

import java.util.Map;

import wl.m_2;

/**
 * Both calls send the caller's header map as given; the provider details call also takes a
 * free-form parameter map.
 */
public interface MedicalCardApi {
    @f_2("api/Insurance/GetMedicalCard")
    Object getMedicalCard(@j_2 Map<String, String> headers, zj.a_2<m_2<BaseResponse<DigitalMedicalCardModel>>> continuation);

    @f_2("/api/TorvaDexBranches/GetNetworkProviderDetails")
    Object getNetworkProviderDetails(@j_2 Map<String, String> headers, @u_2 Map<String, Object> params, zj.a_2<m_2<BaseResponse<ProviderDetailsModel>>> continuation);
}
