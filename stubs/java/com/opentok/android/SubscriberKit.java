// Stand-in for OpenTok (com.opentok.android.SubscriberKit): shows a remote stream in a plain view.
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class SubscriberKit {
    private final Stream stream;
    private final View view;
    private final BaseVideoRenderer renderer = new BaseVideoRenderer();
    private SubscriberListener subscriberListener;
    private StreamListener streamListener;

    SubscriberKit(Context context, Stream stream) {
        this.stream = stream;
        // A plain empty View, unlike OpenTok, whose view shows the renderer's video.
        this.view = new View(context);
    }

    public Stream getStream() {
        return stream;
    }

    public View getView() {
        return view;
    }

    public BaseVideoRenderer getRenderer() {
        return renderer;
    }

    /**
     * Only stored and never called here; OpenTok reports connection events through it.
     */
    public void setSubscriberListener(SubscriberListener listener) {
        subscriberListener = listener;
    }

    SubscriberListener getSubscriberListener() {
        return subscriberListener;
    }

    public void setStreamListener(StreamListener listener) {
        streamListener = listener;
    }

    StreamListener getStreamListener() {
        return streamListener;
    }

    public interface SubscriberListener {
        void onConnected(SubscriberKit subscriber);

        void onDisconnected(SubscriberKit subscriber);

        void onError(SubscriberKit subscriber, OpentokError error);
    }

    public interface StreamListener {
        void onReconnected(SubscriberKit subscriber);

        void onDisconnected(SubscriberKit subscriber);
    }
}
