/*
 * Declares storing one DeletedEntity and reading one back.
 */
package app.song.db

import com.obrenia.music.data.bean.DeletedEntity

interface DeletedDao
{
    fun insert(entity : DeletedEntity)

    fun getDeleted() : DeletedEntity
}
