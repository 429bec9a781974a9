package model

import com.obrenia.music.data.bean.SongEntity

/** The song entity under the name SongListTypeToken uses for it. */
typealias ParsedItem = SongEntity
