/*
 * Holds a replaceable list of arbitrary items, with no constraint on element type.
 */
package com.obrenia.music.data.bean

class HomeRecentModel(var list: List<Any>) {
}
