/*
 * Contract for the video-consult back end; each call returns an RxJava Single that emits exactly
 * one value or an error. Sessions are named by a String id in deleteSession and createAppointment.
 * createToken takes its own parameters object. Phone numbers travel as plain strings.
 */
package com.lannozo.telemedicine

import com.lannozo.dtos.TelemedActiveSessionDto
import com.lannozo.dtos.TelemedAppointmentDto
import com.lannozo.dtos.TelemedSessionDto
import com.lannozo.dtos.TelemedTokenDto
import com.lannozo.dtos.TelemedTokenParamsDto
import io.reactivex.Single

/**
 * The video consult calls: check a patient's phone, find, open and close a session room, send
 * the patient the appointment and get the call token.
 */
interface TelemedRepositoryInterface {
    fun checkPhoneNumber(phoneCode: String, phoneNumber: String): Single<Boolean>
    fun checkActiveSession(patientNumber: String): Single<TelemedActiveSessionDto>
    fun createSession(patientPhoneNumber: String, userId: String): Single<TelemedSessionDto>
    fun deleteSession(sessionId: String): Single<Boolean>
    fun createAppointment(sessionId: String, patientNumber: String, forwardSMS: Boolean): Single<TelemedAppointmentDto>
    fun createToken(tokenParams: TelemedTokenParamsDto): Single<TelemedTokenDto>
}
