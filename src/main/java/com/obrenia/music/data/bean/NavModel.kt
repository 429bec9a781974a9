/*
 * Empty class with no state or members, so instances carry only their type.
 */
package com.obrenia.music.data.bean

class NavModel
