/*
 * Runs one signed request against a collector: it emits Loading, builds a body for service
 * "MA911A" from the session id and the given email, signs it with a hash that includes the session
 * key, calls getOneFillerResponse, then emits Success with the reply.
 */
package com.jalnotec.core.data.repositories

import com.jalnotec.VexkApplication
import com.jalnotec.arch.data.remote.makeRequestBody
import com.jalnotec.core.data.network.utils.DataState
import com.jalnotec.core.domain.model.user.UserFillerModelResponse
import com.jalnotec.services.ipDefaultSession
import com.jalnotec.utils.ConverterM

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteAccountFlowBlock(
  private val userEmail: String,
  private val repository: UserRepository
) {
  suspend fun invoke(collector: FlowCollector<DataState<UserFillerModelResponse>>) {
    // Loading is emitted before any work, so collectors see it even when the request later throws.
    collector.emit(DataState.Loading)
    val requestBody = makeRequestBody(
      userId = VexkApplication.userId,
      serviceId = "MA911A",
      localLanguageCode = VexkApplication.localLocale(),
      requestData = listOf(
        ipDefaultSession(VexkApplication.sessionId, userEmail)
      )
    )
    // The hash is SHA-256 over the body's JSON with the session key appended. The same requestBody
    // is sent with it, so the body must not change after this point.
    val hash = ConverterM.encryptToSha256(requestBody.toJson() + VexkApplication.getSessionKey(false))
    val response = repository.apiService.getOneFillerResponse(
      requestBody = requestBody,
      hash = hash,
      sesId = VexkApplication.sessionId
    )
    // Nothing here catches exceptions, so a failed call ends with Loading as this method's last
    // emission and the exception passes to the caller.
    collector.emit(DataState.Success(response))
  }
}
