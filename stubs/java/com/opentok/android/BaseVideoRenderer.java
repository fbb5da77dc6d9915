// Stand-in for OpenTok (com.opentok.android.BaseVideoRenderer): keeps the styles it is given.
package com.opentok.android;

import java.util.HashMap;
import java.util.Map;

public class BaseVideoRenderer {
    public static final String STYLE_VIDEO_SCALE = "STYLE_VIDEO_SCALE";
    public static final String STYLE_VIDEO_FILL = "STYLE_VIDEO_FILL";
    public static final String STYLE_VIDEO_FIT = "STYLE_VIDEO_FIT";

    private final Map<String, String> styles = new HashMap<>();

    /**
     * Only stored for getStyle here; OpenTok's renderers apply a style to the drawn video.
     */
    public void setStyle(String key, String value) {
        styles.put(key, value);
    }

    public String getStyle(String key) {
        return styles.get(key);
    }
}
