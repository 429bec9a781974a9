/*
 * Gson TypeToken subclass that captures the generic type List<SearchActivity.SearchRecord> for
 * deserialisation.
 */
package com.obrenia.music.ui.activity

import com.google.gson.reflect.TypeToken

class SearchRecordsAltTypeToken: TypeToken<List<SearchActivity.SearchRecord>>()
