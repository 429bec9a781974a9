/*
 * Lists ad placements; NavActivity looks these up by exact name through valueOf.
 */
package com.obrenia.music.data.bean

enum class AdPlace {
    start, htstart, homenav, oneint, twoint, backint, switchint,
    getsongint, closeint, dareward, oldreward, guidecp
}
