// Stand-in for the New Relic Android agent (com.newrelic.agent.android.NewRelic), which is not
// served. Nothing is sent anywhere: events, handled exceptions and the user id are kept in memory.
package com.newrelic.agent.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NewRelic {

    /** One recorded item: a custom event (type + attributes) or a handled exception. */
    public static final class Record {
        public final String eventType;
        public final Map<String, Object> attributes;
        public final Exception exception;

        Record(String eventType, Map<String, ?> attributes, Exception exception) {
            this.eventType = eventType;
            this.attributes = attributes == null ? new HashMap<>() : new HashMap<>(attributes);
            this.exception = exception;
        }
    }

    private static final List<Record> RECORDS = Collections.synchronizedList(new ArrayList<>());
    private static volatile boolean started;
    private static volatile String userId;

    private final String applicationToken;

    private NewRelic(String applicationToken) {
        this.applicationToken = applicationToken;
    }

    public static NewRelic withApplicationToken(String applicationToken) {
        return new NewRelic(applicationToken);
    }

    /**
     * Only sets the started flag here, with no agent or data upload as in New Relic; a null token
     * or context leaves it unstarted.
     */
    public void start(Context context) {
        started = applicationToken != null && context != null;
    }

    public static boolean isStarted() {
        return started;
    }

    public static boolean setUserId(String id) {
        userId = id;
        return true;
    }

    public static String getUserId() {
        return userId;
    }

    public static boolean recordCustomEvent(String eventType, Map<String, Object> attributes) {
        if (!started || eventType == null) {
            return false;
        }
        RECORDS.add(new Record(eventType, attributes, null));
        return true;
    }

    public static boolean recordHandledException(Exception exception) {
        return recordHandledException(exception, null);
    }

    public static boolean recordHandledException(Exception exception, Map<String, ?> attributes) {
        if (exception == null) {
            return false;
        }
        RECORDS.add(new Record("MobileHandledException", attributes, exception));
        return true;
    }

    /** The records kept so far, oldest first (a copy). */
    public static List<Record> getRecords() {
        synchronized (RECORDS) {
            return new ArrayList<>(RECORDS);
        }
    }
}
