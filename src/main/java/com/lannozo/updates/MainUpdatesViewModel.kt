/*
 * Supplies the updates screen with the signed-in user's data, read from the local Realm store.
 * trackBrazeEvent loads the user on an io thread and logs an "Updates Opened" analytics event. Its
 * subscription is held in a shared disposable container that is cleared in onCleared, so a pending
 * read stops delivering once the view model is cleared. getProfessionId runs synchronously on the
 * caller's thread. If the local read throws, it blocks that thread while a user sync runs, and it
 * returns an empty string when both paths fail.
 */
package com.lannozo.updates

import android.content.Context

import androidx.lifecycle.ViewModel

import com.newrelic.agent.android.NewRelic
import com.lannozo.analytics.braze.BrazeEvent
import com.lannozo.database.repository.impl.UserRepository
import com.lannozo.main.TonicApplication
import com.lannozo.newRelic.NewRelicManager
import com.lannozo.profiles.TonicUserManager

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class MainUpdatesViewModel (private val context: Context , private var userRepository: UserRepository) : ViewModel() {
    private var compositeDisposable = CompositeDisposable()
    init {
        if (userRepository == null) {
            userRepository = UserRepository()
        }
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
    }
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
    fun trackBrazeEvent(){
        // Errors go to New Relic as a new Exception built only from the message, so the original
        // stack trace and type are dropped.
        compositeDisposable.add(Observable.fromCallable { userRepository.getOwnUser(TonicApplication.getRealm()) }
            .observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
            .subscribe(
                {response ->
                    BrazeEvent.addEvent(context,"Updates Opened", response)
                }
                ,{ throwable ->
                    val exception =  Exception(throwable.message)
                    val map = HashMap<String, Any>()
                    map["custom_action_name"] = "Error Get user details ViewModel"
                    NewRelic.recordHandledException(exception, map)
                })
        )
    }
    fun getProfessionId(): String{
        if (userRepository == null) {
            userRepository = UserRepository()
        }
        // This empty string is returned whenever neither the local read nor the sync produces an
        // id.
        var id=""
        try{
            // Any exception here, such as a missing user or profession, moves control to the sync
            // fallback.
            id = userRepository.getOwnUser(TonicApplication.getRealm()).profession.id.toString()

        }
        catch (e: Exception){
            NewRelicManager.trackAppScreenErrorCustomEvent("userdata", "Home", e.message,"","Method(getProfessionId): get user profession id to filter the updates content")
            // Fall back to syncing the user data when the local user can't be read
            try {
                // runBlocking holds the calling thread until the sync completes. A failure inside
                // async is rethrown by await and caught by the outer catch; it is not passed to
                // this handler.
                runBlocking(object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler { override fun handleException(context: CoroutineContext, exception: Throwable) {
                    NewRelicManager.trackAppScreenErrorCustomEvent("userdata", "Home", exception.message,"","Method(getProfessionId): Handled crash in coroutine") } }) {
                    val deferredUser =
                        async {
                            TonicUserManager.syncUserData()
                        }
                    val user = deferredUser.await()
                    // This is reached only after await returns, so it is skipped when the sync
                    // throws.
                    TonicUserManager.clearJob()
                    if(user!=null){
                        // If the synced user has no profession, the safe call yields null and id
                        // becomes the text "null", not an empty string.
                        id = user.profession?.id.toString()
                    }
                }
            } catch (exception: Exception){
                NewRelicManager.trackAppScreenErrorCustomEvent("userdata", "Home", exception.message,"","Method(getProfessionId): get user profession id await call")
            }
        }
        return id
    }
}
