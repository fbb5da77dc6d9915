/*
 * Defines four request states: LOADING, ERROR, DONE and IDLE.
 */
package com.lannozo.repository

enum class ApiStatus { LOADING, ERROR, DONE, IDLE }
