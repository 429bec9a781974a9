/*
 * Gson type token that keeps the generic type List<ParsedItem> for deserialization.
 */
package app.media.ext

import com.google.gson.reflect.TypeToken
import model.ParsedItem

class SongListTypeToken : TypeToken<List<ParsedItem>>()
