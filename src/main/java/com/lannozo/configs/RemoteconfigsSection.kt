/*
 * Holds one flag telling whether a config section is disabled.
 */
package com.lannozo.configs

data class RemoteconfigsSection (
    val disabled: Boolean
)
