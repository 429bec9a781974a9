/*
 * Pairs two objects, first and second, and acts as a controller state update, a remote call that
 * sends playback speed and pitch, a library query command, a listener event and two gc_2
 * callbacks. The main logic is updateTracks, which merges an incoming player state into a
 * connected controller. While requests are outstanding it only stores the merged state; once none
 * remain it applies it and reports which parts changed. The second constructor takes query before
 * params, the reverse of the field order.
 */
package app.session.callback;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Pair;

import com.applovin.impl.a9_2;
import com.applovin.impl.gc_2;
import com.applovin.impl.qh_2;

import app.session.CommandDispatcher;
import app.session.Controller;
import app.session.ControllerBinder;
import app.session.LegacyControllerImpl;
import app.session.LibrarySession;
import app.session.LibrarySessionImpl;
import app.session.PlayerState;
import app.session.RemoteSession;
import app.session.SessionImpl;
import app.session.SessionStub;
import app.session.SongItem;
import app.session.StateMerger;

import futures.PendingResult;

import media.PlaybackSettings;

import util.CommonUtils;
import util.Listeners;
import util.ValueConsumer;

public final /* synthetic */ class PlayerCommandHandler implements Listeners.Event, SongItem.RemoteCall, ValueConsumer, ControllerBinder.ControllerUpdate, CommandDispatcher.Command, gc_2.b_2, gc_2.a_2 {
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;

    public /* synthetic */ PlayerCommandHandler(Object p0, Object p1) {
        this.first = p0;
        this.second = p1;
    }

    @Override // util.ValueConsumer
    public final void accept(Object obj) {
        LegacyControllerImpl controllerImpl = (LegacyControllerImpl) this.first;
        LegacyControllerImpl.ControllerState controllerState = (LegacyControllerImpl.ControllerState) this.second;
        Controller.Listener listener = (Controller.Listener) obj;
        // The listener gets the new commands first and then a refresh, in that order.
        listener.onCommandsChanged(controllerImpl.controller, controllerState.commands);
        listener.onRefresh();
    }

    @Override // app.session.ControllerBinder.ControllerUpdate
    public final void updateTracks(SongItem controller) {
        PlayerState pendingControllerState = (PlayerState) this.first;
        PlayerState.Exclusions exclusions = (PlayerState.Exclusions) this.second;
        int version = ControllerBinder.version;
        // Updates that arrive while the controller is disconnected are dropped.
        if (controller.isConnected()) {
            Pair<PlayerState, PlayerState.Exclusions> pair = null;
            // An update held back earlier is merged with this one first, so held updates build up
            // rather than replace each other.
            if (controller.pendingState != null && controller.pendingExclusions != null) {
                pair = StateMerger.merge(controller.pendingState, controller.pendingExclusions, pendingControllerState, exclusions, controller.availableCommands);
                pendingControllerState = pair.first;
                exclusions = pair.second;
            }
            // Pending fields are cleared first so they are refilled only when the update is held
            // again below.
            controller.pendingState = null;
            controller.pendingExclusions = null;
            // While requests are outstanding the merged state is parked; nothing is applied or
            // reported.
            if (!controller.pendingRequests.isEmpty()) {
                controller.pendingState = pendingControllerState;
                controller.pendingExclusions = exclusions;
                return;
            }
            PlayerState oldState = controller.playerState;
            // Merges the incoming state into the current state with no exclusions on the current
            // side, limited by the available commands.
            PlayerState newState = (PlayerState) StateMerger.merge(oldState, PlayerState.Exclusions.NONE, pendingControllerState, exclusions, controller.availableCommands).first;
            controller.playerState = newState;
            // Each reason is null when its part is unchanged, so onPlayerStateChanged can skip
            // that event. For example, if the old and new positions equal those of the incoming
            // state, the discontinuity reason is null even when other fields changed.
            Integer discontinuityReason = oldState.oldPosition.equals(pendingControllerState.oldPosition) && oldState.newPosition.equals(pendingControllerState.newPosition) ? null : Integer.valueOf(newState.discontinuityReason);
            Integer itemTransitionReason = CommonUtils.areEqual(oldState.currentItem(), newState.currentItem()) ? null : Integer.valueOf(newState.itemTransitionReason);
            Integer timelineChangeReason = oldState.timeline.equals(newState.timeline) ? null : Integer.valueOf(newState.timelineChangeReason);
            // Play-when-ready counts as changed if either the flag or its reason differs.
            Integer playWhenReadyReason = (oldState.playWhenReadyReason == newState.playWhenReadyReason && oldState.playWhenReady == newState.playWhenReady) ? null : Integer.valueOf(newState.playWhenReadyReason);
            controller.onPlayerStateChanged(oldState, newState, timelineChangeReason, playWhenReadyReason, discontinuityReason, itemTransitionReason);
        }
    }

    @Override // app.session.SongItem.RemoteCall
    public final void sendPlaybackParameters(RemoteSession session, int sequence) throws RemoteException {
        SongItem controller = (SongItem) this.first;
        PlaybackSettings playbackParameters = (PlaybackSettings) this.second;
        ControllerBinder binder = controller.binder;
        // getClass throws a NullPointerException on null settings before the bundle is built.
        playbackParameters.getClass();
        Bundle bundle = new Bundle();
        bundle.putFloat(PlaybackSettings.KEY_SPEED, playbackParameters.speed);
        bundle.putFloat(PlaybackSettings.KEY_PITCH, playbackParameters.pitch);
        session.setPlaybackParameters(binder, sequence, bundle);
    }

    @Override // app.session.CommandDispatcher.Command
    public final PendingResult dispatchCommand(SessionImpl session, SessionStub.CallerInfo caller, int commandCode) {
        String query = (String) this.second;
        LibrarySession.Params params = (LibrarySession.Params) this.first;
        LibrarySessionImpl librarySession = (LibrarySessionImpl) session;
        int version = CommandDispatcher.version;
        // The query and its params go to handleQuery, and its future is returned unchanged.
        return librarySession.handleQuery(caller, query, params);
    }

    @Override // util.Listeners.Event
    public final void invoke(Object obj) {
        ((PlayerEventListener) obj).onPlaybackStateChanged();
    }

    public /* synthetic */ PlayerCommandHandler(String query, LibrarySession.Params params) {
        this.second = query;
        this.first = params;
    }

    @Override // com.applovin.impl.gc_2.b_2
    public final void a(Object obj, a9_2 info) {
        com.applovin.impl.r0_2.c0((com.applovin.impl.r0_2) this.first, (qh_2) this.second, (com.applovin.impl.s0_2) obj, info);
    }

    @Override // com.applovin.impl.gc_2.a_2
    public final void a(Object obj) {
        com.applovin.impl.r0_2.T((com.applovin.impl.s0_2.a_2) this.first, (Exception) this.second, (com.applovin.impl.s0_2) obj);
    }
}
