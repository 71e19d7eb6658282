/*
 * Maps RegionInfo objects to the region_info table through Room. The constructor builds one
 * insertion adapter and two deletion-or-update adapters over the same database. Writes run each
 * adapter call inside a begin, set-successful, end transaction, so an exception on any element
 * rolls back the whole varargs batch. Reads take a pooled statement and bind imageId, plus number
 * for the single lookup. They copy the id, imageId, regionId, color and number columns of each row
 * into a new RegionInfo, then close the cursor and release the statement in finally.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennevex.bean.RegionInfo;

import java.util.ArrayList;
import java.util.List;

public final class RegionInfoDaoImpl implements RegionInfoDao {

    public final RoomDatabase db;

    public final EntityInsertionAdapter<RegionInfo> insertAdapter;

    public final EntityDeletionOrUpdateAdapter<RegionInfo> deleteAdapter;

    public final EntityDeletionOrUpdateAdapter<RegionInfo> updateAdapter;

    public RegionInfoDaoImpl(RoomDatabase db) {
        this.db = db;
        // Positions 1 to 5 follow the column order of the insert SQL. Each of the three string
        // fields may be null and is then bound as SQL NULL.
        this.insertAdapter = new EntityInsertionAdapter<RegionInfo>(db) {

            @Override
            public void bind(SupportSQLiteStatement stmt, RegionInfo value) {
                stmt.bindLong(1, value.getId());
                if (value.imageId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.imageId);
                }
                if (value.regionId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.regionId);
                }
                if (value.color == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.color);
                }
                stmt.bindLong(5, value.number);
            }

            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, which for an integer primary key lets SQLite
                // pick a fresh one. Under OR ABORT a conflict throws instead of skipping the row.
                return "INSERT OR ABORT INTO `region_info`(`id`,`imageId`,`regionId`,`color`,`number`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        // Only id is bound, so two objects with the same id target the same row, and the second
        // deletes nothing.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<RegionInfo>(db) {

            @Override
            public void bind(SupportSQLiteStatement stmt, RegionInfo value) {
                stmt.bindLong(1, value.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `region_info` WHERE `id` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<RegionInfo>(db) {

            @Override
            public void bind(SupportSQLiteStatement stmt, RegionInfo value) {
                stmt.bindLong(1, value.getId());
                if (value.imageId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.imageId);
                }
                if (value.regionId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.regionId);
                }
                if (value.color == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.color);
                }
                stmt.bindLong(5, value.number);
                // Position 6 repeats the id for the WHERE clause, so SET id = ? writes back the
                // same value and rows are matched by id, never renumbered.
                stmt.bindLong(6, value.getId());
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, a row whose unique key would clash with the new values is
                // deleted first, instead of the update failing.
                return "UPDATE OR REPLACE `region_info` SET `id` = ?,`imageId` = ?,`regionId` = ?,`color` = ?,`number` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public RegionInfo findByImageIdAndNumber(String imageId, int number) {
        final String _sql = "SELECT * FROM region_info where imageId=? and number=?";
        // Two placeholders are requested because imageId and number are bound at indexes 1 and 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null imageId binds NULL, and imageId=NULL is never true in SQL, so that call always
        // returns null.
        if (imageId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, imageId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, number);
        Cursor _cursor = db.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfImageId = _cursor.getColumnIndexOrThrow("imageId");
            int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("regionId");
            int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
            int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
            final RegionInfo _result;
            // When several rows share imageId and number, only the first one the cursor returns is
            // used. When none match, the result is null.
            if (_cursor.moveToFirst()) {
                _result = new RegionInfo();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                _result.imageId = _cursor.getString(_cursorIndexOfImageId);
                _result.regionId = _cursor.getString(_cursorIndexOfRegionId);
                _result.color = _cursor.getString(_cursorIndexOfColor);
                _result.number = _cursor.getInt(_cursorIndexOfNumber);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and pooled statement are released even if getColumnIndexOrThrow throws
            // because a column is missing.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(RegionInfo... regionInfo) {
        db.beginTransaction();
        try {
            // The per-row counts from handleMultiple are dropped, so a caller of delete cannot
            // tell whether any row existed.
            deleteAdapter.handleMultiple(regionInfo);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insert(RegionInfo... regionInfo) {
        db.beginTransaction();
        try {
            insertAdapter.insert(regionInfo);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int update(RegionInfo... regionInfo) {
        int _total = 0;
        db.beginTransaction();
        try {
            // The total is the sum of rows changed per element, e.g. two objects with existing ids
            // give 2, and one with a missing id adds 0. Returning inside try still lets finally
            // end, and so commit, the transaction.
            _total = _total + updateAdapter.handleMultiple(regionInfo);
            db.setTransactionSuccessful();
            return _total;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<RegionInfo> findByImageId(String imageId) {
        final String _sql = "SELECT * FROM region_info where imageId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // As in the single lookup, a null imageId matches no row, which here gives an empty list.
        if (imageId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, imageId);
        }
        Cursor _cursor = db.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfImageId = _cursor.getColumnIndexOrThrow("imageId");
            int _cursorIndexOfRegionId = _cursor.getColumnIndexOrThrow("regionId");
            int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
            int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
            // The list is sized from getCount and holds every matching row in cursor order. It is
            // empty rather than null when none match.
            List<RegionInfo> _result = new ArrayList<RegionInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RegionInfo _item;
                _item = new RegionInfo();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _item.imageId = _cursor.getString(_cursorIndexOfImageId);
                _item.regionId = _cursor.getString(_cursorIndexOfRegionId);
                _item.color = _cursor.getString(_cursorIndexOfColor);
                _item.number = _cursor.getInt(_cursorIndexOfNumber);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
