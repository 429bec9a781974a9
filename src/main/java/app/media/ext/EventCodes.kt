/*
 * Holds one lookup table from event names to short code strings, exposed under three property
 * names that all refer to the same map object. Callers pass a name and get its code back, or null
 * when the name is absent, because keys are matched exactly and case-sensitively, so
 * "All_download_CK" and "all_download_CK" are different keys. The _IM and _CK suffixes are only
 * part of the key text and carry no meaning inside this object. Adding an event means adding one
 * pair to eventCodes, and both aliases see it with no further change.
 */
package app.media.ext

/**
 * Being a Kotlin object, the table is built once, when EventCodes is first used, and shared by
 * every caller in the process. Its properties are initialised in declaration order, so each alias
 * below reads eventCodes after the map has been built.
 */
object EventCodes {

@JvmField
val eventCodes = mapOf(
    "admob_initialization" to "ly8j4l",
    "ab_package" to "7fzp3f",
    "global_configuration" to "tjjkf3",

    "allow_storage_IM" to "fjenfb",
    "start_times_IM" to "eewacp",
    "open_times_IM" to "m7c5ds",
    "start_IM" to "ejpod2",
    "guide_IM" to "7x24yf",
    "tab_CK" to "3pyksz",

    "discovery_IM" to "jj62wl",
    "discovery_listname_IM" to "22cxg6",
    "discovery_search_CK" to "g3qowp",

    "artists_CK" to "un1ni3",
    "artists_list_CK" to "3tpdy4",
    "artists_search_CK" to "9e2wr7",
    "artists_shuffle_CK" to "8ijc3g",

    "charts_CK" to "9gn9lc",
    "charts_list_CK" to "ht4gul",
    "charts_button_CK" to "i9rkvp",

    "All_download_CK" to "arxzol",
    "All_download_button_CK" to "v7ojtr",
    "All_download_reward_IM" to "8dykoc",
    "All_download_reward_over" to "hti7bp",
    "All_download_reward_cancel" to "xburum",

    "download_CK" to "ius5vm",
    "download_success" to "ulh53g",

    "menu_CK" to "p7bwio",
    "zalbums_CK" to "7xgo6z",
    "zalbums_button_CK" to "a0qauh",
    "calbums_CK" to "jjp8u0",
    "calbums_button_CK" to "42y8s7",

    "discovery_slide_IM" to "j4leqc",
    "download_count" to "gpzjcx",

    "offline1_IM" to "azf9gg",
    "offline1_first_IM" to "8gdsdu",
    "offline1_reward_IM" to "hqc2ho",
    "offline_reward_cancel" to "5hr3to",
    "offline1_int_IM" to "9nldnd",
    "offline1_reward_IM" to "hqc2ho",
    "offline2_IM" to "e2icqn",
    "offline2_reward_IM" to "4e8zq8",
    "offline3_IM" to "t48dgg",
    "offline3_reward_IM" to "jvl4qj",
    "offline123_IM" to "4tw3uz",
    "offline_turn_off" to "sjjvzp",

    "online_play" to "s2qdzq",
    "offline_play" to "v50h5p",

    "all_list_IM" to "d2o2op",
    "playing_view_IM" to "vd9ooz",

    "playtime_count" to "oa5i2q",
    "playfailed_count" to "lcz61z",

    "save_CK" to "n6xfk9",
    "like_CK" to "nlppkf",
    "previous_song_CK" to "mr50zm",
    "next_song_CK" to "p92d8m",
    "play_button_CK" to "xtti1q",
    "play_mode_IM" to "jkxmay",
    "upnext_button_CK" to "fw542v",
    "lyrics_button_CK" to "29fai2",
    "related_button_CK" to "3nrmhd",
    "song_play_count" to "e2ajz7",
    "song_over_time" to "45msk4",

    "moods_CK" to "li835u",

    "Search_search_CK" to "xfo13u",
    "search_count" to "djfd9m",
    "search_result" to "rr39i0",
    "search_null" to "swzdzi",

    "settings_CK" to "n7qr0m",
    "feedback_CK" to "86v1iy",
    "share_CK" to "kjtaj0",

    "playlist_IM" to "l1uvz4",
    "playlist_view_CK" to "125ddw",
    "my_liked_CK" to "8hm12q",
    "offline_CK" to "8clktp",
    "createlist_CK" to "d6474p",
    "create_CK" to "cq97br",

    "back_CK" to "dc5rne",

    "reward_play_count" to "7zyqsq",
    "reward_over_count" to "d4h6qs",
    "reward_cancel_toast" to "v1saar",

    "nature_start" to "ryigcw",
    "nature_home_enter" to "ak7ehy",

    "admob_initialization" to "ly8j4l",

    "push_open" to "im7ldq",
    "push1_IM" to "gw0myj",
    "push1_CK" to "r76jyy",
    "opennow_CK" to "sgo8rz",
    "skip_CK" to "hs3vjh",

    "first_start_IM" to "us4om4",
    "guide_button_CK" to "gk0si6",
    "notification_default_open" to "qetzsw",
    "guide2_IM" to "q1w392",
    "guide2_back_IM" to "wp0ar8",
    "guide2_back_open_IM" to "h97jwg",
    "guide2_back_close_IM" to "ttiugo",
    "first_discovery_IM" to "15r3ky",

    "youtube_all_first_success" to "uoo8de",
    "youtube_all_first_count_error" to "67ogpd",
    "youtube_all_first_error" to "yi3301",
    "youtube_chart_success" to "838eiq",
    "youtube_chart_error" to "m3abp1",
    "youtube_home1_success" to "7clzm1",
    "youtube_home2_success" to "xv32vy",
    "youtube_home3_success" to "5vbfdr",
    "youtube_home4_success" to "8e09zw",
    "youtube_home1_error" to "3fvbpd",
    "youtube_home2_error" to "y1eakq",
    "youtube_home3_error" to "1dub2o",
    "youtube_home4_error" to "jjqc4g",
    "youtube_local" to "7l6x4e",
    "youtube_all_success" to "btvsox",
    "youtube_all_count_error" to "ff96vg",
    "youtube_all_error" to "8aifs2",
    "search_suggestions" to "l1vs1k",
    "wifi_download_quality" to "r3ptob",
    "cellular_download_quality" to "fppb4f",
    "download_failed" to "iu9k75",
    "youtube_all_perfect" to "bs0z39",
    "youtube_all_defect" to "imsfy7",

    "login_IM" to "t6ifkm",
    "login_success" to "rpiqlg",
    "admob_success" to "b7cuad",

    "song_download" to "jz8bmq",
    "console_switch" to "boif8u",
    "search_history_CK" to "mwvmxv",
    "wifi_play_quality" to "o7bopo",
    "wifi_quality_SQ" to "1ee5s7",
    "cellular_play_quality" to "6ykni8",
    "cellular_quality_SQ" to "w94ol9",
    "sleep_timer" to "yrqzdl",

    "plmn_success" to "tj44qc",
    "sim_success" to "bst4pn",
    "ump_failed" to "84g7ih",
    "ump_consent" to "xs419u",
    "youtube_import_popup" to "idw5ba",
    "import_popup_button" to "h1sx1p",
    "library_import" to "ki1n1g",
    "discovery_import" to "hlv9hy",
    "import_playlist" to "ui3snf",
    "playlist_button_CK" to "jkq8dj",
    "playlist_empty" to "cmlypp",
    "playlist_error" to "psrf7m",
    "import_success" to "vt7l5a",

    "feedback_popup" to "rvzg7w",
    "feedback_popup_button" to "npwz1m",

    "song_delete" to "ye6whz",
    "zalbums_null" to "ve5n07",

    "open_ad_first" to "gxh8bm",
    "leading_ad_first" to "2pazs8",

    "cold_start" to "57tjgu",
    "hot_start" to "jjkxur",
    "play_login_success" to "yubthk",
    "song_online_play" to "pf1fvx",
    "song_offline_play" to "s6k1d0",
    "song_local_play" to "ar8qe7",
    "download_login_success" to "lsha3u",

    "youtube_cold_count" to "robuft",
    "youtube_cold_success" to "ohpc7b",
    "youtube_cold_error" to "hv0p87",
    "youtube_cold_failed" to "mxz2r8",
    "youtube_cold_chart" to "7vm4ws",
    "youtube_cold_home" to "neb3q2",

    "save_album_CK" to "5t5x9c",
    "save_song_CK" to "z0n71e",
    "playerfailed_count" to "vbg7yv",
    "downloader_failed" to "67vkt0",

    "offline_users" to "p9u8ea",
    "youtube_first_request" to "67ogpd",
    "youtube_home1_empty" to "pe5wb6",
)

/** The same map under the names the download and reward handlers read (AdjustEvents.tokens / eventTokens). */
@JvmField
val tokens = eventCodes

@JvmField
val eventTokens = eventCodes
}
