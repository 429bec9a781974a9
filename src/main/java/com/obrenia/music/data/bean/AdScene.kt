/*
 * Lists ad scenes; because constants are looked up by string via valueOf, their spelling must
 * match the intent extras.
 */
package com.obrenia.music.data.bean

enum class AdScene {
    none, cdstart, htstart, listnav, guidecp, abmcp, attcp, rankcp, styecp, oflncp,
    sukicp, pylcp, srchcp, backcp, consoleint, playcp, skipcp, dldcp, dareint, oldint,
    dareward, oldreward
}
