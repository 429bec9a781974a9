package com.obrenia.music.data.bean

/**
 * 专辑详情
 */
class LocalAlbumModel(val title: String, val artist: String, val list: List<SongEntity>)
