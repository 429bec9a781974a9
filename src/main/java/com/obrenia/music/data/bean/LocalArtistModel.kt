package com.obrenia.music.data.bean

/**
 * 艺术家详情
 */
class LocalArtistModel(val title: String, val list: List<SongEntity>)
