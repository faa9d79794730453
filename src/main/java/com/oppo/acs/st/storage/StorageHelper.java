package com.oppo.acs.st.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.elnorel.spycatsquad.XorCodec;

/**
 * Keeps one shared writable database and sets up its tables.
 */
public final class StorageHelper extends SQLiteOpenHelper {
    private static final String TAG = "a";

    private static SQLiteDatabase instance = null;

    private StorageHelper(final Context context) {
        super(context, XorCodec.decode("", ""), null, 6);
    }

    /**
     * Returns the cached database, reopening it when it is missing or closed.
     * Returns null when it cannot be opened.
     */
    public static SQLiteDatabase getInstance(final Context context) {
        synchronized (StorageHelper.class) {
            if (instance == null || !instance.isOpen()) {
                try {
                    instance = new StorageHelper(context).getWritableDatabase();
                } catch (SQLiteException exception) {
                    XorCodec.decode("", "");
                } catch (Exception exception) {
                    XorCodec.decode("", "");
                }
            }
            return instance;
        }
    }

    private void createTables(final SQLiteDatabase database) {
        if (database == null) return;
        database.beginTransaction();
        try {
            final String firstTable = XorCodec.decode("", "");
            database.execSQL(firstTable);
            final String secondTable = XorCodec.decode("", "");
            database.execSQL(secondTable);
            database.setTransactionSuccessful();
            XorCodec.decode("", "");
        } catch (Exception e) {
            e.getMessage();
        } finally {
            database.endTransaction();
        }
    }

    private void migrateData(final SQLiteDatabase database) {
        if (database == null) return;
        database.beginTransaction();
        try {
            final String firstStatement = XorCodec.decode("", "");
            database.execSQL(firstStatement);
            final String firstTable = XorCodec.decode("", "");
            database.execSQL(firstTable);
            final String secondStatement = XorCodec.decode("", "");
            database.execSQL(secondStatement);
            final String secondTable = XorCodec.decode("", "");
            database.execSQL(secondTable);
            database.setTransactionSuccessful();
            XorCodec.decode("", "");
        } catch (Exception e) {
            e.getMessage();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void onCreate(final SQLiteDatabase db) {
        try {
            XorCodec.decode("", "");
            createTables(db);
        } catch (final Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        new StringBuilder(XorCodec.decode("", ""))
                .append(oldVersion)
                .append(XorCodec.decode("", ""))
                .append(newVersion);
        if (newVersion > oldVersion) {
            migrateData(db);
        }
    }

    @Override
    public final void onDowngrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        new StringBuilder(XorCodec.decode("", ""))
                .append(oldVersion)
                .append(XorCodec.decode("", ""))
                .append(newVersion);
    }
}
