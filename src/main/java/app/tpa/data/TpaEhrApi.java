package app.tpa.data;

import am.j_2;
import am.l_2;
import am.o_2;
import am.q_2;
import am.r_2;

import com.lorvonex.core.model.response.SuccessResponse;
import com.lorvonex.core.network.model.response.BaseResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import wl.m_2;

public interface TpaEhrApi {
   /**
    * One request carries the header map, the text fields, an attachment list and two further
    * single parts to this path.
    */
   @l_2
   @o_2("api/Ehr/AddTpaEhrRequest")
   Object addTpaEhrRequest(@j_2 Map<String, String> headers, @r_2 Map<String, RequestBody> fields, @q_2 List<MultipartBody.Part> attachments, @q_2 MultipartBody.Part firstPart, @q_2 MultipartBody.Part secondPart, zj.a_2<m_2<BaseResponse<SuccessResponse>>> continuation);
}
