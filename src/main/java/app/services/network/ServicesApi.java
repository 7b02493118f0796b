package app.services.network;

import am.f_2;
import am.j_2;
import am.t_2;

import com.lorvonex.core.network.model.response.BaseResponse;
import com.lorvonex.se7etak.service_lca.domain.model.ServicesResponse;

import java.util.Map;

import wl.m_2;

import zj.a_2;

public interface ServicesApi {
    /**
     * Returns Object because the result comes back through the trailing continuation parameter,
     * not the return value.
     */
    @f_2("/api/Services/GetAllServicesByPatientType")
    Object fetchServicesByPatientType(@j_2 Map<String, String> map, @t_2("pageTypeId") int pageTypeId, a_2<m_2<BaseResponse<ServicesResponse>>> continuation);
}
