// Stand-in for OpenTok (com.opentok.android.Publisher): the camera publisher; cycleCamera swaps front/back.
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {
    private boolean frontCamera = true;

    Publisher(Context context) {
        super(context);
    }

    /**
     * Only flips a flag here; no camera device is switched.
     */
    public void cycleCamera() {
        frontCamera = !frontCamera;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Publisher build() {
            return new Publisher(context);
        }
    }
}
