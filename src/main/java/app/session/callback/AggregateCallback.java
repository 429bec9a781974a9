/*
 * Packs a target, an integer selector and an argument into one object that can serve as a value
 * consumer, a listener event, a session operation or a sync work item, and casts inputs and fields
 * to the types each entry point expects. As a consumer, selector 1 checks a song item's state and
 * resets a hub listener. Any other selector rebuilds track-selection settings against the
 * session's own track groups and applies them to a player. As a session operation it returns a
 * browse result whose completion is relayed through the browser session's task poster; as sync
 * work it logs invalid-payload counts per key.
 */
package app.session.callback;

import app.session.BrowserHost;
import app.session.BrowserSessionCore;
import app.session.ControllerHub;
import app.session.PlayerWrapper;
import app.session.ResultRelay;
import app.session.SessionBinder;
import app.session.SessionCore;
import app.session.SessionHost;
import app.session.SongItem;
import concurrent.PendingResult;
import concurrent.ResultFuture;
import events.EventStore;
import media.TrackGroupInfo;
import media.TrackOverride;
import media.TrackSelectionSettings;
import reporting.LogEvent;
import sync.SyncRunner;
import util.ListenerGroup;
import util.ValueConsumer;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class AggregateCallback implements ListenerGroup.Event, ValueConsumer, SessionBinder.SessionOperation, SyncRunner.Work {

    public final int eventType;
    public final Object target;
    public final Object argument;

    /**
     * Only accept reads the selector, and accept and execute cast target and argument to different
     * types, so a caller must pair the objects with the entry point the instance will be handed
     * to.
     */
    public AggregateCallback(final Object target, final int eventType, final Object argument) {
        this.eventType = eventType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void accept(final Object value) {
        // Cases are matched by value, not by their written order, so only selector 1 reaches the
        // song-item branch even though the default branch comes first.
        switch (this.eventType) {
            default: {
                final SessionBinder binder = (SessionBinder) this.target;
                TrackSelectionSettings settings = (TrackSelectionSettings) this.argument;
                final PlayerWrapper player = (PlayerWrapper) value;
                int version = SessionBinder.VERSION;
                binder.getClass();
                // replace each override's group by the session's group with the same id and type
                if (!settings.overrides.isEmpty()) {
                    // Starting from a copy with no overrides means every override is added back
                    // exactly once, either remapped or as it was.
                    final TrackSelectionSettings.Builder builder = settings.toBuilder().clearOverrides();
                    Iterator iterator = settings.overrides.f_4().h_3();
                    while (iterator.hasNext()) {
                        TrackOverride override = (TrackOverride) iterator.next();
                        TrackGroupInfo group = override.group;
                        TrackGroupInfo sessionGroup = (TrackGroupInfo) binder.core.trackGroups.get(group.id);
                        // An override is remapped only if the session knows a group with that id
                        // and the types agree; for example, an id that is present but has a
                        // different type keeps the original override.
                        if (sessionGroup != null && override.group.type == sessionGroup.type) {
                            builder.add(new TrackOverride(sessionGroup, override.tracks));
                            continue;
                        }
                        builder.add(override);
                    }
                    settings = builder.build();
                }
                // When the override list is empty the original settings object is applied
                // untouched.
                player.applyTrackSelection(settings);
                break;
            }
            case 1: {
                final SongItem songItem = (SongItem) this.target;
                final ControllerHub.Listener hubListener = (ControllerHub.Listener) value;
                songItem.checkState();
                hubListener.onReset();
                break;
            }
        }

    }

    @Override
    public final void invoke(final Object listener) {
        ((PlayerEventListener) listener).onMediaMetadataChanged();
    }

    @Override
    public final PendingResult perform(final SessionCore sessionCore, final SessionHost.ControllerRecord controller,
                                       final int sequence) {
        final BrowserSessionCore browserCore = (BrowserSessionCore) sessionCore;
        int version = SessionBinder.VERSION;
        final BrowserHost.Callback.Handle handle = browserCore.browseCallbacks;
        browserCore.verifyController(controller);
        final ResultFuture future = handle.newResult();
        // The future's listener runs the relay through BrowserSessionCore.postTask, not directly
        // on the caller that completes the future.
        future.addListener(new ResultRelay(0, browserCore, future, controller),
                task -> BrowserSessionCore.postTask(browserCore, task));
        return future;
    }

    @Override
    public final Object execute() {
        final EventStore store = (EventStore) this.target;
        final Map counts = (Map) this.argument;
        store.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
            // Each map entry produces one log call, with its Integer value unboxed as the first
            // argument and its String key last; a null value would fail on unboxing.
            store.logger.log(((Integer) entry.getValue()).intValue(), LogEvent.Reason.INVALID_PAYLOD,
                    (String) entry.getKey());
        }

        return null;
    }
}
