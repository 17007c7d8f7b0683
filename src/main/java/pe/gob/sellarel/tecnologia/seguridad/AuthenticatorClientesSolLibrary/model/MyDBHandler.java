/*
 * Opens, and on first use creates, the SQLite file authenticator.db with one table, CookiesAuth,
 * holding an autoincrement id and a cookies text column.
 */
package pe.gob.sellarel.tecnologia.seguridad.AuthenticatorClientesSolLibrary.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The database behind CacheContentProvider: the login cookies kept between sessions. */
public class MyDBHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "authenticator.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which drops the table and every stored
     * cookie before recreating it.
     */
    private static final int DATABASE_VERSION = 1;

    public MyDBHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE CookiesAuth (_id INTEGER PRIMARY KEY AUTOINCREMENT, cookies TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS CookiesAuth");
        onCreate(db);
    }
}
