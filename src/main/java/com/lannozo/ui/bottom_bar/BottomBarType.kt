/*
 * Lists the bottom bar item types that the item view model factory receives.
 */
package com.lannozo.ui.bottom_bar

enum class BottomBarType {
    DR_TONIC,
    JOBS
}
