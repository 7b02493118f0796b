package call

import app.result.Resource
import com.lorvonex.core.StartCallResponse
import com.lorvonex.core.network.model.response.ErrorResponse
import com.lorvonex.se7etak.call.repo.CallRepo
import errors.ApiError

/** Starts the video call of an appointment ("appointmentId"); a refusal comes back as an ErrorResult. */
class StartCallUseCase(private val callRepo: CallRepo) {
    suspend operator fun invoke(params: HashMap<String, Int>): Resource<StartCallResponse?> = try {
        Resource.SuccessResult(callRepo.startCall(params).data)
    } catch (e: ErrorResponse) {
        Resource.ErrorResult(if (e.code == 401) ApiError.Unauthorized else ApiError.Error(e.message, e.code))
    } catch (e: java.io.IOException) {
        Resource.ErrorResult(ApiError.Error(e.message))
    }
}
