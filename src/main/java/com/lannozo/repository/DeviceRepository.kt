/*
 * Exposes TonicApplication's device IP address through a companion function, so no instance is
 * needed.
 */
package com.lannozo.repository

import com.lannozo.main.TonicApplication

class DeviceRepository {

    companion object{
        fun getIp():String{
            return TonicApplication.getIpAddress()
        }
    }
}
