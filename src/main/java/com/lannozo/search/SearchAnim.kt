/*
 * Names three animation modes: fade in, fade out, or none.
 */
package com.lannozo.search

enum class SearchAnim { FADE_IN, FADE_OUT, NO_ANIMATION }
