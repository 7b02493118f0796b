package radiology.api;

import am.f_2;
import am.j_2;
import am.l_2;
import am.o_2;
import am.q_2;
import am.r_2;
import am.u_2;

import com.lorvonex.core.model.response.FlagResponse;
import com.lorvonex.core.network.model.response.BaseResponse;
import com.lorvonex.se7etak.prilania.domain.model.RadiologyCenterResponse;
import com.lorvonex.se7etak.prilania.domain.model.RadiologyTestRequestResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import wl.m_2;

/**
 * Every call takes a continuation as its last parameter and returns Object; the first map of each
 * call carries the same annotation.
 */
public interface RadiologyApi {

    @f_2("api/CenterTests/GetRadiologyCenters")
    Object getRadiologyCenters(@j_2 Map<String, String> map, @u_2 Map<String, Object> map2, zj.a_2<m_2<BaseResponse<RadiologyCenterResponse>>> continuation);

    @o_2("api/EhrTestRequests/AddRadiologyTestRequest")
    Object addRadiologyTestRequest(@j_2 Map<String, String> map, @am.a_2 Map<String, Object> map2, zj.a_2<m_2<BaseResponse<RadiologyTestRequestResponse>>> continuation);

    /**
     * Files go two ways: as named RequestBody entries in the files map, and as a list of okhttp3
     * MultipartBody.Part.
     */
    @o_2("api/EhrRequestFulfillments/UploadServicesPrescriptions")
    @l_2
     Object uploadServicesPrescriptions(@j_2 Map<String, String> map, @r_2 Map<String,RequestBody> files, @q_2 List<MultipartBody.Part> map2, zj.a_2<m_2<BaseResponse<FlagResponse>>> continuation);
}
