/*
 * Serves as both a consumer and a transform, with kind picking the behaviour. As a consumer, it
 * sets each PlayerControl's mode to the kind. As a transform, kind 0 rebuilds a TrackOverride from
 * a bundle, kind 1 reads a MediaEntry from a bundle, and any other kind writes a MediaEntry back
 * to a bundle.
 */
package app.session;

import android.os.Bundle;

import app.function.Transform;
import app.media.MediaEntry;
import app.media.TrackOverride;
import app.media.TrackSet;
import app.primitive.IntArrays;
import app.util.Consumer;

public final class BundleMapper implements Consumer, Transform {
    public final int kind;

    public BundleMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        ((PlayerControl) obj).setMode(this.kind);
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Bundle bundle = (Bundle) obj;
                Bundle groupBundle = bundle.getBundle(TrackOverride.FIELD_GROUP);
                // getClass forces a NullPointerException when the group or indices key is absent,
                // rather than letting a null reach the parse.
                groupBundle.getClass();
                TrackSet trackSet = TrackSet.fromBundle(groupBundle);
                int[] intArray = bundle.getIntArray(TrackOverride.FIELD_INDICES);
                intArray.getClass();
                return new TrackOverride(trackSet, IntArrays.asList(intArray));
            case 1:
                return MediaEntry.fromBundle((Bundle) obj);
            default:
                // Any kind other than 0 or 1 expects a MediaEntry and serialises it with the flag
                // set to true.
                return ((MediaEntry) obj).toBundle(true);
        }
    }
}
