/*
 * Values passed to initialize's callback; MIGRATING may come before either final state.
 */
package com.lannozo.messaging.model

enum class MessagingInitState {
    SUCCEED,
    FAILED,
    MIGRATING
}
