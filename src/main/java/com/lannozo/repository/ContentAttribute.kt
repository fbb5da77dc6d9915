/*
 * Holds the shared string key "native_loaders".
 */
package com.lannozo.repository

object ContentAttribute {
    const val NATIVE_LOADERS = "native_loaders"
}
