/*
 * Lists the kinds of ad placement, using short lowercase constant names.
 */
package com.obrenia.music.data.bean

enum class AdType{
    open,
    int,
    reward,
    nav,
    fnav,
    full,
}
