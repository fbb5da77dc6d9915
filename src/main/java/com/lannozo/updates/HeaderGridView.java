/*
 * A GridView subclass that adds nothing: its three constructors pass straight to GridView, so it
 * behaves as a plain GridView wherever a layout names it.
 */
package com.lannozo.updates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid of topic previews (TopicPreviewFragment): a GridView inflated from
 * fragment_topic_preview.
 */
public class HeaderGridView extends GridView {

    public HeaderGridView(Context context) {
        super(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
