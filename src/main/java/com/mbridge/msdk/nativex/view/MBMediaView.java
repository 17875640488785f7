/*
 * Shows a video inside a frame that reacts to clicks in one of three ways: moving the player into
 * a full-screen overlay, bringing back the system bars when already full screen, or opening a
 * click URL in another activity. The constructor builds a PlayerView, attaches a ClickHandler to
 * it and starts playback at once. Each click goes through ClickListener.onClick to
 * ClickHandler.onViewClick. That method reads the shared fullScreen, allowFullScreen and
 * fullScreenLayout fields to choose a branch. enterFullScreen moves the same PlayerView out of
 * this view into a new layout on the root view and sets fullScreen, which every later click relies
 * on.
 */
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.mbridge.msdk.foundation.tools.Logger;
import com.mbridge.msdk.widget.ClickListener;

public class MBMediaView extends FrameLayout {
    /**
     * Set only by enterFullScreen and never cleared here; once true, clicks show the system bars
     * instead of opening the URL.
     */
    boolean fullScreen;
    boolean allowFullScreen;
    PlayerView playerView;
    /**
     * Null until enterFullScreen runs; showFullScreenUI dereferences it and is reached only when
     * fullScreen is already true.
     */
    FrameLayout fullScreenLayout;
    Context context;
    private final String clickUrl;

    public MBMediaView(Context context, String videoUrl, String clickUrl, boolean allowFullScreen) {
        super(context);
        this.clickUrl = clickUrl;
        this.allowFullScreen = allowFullScreen;
        this.context = context;
        playerView = new PlayerView(context);
        addView(playerView);
        playerView.setOnClickListener(new ClickHandler());
        // Playback starts during construction, and the spinner stays visible until the video is
        // prepared, so clicks before that take the ignored branch.
        playerView.video.setVideoURI(Uri.parse(videoUrl));
        playerView.video.start();
    }

    void enterFullScreen() {
        // The player must leave this view before it joins the new layout, because Android refuses
        // to add a view that still has a parent.
        removeView(playerView);
        fullScreenLayout = new FrameLayout(getContext());
        fullScreenLayout.addView(playerView);
        ((ViewGroup) getRootView()).addView(fullScreenLayout);
        // Hides the status bar while the overlay is shown.
        fullScreenLayout.setSystemUiVisibility(SYSTEM_UI_FLAG_FULLSCREEN);
        fullScreen = true;
    }

    void showFullScreenUI() {
        // Dropping the full-screen flag lets the system bars show again over the overlay.
        fullScreenLayout.setSystemUiVisibility(SYSTEM_UI_FLAG_VISIBLE);
    }

    void openClickUrl(Context context) {
        // Hands the URL to any activity that handles ACTION_VIEW; a failure to start one is caught
        // and logged by the click handler.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)));
    }

    /**
     * Click handler tied to one MBMediaView; the base class ClickListener passes the clicked view to onViewClick(View).
     */
    final class ClickHandler extends ClickListener {
        @Override
        protected final void onViewClick(View view) {
            try {
                if (!fullScreen) {
                    // Runs the outer MBMediaView's own click handling, which is skipped once the
                    // player is full screen.
                    performClick();
                }
                // Every click reveals the sound indicator and progress bar, whichever branch
                // follows.
                playerView.showSoundIndicator(true);
                playerView.showProgressView(true);
                // The last branch runs only when allowFullScreen is set, fullScreen is clear, and fullScreenLayout is null or has no
                // parent; otherwise fullScreen picks between the two fallbacks below.
                if (!allowFullScreen || fullScreen || (fullScreenLayout != null && fullScreenLayout.getParent() != null)) {
                    if (fullScreen) {
                        Logger.i("MBMediaView", "fullScreenShowUI");
                        showFullScreenUI();
                    } else {
                        // Uses context when it is non-null, else the clicked view's context.
                        if (context != null) {
                            openClickUrl(context);
                        } else {
                            openClickUrl(view.getContext());
                        }
                        Logger.d("MBMediaView", "不允许全屏 跳gp");
                    }
                } else if (playerView.halfLoadingViewIsVisible() || !playerView.isPlaying()) {
                    // Clicks are ignored while the half loading view shows or playback is stopped.
                    Logger.i("MBMediaView", "is loading or no playing return;");
                } else {
                    // Example: with full screen allowed, the first click after the video is
                    // prepared and playing moves the player into the overlay, and the next click
                    // finds fullScreen true and shows the system bars.
                    enterFullScreen();
                }
            } catch (Throwable th) {
                // Any throwable is logged and swallowed, so a click never propagates an exception.
                Logger.e("MBMediaView", th.getMessage(), th);
            }
        }
    }

    /**
     * FrameLayout draws later children over earlier ones, so the spinner and progress bar sit
     * above the video.
     */
    static class PlayerView extends FrameLayout {
        final VideoView video;
        final ImageView soundIndicator;
        final ProgressBar progressView, halfLoadingView;

        PlayerView(Context context) {
            super(context);
            addView(video = new VideoView(context));
            addView(soundIndicator = new ImageView(context));
            soundIndicator.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
            addView(progressView = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal));
            // The spinner starts visible and stands for the loading state that
            // halfLoadingViewIsVisible reports.
            addView(halfLoadingView = new ProgressBar(context));
            // Indicator and progress bar start hidden until a click shows them.
            showSoundIndicator(false);
            showProgressView(false);
            // Once the video is prepared the spinner is gone for good, which lets later clicks
            // reach enterFullScreen.
            video.setOnPreparedListener(player -> halfLoadingView.setVisibility(GONE));
        }

        void showSoundIndicator(boolean show) {
            soundIndicator.setVisibility(show ? VISIBLE : GONE);
        }

        void showProgressView(boolean show) {
            progressView.setVisibility(show ? VISIBLE : GONE);
        }

        boolean halfLoadingViewIsVisible() {
            // Only VISIBLE counts, so both INVISIBLE and GONE give false.
            return halfLoadingView.getVisibility() == VISIBLE;
        }

        boolean isPlaying() {
            return video.isPlaying();
        }
    }
}
