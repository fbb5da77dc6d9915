// Stand-in for the Sendbird Chat SDK (com.sendbird.android.internal.constant): a collection's inner states.
package com.sendbird.android.internal.constant

internal enum class InternalCollectionLifecycle { CREATED, INITIALIZE_STARTED, INITIALIZED_CACHE, INITIALIZED, DISPOSED }
