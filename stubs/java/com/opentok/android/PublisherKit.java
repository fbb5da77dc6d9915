// Stand-in for OpenTok (com.opentok.android.PublisherKit): a camera publisher with a plain view (no device).
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class PublisherKit {
    private final View view;
    private final BaseVideoRenderer renderer = new BaseVideoRenderer();
    private PublisherListener listener;
    private boolean publishVideo = true;
    private boolean publishAudio = true;
    Stream stream;

    PublisherKit(Context context) {
        // A plain empty View here; OpenTok's publisher view renders the camera preview.
        view = new View(context);
    }

    public void setPublisherListener(PublisherListener listener) {
        this.listener = listener;
    }

    PublisherListener getPublisherListener() {
        return listener;
    }

    public View getView() {
        return view;
    }

    public BaseVideoRenderer getRenderer() {
        return renderer;
    }

    public Stream getStream() {
        return stream;
    }

    public boolean getPublishVideo() {
        return publishVideo;
    }

    public void setPublishVideo(boolean publishVideo) {
        this.publishVideo = publishVideo;
    }

    public boolean getPublishAudio() {
        return publishAudio;
    }

    public void setPublishAudio(boolean publishAudio) {
        this.publishAudio = publishAudio;
    }

    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisher, Stream stream);

        void onStreamDestroyed(PublisherKit publisher, Stream stream);

        void onError(PublisherKit publisher, OpentokError error);
    }
}
