/*
 * Checks that CheckRootMethods.isDeviceRooted() follows Build.TAGS. ShadowBuild sets the tags, and
 * a build tagged test-keys counts as rooted while a release-keys build does not.
 */
package com.lannozo.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class CheckRootMethodsTest {

    @Test
    fun testKeysBuildCountsAsRootedAndReleaseKeysDoesNot() {
        ShadowBuild.setTags("release-keys")
        assertFalse(CheckRootMethods.isDeviceRooted())
        ShadowBuild.setTags("dev-keys,test-keys")
        assertTrue(CheckRootMethods.isDeviceRooted())
    }
}
