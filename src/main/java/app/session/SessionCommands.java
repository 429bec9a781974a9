/*
 * An immutable set of SessionCommand values, built from a HashSet or decoded from a Bundle that
 * holds a parcelable list of per-command bundles under KEY_COMMANDS. containsCode looks for a
 * predefined command code. Equality and hashing depend only on the set's contents.
 */
package app.session;

import android.os.Bundle;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;
import androidx.media3.session.SessionCommand;

import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

public final class SessionCommands {

    public final ImmutableSet<SessionCommand> commands;

    /**
     * The key is 0 written by intToStringMaxRadix, which keeps the bundle key short.
     */
    public static final String KEY_COMMANDS = Util.intToStringMaxRadix(0);

    /**
     * A shared empty instance, returned when a bundle carries no command list.
     */
    public static final SessionCommands EMPTY = new SessionCommands(new HashSet<>());

    public SessionCommands(HashSet set) {
        // ImmutableSet.copyOf copies the elements, so later changes to the caller's HashSet do not
        // affect this instance.
        commands = ImmutableSet.copyOf(set);
    }

    public static SessionCommands fromBundle(Bundle bundle) {
        ArrayList commandBundles = bundle.getParcelableArrayList(KEY_COMMANDS);
        if (commandBundles == null) {
            Log.w("SessionCommands", "Missing commands. Creating an empty SessionCommands");
            return EMPTY;
        }
        HashSet set = new HashSet<>();
        // Commands that SessionCommand.equals judges equal collapse into one set entry. An empty
        // list gives an empty, non-shared instance.
        for (int i = 0; i < commandBundles.size(); i++) {
            set.add(SessionCommand.fromBundle((Bundle) commandBundles.get(i)));
        }
        return new SessionCommands(set);
    }

    /** Returns whether this set of commands contains a specific command code. */
    public boolean containsCode(int commandCode) {
        // Code 0 throws IllegalArgumentException, because custom commands are matched by
        // contains(Command) rather than by code. The search is a linear scan over every command.
        Assertions.checkArgument(commandCode != 0, "Use contains(Command) for custom command");
        for (SessionCommand command : commands) {
            if (command.commandCode == commandCode) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionCommands)) {
            return false;
        }
        SessionCommands other = (SessionCommands) obj;
        return commands.equals(other.commands);
    }

    @Override
    public int hashCode() {
        // Hashes only the command set, which keeps hashCode consistent with equals.
        return Objects.hash(commands);
    }

    // Always fails; instances are created from a set of commands.
    public SessionCommands() {
        throw null;
    }
}
