package com.lannozo.ui.bottom_bar.jobs

/**
 * Same values as the Dr Tonic fragment constants, kept per file because they are private.
 */
private const val ANIMATION_DURATION = 250L
private const val THREE_SECONDS = 3000L
