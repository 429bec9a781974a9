/*
 * Wraps a single read-only text string.
 */
package com.obrenia.music.data.bean

class AboutModel(val text: String)
