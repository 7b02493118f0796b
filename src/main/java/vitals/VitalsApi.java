package vitals;

import am.a_2;
import am.b_2;
import am.f_2;
import am.j_2;
import am.o_2;
import am.p_2;
import am.s_2;
import am.u_2;

import com.lorvonex.core.model.response.FlagResponse;
import com.lorvonex.core.network.model.response.BaseResponse;
import com.lorvonex.se7etak.emr.vital.domain.model.Vital;
import com.lorvonex.se7etak.emr.vital.domain.model.VitalsAnalysisResponse;
import com.lorvonex.se7etak.emr.vital.domain.model.VitalsAnalysisWithBloodPressureResponse;
import com.lorvonex.se7etak.emr.vital.domain.model.VitalsResponse;

import java.util.Map;

import wl.m_2;

/**
 * Vitals endpoints. Every call takes a header map first and a completion object last.
 */
public interface VitalsApi {
    
    @o_2("/api/vitals/")
    Object addVital(
        @j_2 Map<String, String> headers,
        @a_2 Vital vital,
        zj.a_2<m_2<BaseResponse<Vital>>> $completion
    );
    
    /**
     * The id is an int here but a String in flagVital, so callers convert differently for each.
     */
    @p_2("/api/vitals/{id}")
    Object updateVital(
        @j_2 Map<String, String> headers,
        @s_2("id") int vitalId,
        @a_2 Vital vital,
        zj.a_2<m_2<BaseResponse<Vital>>> $completion
    );

    @b_2("/api/vitals/{id}")
    Object flagVital(
        @j_2 Map<String, String> headers,
        @s_2("id") String vitalId,
        zj.a_2<m_2<BaseResponse<FlagResponse>>> $completion
    );

    /**
     * Query values come from the map, so an empty map sends the request with no filters.
     */
    @f_2("/api/vitals/GetPatientVitals")
    Object getPatientVitals(
            @j_2 Map<String, String> headers,
            @u_2 Map<String, Object>  params,
            zj.a_2<m_2<BaseResponse<VitalsResponse>>> $completion);
    /**
     * This is the same path as the next method. Only the declared response type differs, so the
     * caller picks which model to use.
     */
    @f_2("api/Vitals/analysis")
    Object getVitalsAnalysis(
            @j_2 Map<String, String> headers,
            @u_2 Map<String, Object>  params,
            zj.a_2<m_2<BaseResponse<VitalsAnalysisResponse>>> $completion);
    @f_2("api/Vitals/analysis")
    Object getVitalsAnalysisWithBloodPressure(
            @j_2 Map<String, String> headers,
            @u_2 Map<String, Object>  params,
            zj.a_2<m_2<BaseResponse<VitalsAnalysisWithBloodPressureResponse>>> $completion);
}
