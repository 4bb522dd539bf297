// Stand-in for ElasticViews (not served here): scales a view by the given factors and back over the given duration,
// then calls the finish listener.
package com.skydoves.elasticviews;

import android.view.View;
import android.view.animation.CycleInterpolator;

public class ElasticAnimation {
    private final View view;
    private float scaleX;
    private float scaleY;
    private int duration;
    private ElasticFinishListener listener;

    public ElasticAnimation(View view) {
        this.view = view;
    }

    public ElasticAnimation setScaleX(float scaleX) {
        this.scaleX = scaleX;
        return this;
    }

    public ElasticAnimation setScaleY(float scaleY) {
        this.scaleY = scaleY;
        return this;
    }

    public ElasticAnimation setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public ElasticAnimation setOnFinishListener(ElasticFinishListener listener) {
        this.listener = listener;
        return this;
    }

    // half a sine cycle: out to the factors at half time, back to the view's own scale at the end
    public void doAction() {
        view.animate().scaleX(scaleX).scaleY(scaleY).setDuration(duration)
                .setInterpolator(new CycleInterpolator(0.5f))
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinished();
                    }
                });
    }
}
