// Stand-in for OpenTok (com.opentok.android.Stream): a published stream, equal by id.
package com.opentok.android;

import java.util.UUID;

public class Stream {
    /**
     * A random UUID here; OpenTok assigns stream ids server-side.
     */
    private final String streamId = UUID.randomUUID().toString();
    final Session session;

    Stream(Session session) {
        this.session = session;
    }

    public String getStreamId() {
        return streamId;
    }

    public Session getSession() {
        return session;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Stream && ((Stream) other).streamId.equals(streamId);
    }

    @Override
    public int hashCode() {
        return streamId.hashCode();
    }
}
