package app.song.db;

import android.database.Cursor;

import com.obrenia.music.data.bean.DeletedEntity;
import com.obrenia.music.data.bean.SongEntity;
import com.obrenia.music.data.db.MusicDatabase;

import converter.SongListConverter;

import java.util.List;

public final class DeletedDao2 implements DeletedDao {
    public final SongListConverter converters = new SongListConverter();
    public final o4.l_2 database;
    public final DeletedListInsertAdapter insertAdapter;

    public DeletedDao2(MusicDatabase musicDatabase) {
        this.database = musicDatabase;
        this.insertAdapter = new DeletedListInsertAdapter(this, musicDatabase);
    }

    @Override
    public final DeletedEntity getDeleted() {
        DeletedEntity deletedEntity;
        // Only the row with id 0 is read, so getDeleted() sees an entry only if insert() was given
        // id 0.
        o4.n_2 query = o4.n_2.c(0, "SELECT * FROM deleted_list WHERE id =0");
        this.database.b();
        Cursor cursor = q4.b_2.b(this.database, query);
        try {
            int songsIndex = q4.a_2.a(cursor, "songs");
            int idIndex = q4.a_2.a(cursor, "id");
            // No matching row yields null, not an empty DeletedEntity.
            if (cursor.moveToFirst()) {
                List<SongEntity> songs = SongListConverter.toSongList(cursor.isNull(songsIndex) ? null : cursor.getString(songsIndex));
                int id = cursor.getInt(idIndex);
                deletedEntity = new DeletedEntity(songs, id);
            } else {
                deletedEntity = null;
            }
            return deletedEntity;
        } finally {
            cursor.close();
            // query.e() runs after the cursor closes; each call builds and finishes its own query.
            query.e();
        }
    }

    @Override
    public final void insert(DeletedEntity deletedEntity) {
        this.database.b();
        // m() runs only after insertAdapter.e returns normally, and j() always runs.
        this.database.c();
        try {
            this.insertAdapter.e(deletedEntity);
            this.database.m();
        } finally {
            this.database.j();
        }
    }
}
