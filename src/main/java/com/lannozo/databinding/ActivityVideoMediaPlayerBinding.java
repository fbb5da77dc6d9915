/*
 * Binds the activity_video_media_player layout: a FrameLayout root with a progress bar and an
 * ExoPlayer PlayerView. The root doubles as the layoutMediaPlayer field, so bind checks only the
 * two children by id before building the holder. Both inflate overloads route through bind.
 */
package com.lannozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lannozo.R;

public final class ActivityVideoMediaPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as getRoot(). The layout's outer frame is exposed under this name rather than
   * found as a child.
   */
  @NonNull
  public final FrameLayout layoutMediaPlayer;

  @NonNull
  public final ProgressBar progressBarVideo;

  @NonNull
  public final PlayerView videoView;

  private ActivityVideoMediaPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutMediaPlayer, @NonNull ProgressBar progressBarVideo,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.layoutMediaPlayer = layoutMediaPlayer;
    this.progressBarVideo = progressBarVideo;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Adding the root to it is done separately and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMediaPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup and outside the id tracking. A root of the wrong type
      // therefore throws ClassCastException at once, not a missing-view error.
      FrameLayout layoutMediaPlayer = (FrameLayout) rootView;

      id = R.id.progress_bar_video;
      ProgressBar progressBarVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVideo == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityVideoMediaPlayerBinding((FrameLayout) rootView, layoutMediaPlayer,
          progressBarVideo, videoView);
    }
    // Reached only through a break, so id holds either R.id.progress_bar_video or R.id.video_view,
    // whichever was searched last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
