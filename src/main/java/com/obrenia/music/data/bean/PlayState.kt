/*
 * Four singleton playback states, where each boolean property tests whether this instance is that
 * one object.
 */
package com.obrenia.music.data.bean

/**
 * 播放状态
 */
sealed class PlayState {
    object Idle : PlayState()

    object Preparing : PlayState()

    object Playing : PlayState()

    object Pause : PlayState()

    val isIdle: Boolean
        get() = this is Idle

    val isPreparing: Boolean
        get() = this is Preparing

    val isPlaying: Boolean
        get() = this is Playing

    val isPausing: Boolean
        get() = this is Pause
}
