package app.mood

import com.zionhuang.innertube.models.BrowseEndpoint

/** A titled group of mood or genre chips on the search page. */
data class Moods(val title: String, val items: List<MoodModel>) {
    /** One chip: its title, its ARGB colour and the mood page it opens. */
    data class MoodModel(val title: String, val color: Int, val endpoint: BrowseEndpoint)
}
