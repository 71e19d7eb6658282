/*
 * Stores ImageStatus objects in the image_status table through Room, using SQL statements whose
 * values are bound by position. The constructor builds one insertion adapter and two
 * deletion-or-update adapters, all over the given database. Each write method wraps its adapter
 * call in a transaction, so a batch either commits together or not at all. The two queries take a
 * statement from a pool, bind their argument, and copy each row's id, imageId, path and status
 * into a new ImageStatus. They close the cursor and release the statement in finally.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennevex.bean.ImageStatus;

import java.util.ArrayList;
import java.util.List;

public final class ImageStatusDaoImpl implements ImageStatusDao {

    public final RoomDatabase db;

    public final EntityInsertionAdapter<ImageStatus> insertAdapter;

    public final EntityDeletionOrUpdateAdapter<ImageStatus> deleteAdapter;

    public final EntityDeletionOrUpdateAdapter<ImageStatus> updateAdapter;

    public ImageStatusDaoImpl(RoomDatabase db) {
        this.db = db;
        // Binding order must match the column list in the insert SQL: id, imageId, path and status
        // at positions 1 to 4. A null string is bound as SQL NULL instead of failing.
        this.insertAdapter = new EntityInsertionAdapter<ImageStatus>(db) {

            @Override
            public void bind(SupportSQLiteStatement stmt, ImageStatus value) {
                stmt.bindLong(1, value.getId());
                if (value.imageId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.imageId);
                }
                if (value.path == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.path);
                }
                stmt.bindLong(4, value.status);
            }

            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, which for an integer primary key lets SQLite
                // assign a new key. With OR ABORT a constraint conflict throws, insert then skips
                // setTransactionSuccessful, and the whole batch rolls back.
                return "INSERT OR ABORT INTO `image_status`(`id`,`imageId`,`path`,`status`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        // Deletion matches on id alone, so the object's other fields are ignored, and an id with
        // no row deletes nothing.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ImageStatus>(db) {

            @Override
            public void bind(SupportSQLiteStatement stmt, ImageStatus value) {
                stmt.bindLong(1, value.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `image_status` WHERE `id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ImageStatus>(db) {

            @Override
            public void bind(SupportSQLiteStatement stmt, ImageStatus value) {
                stmt.bindLong(1, value.getId());
                if (value.imageId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.imageId);
                }
                if (value.path == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.path);
                }
                stmt.bindLong(4, value.status);
                // The id is bound both as the new value and as the WHERE key, so position 5
                // repeats position 1 and a row's id is never changed.
                stmt.bindLong(5, value.getId());
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, a uniqueness conflict deletes the clashing row before this one
                // is rewritten, instead of failing.
                return "UPDATE OR REPLACE `image_status` SET `id` = ?,`imageId` = ?,`path` = ?,`status` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public ImageStatus findByImageId(String imageId) {
        final String _sql = "SELECT * FROM image_status where imageId=?";
        // The statement comes from a shared pool, and the finally block returns it even when
        // mapping throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Binding NULL gives imageId=NULL, which SQL never treats as true, so a null imageId
        // always yields null.
        if (imageId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, imageId);
        }
        Cursor _cursor = db.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfImageId = _cursor.getColumnIndexOrThrow("imageId");
            int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
            int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final ImageStatus _result;
            // Only the first matching row is read, and any further rows with the same imageId are
            // ignored. When no row matches, the result is null.
            if (_cursor.moveToFirst()) {
                _result = new ImageStatus();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                _result.imageId = _cursor.getString(_cursorIndexOfImageId);
                _result.path = _cursor.getString(_cursorIndexOfPath);
                _result.status = _cursor.getInt(_cursorIndexOfStatus);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(ImageStatus... status) {
        db.beginTransaction();
        try {
            // The row count from handleMultiple is discarded. An exception on any element skips
            // setTransactionSuccessful, so endTransaction rolls back the whole batch.
            deleteAdapter.handleMultiple(status);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insert(ImageStatus... status) {
        db.beginTransaction();
        try {
            insertAdapter.insert(status);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int update(ImageStatus... status) {
        int _total = 0;
        db.beginTransaction();
        try {
            // handleMultiple adds up the rows changed by each element, e.g. three objects, one
            // with no matching id, give 2. Returning inside try still runs endTransaction, which
            // commits because setTransactionSuccessful already ran.
            _total = _total + updateAdapter.handleMultiple(status);
            db.setTransactionSuccessful();
            return _total;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<ImageStatus> findByStatus(int status) {
        final String _sql = "SELECT * FROM image_status where status=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, status);
        Cursor _cursor = db.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfImageId = _cursor.getColumnIndexOrThrow("imageId");
            int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
            int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            // The list is sized to the cursor's row count, and it is empty rather than null when
            // no row has the status.
            List<ImageStatus> _result = new ArrayList<ImageStatus>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ImageStatus _item;
                _item = new ImageStatus();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _item.imageId = _cursor.getString(_cursorIndexOfImageId);
                _item.path = _cursor.getString(_cursorIndexOfPath);
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
