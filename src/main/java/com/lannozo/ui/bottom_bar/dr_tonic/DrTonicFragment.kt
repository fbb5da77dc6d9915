package com.lannozo.ui.bottom_bar.dr_tonic

private const val ANIMATION_DURATION = 250L
private const val CAMERA_PERMISSION_REQUEST_CODE = 1002
/**
 * Request codes 1001 and 1002 must stay distinct so results and permission replies can be told
 * apart.
 */
private const val REQUEST_SELECT_FILE = 1001
private const val THREE_SECONDS = 3000L
