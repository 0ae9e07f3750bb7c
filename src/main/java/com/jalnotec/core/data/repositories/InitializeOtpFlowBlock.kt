/*
 * Sends one signed request for service "MA102B" and reports its progress on the collector: Loading
 * first, then Success with the getOneFillerResponse reply. The request data is a four-value entry
 * holding the session id, the literal "22", and the two constructor strings.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import com.jalnotec.services.ipFourParameter
import com.jalnotec.utils.ConverterM

import kotlinx.coroutines.flow.FlowCollector

internal class InitializeOtpFlowBlock(
  private val emailVerfyNo: String,
  private val otpVerfyNo: String,
  private val repository: UserRepository
) {
  suspend fun invoke(collector: FlowCollector<DataState<UserFillerModelResponse>>) {
    // Because Loading is emitted first, collectors get it even if building, hashing or the call
    // throws.
    collector.emit(DataState.Loading)
    val requestBody = makeRequestBody(
      userId = VexkApplication.userId,
      serviceId = "MA102B",
      localLanguageCode = VexkApplication.localLocale(),
      requestData = listOf(
        ipFourParameter(
          VexkApplication.sessionId,
          "22",
          emailVerfyNo,
          otpVerfyNo
        )
      )
    )
    // The signature is SHA-256 of the body JSON followed by the session key. It must be computed
    // from the exact body sent below.
    val hash = ConverterM.encryptToSha256(requestBody.toJson() + VexkApplication.getSessionKey(false))
    val response = repository.apiService.getOneFillerResponse(
      requestBody = requestBody,
      hash = hash,
      sesId = VexkApplication.sessionId
    )
    // No exception is caught here. A failed call skips this Success, and the Throwable goes to the
    // caller.
    collector.emit(DataState.Success(response))
  }
}
