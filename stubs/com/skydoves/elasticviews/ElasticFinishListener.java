// Stand-in for ElasticViews (not served here): called when an elastic animation has finished.
package com.skydoves.elasticviews;

public interface ElasticFinishListener {
    void onFinished();
}
