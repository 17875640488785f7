package com.mbridge.msdk.nativex.view;

import android.view.View;

import com.mbridge.msdk.foundation.tools.s;
import com.mbridge.msdk.widget.a;

/**
 * Click handler tied to one MBMediaView; the base class a passes the clicked view to a(View).
 */
final class MBMediaView$11 extends a {
    final /* synthetic */ MBMediaView this$0;

    MBMediaView$11(MBMediaView mediaView) {
        this.this$0 = mediaView;
    }

    @Override
    protected final void a(View view) {
        try {
            if (!this.this$0.h_3) {
                MBMediaView.access$7900(this.this$0);
            }
            this.this$0.t.showSoundIndicator(true);
            this.this$0.t.showProgressView(true);
            // The last branch runs only when d_3 is set, h_3 is clear, and B is null or has no
            // parent; otherwise h_3 picks between the two fallbacks below.
            if (!this.this$0.d_3 || this.this$0.h_3 || (this.this$0.B != null && this.this$0.B.getParent() != null)) {
                if (this.this$0.h_3) {
                    s.b("MBMediaView", "fullScreenShowUI");
                    MBMediaView.access$8500(this.this$0);
                } else {
                    // Uses ai as the context when it is non-null, else the clicked view's context.
                    if (this.this$0.ai != null) {
                        MBMediaView.access$6700(this.this$0, this.this$0.ai);
                    } else {
                        MBMediaView.access$6700(this.this$0, view.getContext());
                    }
                    s.d("MBMediaView", "不允许全屏 跳gp");
                }
            } else if (this.this$0.t.halfLoadingViewisVisible() || !this.this$0.t.isPlaying()) {
                // Clicks are ignored while the half loading view shows or playback is stopped.
                s.b("MBMediaView", "is loading or no playing return;");
            } else {
                MBMediaView.access$8400(this.this$0);
            }
        } catch (Throwable th) {
            // Any throwable is logged and swallowed, so a click never propagates an exception.
            s.b("MBMediaView", th.getMessage(), th);
        }
    }
}
