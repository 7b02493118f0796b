package app.network.api;

import am.f_2;
import am.j_2;
import am.p_2;

import com.lorvonex.core.network.model.response.BaseResponse;
import com.lorvonex.se7etak.emr.personalinfo.domain.model.PersonalInfoModel;

import java.util.Map;

import wl.m_2;

import zj.Continuation;

/**
 * Both calls take a Continuation and yield the same wrapped personal-info response. The update
 * also sends a second map.
 */
public interface PersonalInfoApi {
    @f_2("api/Patients/GetPersonalInfo")
    Object getPersonalInfo(@j_2 Map<String, String> map, Continuation<m_2<BaseResponse<PersonalInfoModel>>> continuation);

    @p_2("api/Patients/UpdatePersonalInfo")
    Object updatePersonalInfo(@j_2 Map<String, String> map, @am.a_2 Map<String, Object> map2, Continuation<m_2<BaseResponse<PersonalInfoModel>>> continuation);
}
