/*
 * Translates the internal collection lifecycle into the public BaseCollectionLifecycle that
 * callers see.
 */
package com.sendbird.android.internal.constant

import com.sendbird.android.collection.BaseCollectionLifecycle

internal fun InternalCollectionLifecycle.toBaseCollectionLifecycle(): BaseCollectionLifecycle {
    return when (this) {
        // A collection that is still starting or has only loaded its cache reports CREATED. Only a
        // fully initialized one reports INITIALIZED.
        InternalCollectionLifecycle.CREATED, InternalCollectionLifecycle.INITIALIZE_STARTED, InternalCollectionLifecycle.INITIALIZED_CACHE -> {
            BaseCollectionLifecycle.CREATED
        }
        InternalCollectionLifecycle.INITIALIZED -> {
            BaseCollectionLifecycle.INITIALIZED
        }
        InternalCollectionLifecycle.DISPOSED -> {
            BaseCollectionLifecycle.DISPOSED
        }
    }
}
