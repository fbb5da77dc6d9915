/*
 * Wraps a (Any?) -> Unit lambda as a LiveData Observer whose equality and hash follow the wrapped
 * function. Two wrappers around the same lambda therefore compare equal as observers.
 */
package com.lannozo.ui.bottom_bar.dr_tonic

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class DrTonicFragmentSamObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                this.getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int = function.hashCode()
}
