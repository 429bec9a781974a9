package app.callback;

import app.media.Timeline;

/**
 * Exposes a value together with the Timeline that getMetadata returns.
 */
public interface ResultSource {
    Object getValue();
    Timeline getMetadata();
}
