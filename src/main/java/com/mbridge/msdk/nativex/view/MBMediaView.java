package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

public class MBMediaView extends FrameLayout {
    boolean h_3;
    boolean d_3;
    PlayerView t;
    FrameLayout B;
    Context ai;
    private final String clickUrl;

    public MBMediaView(Context context, String videoUrl, String clickUrl, boolean allowFullScreen) {
        super(context);
        this.clickUrl = clickUrl;
        d_3 = allowFullScreen;
        ai = context;
        t = new PlayerView(context);
        addView(t);
        t.setOnClickListener(new MBMediaView$11(this));
        t.video.setVideoURI(Uri.parse(videoUrl));
        t.video.start();
    }

    static void access$7900(MBMediaView view) {
        view.performClick();
    }

    static void access$8400(MBMediaView view) {
        view.removeView(view.t);
        view.B = new FrameLayout(view.getContext());
        view.B.addView(view.t);
        ((ViewGroup) view.getRootView()).addView(view.B);
        view.B.setSystemUiVisibility(SYSTEM_UI_FLAG_FULLSCREEN);
        view.h_3 = true;
    }

    static void access$8500(MBMediaView view) {
        view.B.setSystemUiVisibility(SYSTEM_UI_FLAG_VISIBLE);
    }

    static void access$6700(MBMediaView view, Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(view.clickUrl)));
    }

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
            addView(halfLoadingView = new ProgressBar(context));
            showSoundIndicator(false);
            showProgressView(false);
            video.setOnPreparedListener(player -> halfLoadingView.setVisibility(GONE));
        }

        void showSoundIndicator(boolean show) {
            soundIndicator.setVisibility(show ? VISIBLE : GONE);
        }

        void showProgressView(boolean show) {
            progressView.setVisibility(show ? VISIBLE : GONE);
        }

        boolean halfLoadingViewisVisible() {
            return halfLoadingView.getVisibility() == VISIBLE;
        }

        boolean isPlaying() {
            return video.isPlaying();
        }
    }
}
