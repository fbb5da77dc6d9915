/*
 * Fetches interest suggestions for a profession and specialty by blocking the calling thread on a
 * coroutine that calls the repository. It returns the repository's list, or an empty list if
 * anything fails. Failures are reported to NewRelicManager with a context string. The coroutine
 * exception handler reports uncaught coroutine exceptions, and the surrounding catch reports
 * exceptions thrown out of runBlocking.
 */
package com.lannozo.registration

import androidx.lifecycle.ViewModel
import com.lannozo.dtos.UserInterestDto
import com.lannozo.newRelic.NewRelicManager
import com.lannozo.repository.InterestSuggestionContract
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class RegistrationViewModel(
    private val intSuggestionRepository: InterestSuggestionContract
) : ViewModel() {

    private val LOG_TAG = "RegistrationViewModel"

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * The empty list set below is returned unchanged when an exception escapes, so callers get the
     * same result for a failure as for no suggestions.
     */
    fun getInterestsSuggestions(professionId: Int, specialtyId: Int): List<UserInterestDto> {
        var result: List<UserInterestDto> = listOf()
        try {
            // runBlocking keeps the calling thread blocked until the async call below has
            // finished.
            runBlocking(object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    NewRelicManager.trackAppScreenErrorCustomEvent(
                        "registration",
                        "registration",
                        exception.message,
                        "",
                        "Method(getInterestsSuggestions): Handled crash in coroutine"
                    )
                }}) {
                val deferred = async {
                    intSuggestionRepository.getInterestSuggestion(
                        professionId,
                        specialtyId
                    )
                }
                // await rethrows any exception from getInterestSuggestion, which leaves
                // runBlocking and is caught below.
                result = deferred.await()
            }
        } catch (e: Exception) {
            NewRelicManager.trackAppScreenErrorCustomEvent(
                "registration",
                "registration",
                e.message,
                "",
                "Method(getInterestsSuggestions): error in load interests suggestions data"
            )
        }
        return result
    }
}
