package com.lannozo.telemedicine

/**
 * Lets a fragment consume a back press before the hosting activity pops it.
 */
interface IOnBackPressed {
    /**
     * @return boolean return true if the event was handled
     */
    fun onBackPressed(): Boolean
}
