/*
 * Enumerates five search states: loading, error, done, idle and not found.
 */
package com.lannozo.search

enum class SearchStatus { LOADING, ERROR, DONE, IDLE, NOTFOUND }
