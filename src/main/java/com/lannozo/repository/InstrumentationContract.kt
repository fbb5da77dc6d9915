package com.lannozo.repository

import com.lannozo.dtos.DeviceIpDto
import com.lannozo.dtos.InstrumentationDto
import io.reactivex.Single

interface InstrumentationContract {

    /**
     * Sends an instrumentation event
     * @param instrumentationDto the instrumentation info to send
     */
    fun sendInstrumentationEvent(instrumentationDto: InstrumentationDto): Single<Boolean>

    /**
     * Sends an instrumentation event
     * @param payload the instrumentation info to send
     */
    fun sendInstrumentationEvent(payload: Map<Any, Any>): Single<Boolean>

    /**
     * Suspends until the device IP is fetched.
     */
    suspend fun  getIp(): DeviceIpDto
    companion object{
        /**
         * Version of the logger API used when writing logs
         */
        const val LOGGER_VERSION = "5.0"
    }
}
