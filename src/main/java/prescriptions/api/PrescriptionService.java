package prescriptions.api;

import am.f_2;
import am.j_2;
import am.o_2;
import am.p_2;
import am.s_2;
import am.u_2;

import com.lorvonex.core.network.model.response.BaseResponse;
import com.lorvonex.se7etak.emr.prescriptions.domain.model.BooleanResponse;
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PersonalPrescriptionDetails;
import com.lorvonex.se7etak.emr.prescriptions.domain.model.Prescription;
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionDetailsResponse;
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionFile;
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionPaginationResponse;

import java.util.Map;

import wl.m_2;

/**
 * Every method returns Object and takes the continuation last, the shape a Kotlin suspend function
 * has when seen from Java.
 */
public interface PrescriptionService {

    @f_2("api/Ehr/GetPatientEhrPrescriptions")
    Object getPrescriptions(@j_2 Map<String, String> map, @u_2 Map<String, Object> map2, zj.a_2<m_2<BaseResponse<PrescriptionPaginationResponse>>> continuation);

    @f_2("api/Ehr/GetPatientEhrPrescriptionFiles")
    Object getPrescriptionFiles(@j_2 Map<String, String> map, @u_2 Map<String, Object> map2, zj.a_2<m_2<BaseResponse<PrescriptionFile>>> continuation);

    @f_2("api/Ehr/GetPatientEhrPersonalPrescriptionDetails")
    Object getPersonalPrescriptionDetails(@j_2 Map<String, String> map, @u_2 Map<String, Object> map2, zj.a_2<m_2<BaseResponse<PersonalPrescriptionDetails>>> continuation);

    /**
     * Edit and add send their field map under a different annotation from the get calls. Add
     * returns the created Prescription, while edit and delete return only a BooleanResponse.
     */
    @p_2("api/Ehr/EditPersonalPrescription")
    Object editPersonalPrescription(@j_2 Map<String, String> map, @am.a_2 Map<String, Object> map2, zj.a_2<m_2<BaseResponse<BooleanResponse>>> continuation);

    /**
     * The name given for the id parameter must stay equal to the {id} placeholder in this path.
     */
    @am.b_2("api/Ehr/DeletePersonalPrescription/{id}")
    Object deletePersonalPrescription(@j_2 Map<String, String> map, @s_2("id") String id, zj.a_2<m_2<BaseResponse<BooleanResponse>>> continuation);

    @o_2("api/Ehr/AddPersonalPrescription")
    Object addPersonalPrescription(@j_2 Map<String, String> map, @am.a_2 Map<String, Object> map2, zj.a_2<m_2<BaseResponse<Prescription>>> continuation);

    @f_2("api/Ehr/GetPatientEhrPrescriptionDetails")
    Object getPrescriptionDetails(@j_2 Map<String, String> map, @u_2 Map<String, Object> map2, zj.a_2<m_2<BaseResponse<PrescriptionDetailsResponse>>> continuation);
}
