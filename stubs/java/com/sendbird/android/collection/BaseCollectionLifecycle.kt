// Stand-in for the Sendbird Chat SDK (com.sendbird.android.collection).
package com.sendbird.android.collection

enum class BaseCollectionLifecycle { CREATED, INITIALIZED, DISPOSED }
