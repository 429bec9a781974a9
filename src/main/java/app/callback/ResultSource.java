/*
 * Pairs a result value with a media3 Timeline returned alongside it.
 */
package app.callback;

import androidx.media3.common.Timeline;

public interface ResultSource {
    Object getValue();
    Timeline getMetadata();
}
