// Stand-in for OpenTok (com.opentok.android.Session), a video service: no network or camera. Sessions
// with the same session id in this process share a room (a second Session plays the other side).
// Callbacks come on the main thread in the SDK's order: onConnected, then onStreamReceived for streams
// already in the room; publish -> onStreamCreated, others' onStreamReceived; subscribe -> subscriber
// onConnected; disconnect -> onStreamDestroyed, others' onStreamDropped, then onDisconnected.
// Signals sent are recorded (getSentSignals()).
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Session {
    private static final Map<String, List<Session>> ROOMS = new HashMap<>();

    private final String apiKey;
    private final String sessionId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PublisherKit> publishers = new ArrayList<>();
    private final List<SubscriberKit> subscribers = new ArrayList<>();
    private final List<String> sentSignals = new ArrayList<>();
    private SessionListener sessionListener;
    private ReconnectionListener reconnectionListener;
    private boolean connected;
    private boolean paused;

    Session(String apiKey, String sessionId) {
        this.apiKey = apiKey;
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionListener(SessionListener listener) {
        sessionListener = listener;
    }

    /**
     * Kept but never called here, since no connection can drop; OpenTok calls it when the
     * connection is lost and restored.
     */
    public void setReconnectionListener(ReconnectionListener listener) {
        reconnectionListener = listener;
    }

    public void connect(String token) {
        handler.post(() -> {
            if (token == null || token.isEmpty() || apiKey == null || apiKey.isEmpty()) {
                if (sessionListener != null) {
                    sessionListener.onError(this, new OpentokError("Invalid token or API key"));
                }
                return;
            }
            List<Session> room;
            synchronized (ROOMS) {
                room = ROOMS.computeIfAbsent(sessionId, id -> new ArrayList<>());
                room.add(this);
            }
            connected = true;
            if (sessionListener == null) {
                return;
            }
            sessionListener.onConnected(this);
            for (Session other : new ArrayList<>(room)) {
                if (other != this) {
                    for (PublisherKit publisher : other.publishers) {
                        sessionListener.onStreamReceived(this, publisher.stream);
                    }
                }
            }
        });
    }

    public void publish(PublisherKit publisher) {
        handler.post(() -> {
            PublisherKit.PublisherListener listener = publisher.getPublisherListener();
            if (!connected) {
                if (listener != null) {
                    listener.onError(publisher, new OpentokError("The session is not connected"));
                }
                return;
            }
            publisher.stream = new Stream(this);
            publishers.add(publisher);
            if (listener != null) {
                listener.onStreamCreated(publisher, publisher.stream);
            }
            for (Session other : othersInRoom()) {
                if (other.sessionListener != null) {
                    other.sessionListener.onStreamReceived(other, publisher.stream);
                }
            }
        });
    }

    public void subscribe(SubscriberKit subscriber) {
        handler.post(() -> {
            subscribers.add(subscriber);
            if (subscriber.getSubscriberListener() != null) {
                subscriber.getSubscriberListener().onConnected(subscriber);
            }
        });
    }

    public void unsubscribe(SubscriberKit subscriber) {
        subscribers.remove(subscriber);
    }

    /**
     * Only recorded here: no other session in the room receives the signal, whereas OpenTok
     * delivers it to the sessions' signal listeners. A call made before connecting is dropped
     * without an error.
     */
    public void sendSignal(String type, String data) {
        if (connected) {
            sentSignals.add(type + ":" + data);
        }
    }

    public List<String> getSentSignals() {
        return new ArrayList<>(sentSignals);
    }

    /**
     * Only sets the flag here; OpenTok's onPause also pauses the video of the session's publishers
     * and subscribers.
     */
    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    public void disconnect() {
        handler.post(() -> {
            if (!connected) {
                return;
            }
            List<Session> others = othersInRoom();
            synchronized (ROOMS) {
                ROOMS.get(sessionId).remove(this);
            }
            connected = false;
            for (PublisherKit publisher : publishers) {
                if (publisher.getPublisherListener() != null) {
                    publisher.getPublisherListener().onStreamDestroyed(publisher, publisher.stream);
                }
                for (Session other : others) {
                    other.dropStream(publisher.stream);
                }
            }
            publishers.clear();
            subscribers.clear();
            if (sessionListener != null) {
                sessionListener.onDisconnected(this);
            }
        });
    }

    private void dropStream(Stream stream) {
        for (SubscriberKit subscriber : new ArrayList<>(subscribers)) {
            if (stream.equals(subscriber.getStream())) {
                subscribers.remove(subscriber);
                if (subscriber.getSubscriberListener() != null) {
                    subscriber.getSubscriberListener().onDisconnected(subscriber);
                }
            }
        }
        if (sessionListener != null) {
            sessionListener.onStreamDropped(this, stream);
        }
    }

    private List<Session> othersInRoom() {
        List<Session> others = new ArrayList<>();
        synchronized (ROOMS) {
            for (Session session : ROOMS.getOrDefault(sessionId, new ArrayList<>())) {
                if (session != this) {
                    others.add(session);
                }
            }
        }
        return others;
    }

    public static class Builder {
        private final String apiKey;
        private final String sessionId;

        /**
         * The context is ignored here.
         */
        public Builder(Context context, String apiKey, String sessionId) {
            this.apiKey = apiKey;
            this.sessionId = sessionId;
        }

        public Session build() {
            return new Session(apiKey, sessionId);
        }
    }

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError error);
    }

    public interface ReconnectionListener {
        void onReconnecting(Session session);

        void onReconnected(Session session);
    }
}
