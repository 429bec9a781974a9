/*
 * Declares twelve no-argument commands, from play and pause to hide and toggle, for a player.
 */
package app.player3;

public interface PlayerControls {
    void pause();

    void stop();

    void load();

    void mute();

    void play();

    void start();

    void resume();

    void skipBack();

    void close();

    void skipForward();

    void hide();

    void toggle();

}
