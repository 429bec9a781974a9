/*
 * Carries an error code, a message and extras, and converts them to and from a Bundle whose keys
 * are short strings made by intToStringMaxRadix.
 */
package app.session;

import android.os.Bundle;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import java.util.Objects;

/** Holds information about an error: a code, a message and extras. */
public final class SessionError {

    /** The error code */
    public int errorCode;

    /** The error message. */
    public String message;

    /** Extras for this error object. */
    public Bundle extras;

    /** Creates an instance. */
    public SessionError(int errorCode) {
        // Fills in a placeholder message and Bundle.EMPTY extras. The code must still pass the
        // main constructor's check.
        this("no error message provided", errorCode, Bundle.EMPTY);
    }

    public SessionError(String message, int errorCode, Bundle extras) {
        // Only negative codes and 1 are accepted. Any other code, 0 included, throws
        // IllegalArgumentException.
        Assertions.checkArgument(errorCode < 0 || errorCode == 1);
        this.errorCode = errorCode;
        this.message = message;
        this.extras = extras;
    }

    public static final String KEY_ERROR_CODE = Util.intToStringMaxRadix(0);
    public static final String KEY_MESSAGE = Util.intToStringMaxRadix(1);
    public static final String KEY_EXTRAS = Util.intToStringMaxRadix(2);

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ERROR_CODE, errorCode);
        bundle.putString(KEY_MESSAGE, message);
        // Empty extras are left out of the bundle, and fromBundle restores them as Bundle.EMPTY.
        if (!extras.isEmpty()) {
            bundle.putBundle(KEY_EXTRAS, extras);
        }
        return bundle;
    }

    public static SessionError fromBundle(Bundle bundle) {
        int code = bundle.getInt(KEY_ERROR_CODE, 1000);
        // A missing message becomes an empty string, and missing extras become Bundle.EMPTY.
        String message = bundle.getString(KEY_MESSAGE, "");
        Bundle extras = bundle.getBundle(KEY_EXTRAS);
        return new SessionError(
                message, code,
                extras != null ? extras : Bundle.EMPTY);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SessionError)) {
            return false;
        }
        SessionError that = (SessionError) o;
        // Extras are ignored, so two errors with the same code and message are equal whatever
        // their extras. hashCode uses the same two fields.
        return errorCode == that.errorCode && Objects.equals(message, that.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(errorCode, message);
    }
}
