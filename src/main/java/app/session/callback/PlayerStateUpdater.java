/*
 * Applies new player and session command sets to a connected controller and notifies listeners of
 * whatever changed; invoke separately sends one of two player events chosen by kind. The steps run
 * in a fixed order. First the commands are stored. Then available commands are recomputed. Next
 * the visible custom layout is refiltered. Finally the change events are sent, so listeners
 * observe fully updated fields.
 */
package app.session.callback;

import app.session.ButtonFilter;
import app.session.ChartsHeaderItem;
import app.session.ChartsHeaderItemDefault;
import app.session.ControllerBinder;
import app.session.SessionCommands;
import app.session.SongItem;

import media.PlayerApi;

import util.CommonUtils;
import util.Listeners;

public final /* synthetic */ class PlayerStateUpdater implements Listeners.Event, ControllerBinder.ControllerUpdate {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;
    public final /* synthetic */ Object data;

    public /* synthetic */ PlayerStateUpdater(Object target, int kind, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override // app.session.ControllerBinder.ControllerUpdate
    public final void updateTracks(SongItem controller) {
        SessionCommands sessionCommands = (SessionCommands) this.target;
        PlayerApi.Commands playerCommands = (PlayerApi.Commands) this.data;
        int version = ControllerBinder.version;
        if (controller.isConnected()) {
            // Nothing happens unless at least one of the two command sets differs from what the
            // controller already holds.
            boolean playerCommandsChanged = !CommonUtils.areEqual(controller.playerCommands, playerCommands);
            boolean sessionCommandsChanged = !CommonUtils.areEqual(controller.sessionCommands, sessionCommands);
            if (playerCommandsChanged || sessionCommandsChanged) {
                boolean availableChanged = false;
                boolean layoutChanged = false;
                controller.sessionCommands = sessionCommands;
                if (playerCommandsChanged) {
                    controller.playerCommands = playerCommands;
                    PlayerApi.Commands oldAvailableCommands = controller.availableCommands;
                    // Available commands are the intersection with the session-granted player
                    // commands, so a change in player commands can still leave them equal.
                    PlayerApi.Commands newAvailableCommands = SongItem.intersect(playerCommands, controller.sessionPlayerCommands);
                    controller.availableCommands = newAvailableCommands;
                    availableChanged = !CommonUtils.areEqual(newAvailableCommands, oldAvailableCommands);
                }
                // The layout is refiltered only when session or available commands changed.
                // Because equals compares the result, an identical filtered layout sends no event.
                if (sessionCommandsChanged || availableChanged) {
                    com.google.common.collect.o0_2 oldLayout = controller.visibleLayout;
                    controller.visibleLayout = ButtonFilter.filter(controller.customLayout, sessionCommands, controller.availableCommands);
                    layoutChanged = !controller.visibleLayout.equals(oldLayout);
                }
                if (availableChanged) {
                    // Changes in available commands go to player listeners with event id 13;
                    // session-command and layout notices go to controller listeners.
                    controller.listeners.sendEvent(13, new ChartsHeaderItem(controller));
                }
                if (sessionCommandsChanged) {
                    controller.getController().notifyListener(new ControllerNotifier(controller, 1, sessionCommands));
                }
                if (layoutChanged) {
                    controller.getController().notifyListener(new ChartsHeaderItemDefault(controller, 3));
                }
            }
        }
    }

    @Override // util.Listeners.Event
    public final void invoke(Object obj) {
        // Kind 0 sends the subtitle-offset event; any other kind sends skip-silence.
        switch (this.kind) {
            case 0:
                ((PlayerEventListener) obj).onSubtitleOffset();
                return;
            default:
                ((PlayerEventListener) obj).onSkipSilence();
                return;
        }
    }
}
