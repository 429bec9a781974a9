/*
 * Enumerates the selectable audio quality settings: automatic, high or low.
 */
package com.obrenia.music.data.bean

enum class AudioQuality {
    AUTO,
    HIGH,
    LOW,
}
