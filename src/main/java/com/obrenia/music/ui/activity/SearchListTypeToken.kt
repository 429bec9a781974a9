/*
 * Gson TypeToken that captures List<SearchActivity.SearchRecord>, used when parsing the saved
 * search history.
 */
package com.obrenia.music.ui.activity

import com.google.gson.reflect.TypeToken

class SearchListTypeToken: TypeToken<List<SearchActivity.SearchRecord>>()
