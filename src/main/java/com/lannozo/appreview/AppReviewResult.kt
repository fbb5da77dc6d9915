/*
 * Mutable pair of a show flag, false by default, and a title text.
 */
package com.lannozo.appreview

data class AppReviewResult(var show: Boolean = false,
                           var title: String = "")
