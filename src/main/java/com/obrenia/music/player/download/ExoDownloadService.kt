package com.obrenia.music.player.download

import l2.k_2

/**
 * A service for downloading media.
 */
class ExoDownloadService : k_2()
