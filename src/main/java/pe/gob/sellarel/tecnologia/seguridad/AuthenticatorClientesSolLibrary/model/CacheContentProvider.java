/*
 * Exposes the CookiesAuth SQLite table, held by MyDBHandler, through Android's content-provider
 * interface. onCreate must run first: it builds the authority from the package name, then
 * CONTENT_URI, then the UriMatcher via proceso, and every other method depends on them. Query,
 * insert, delete and update all act on CookiesAuth. Writes notify observers of the given URI, and
 * query cursors watch that URI.
 */
package pe.gob.sellarel.tecnologia.seguridad.AuthenticatorClientesSolLibrary.model;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.Log;

public class CacheContentProvider extends ContentProvider {

    // URI match codes
    private static final int CLIENTES = 1;
    private static final int CLIENTES_ID = 2;
    // The content provider URI
    public Uri CONTENT_URI;
    String AUTORIDAD;
    private SQLiteDatabase db;
    //Base de datos
    MyDBHandler datos;
    public static String[] columnas = {"_id", "cookies"};
    UriMatcher uriMatcher;
    Context context;

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int cant = 0;
        // An unmatched URI gives NO_MATCH and reaches the default branch, throwing before any
        // change notification.
        int tipo = uriMatcher.match(uri);

        SQLiteDatabase db = datos.getWritableDatabase();

        switch (tipo) {
            case CLIENTES: {
                cant = db.delete("CookiesAuth", selection, selectionArgs);
                break;
            }
            case CLIENTES_ID: {
                // Single-row URIs delete nothing
                break;
            }
            default:{
                throw new IllegalArgumentException("Unknown URI: " + uri);
            }
        }
        // Observers are notified even when a CLIENTES_ID call deleted zero rows.
        getContext().getContentResolver().notifyChange(uri, null);
        return cant;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // No URI matching happens here, so any URI inserts into CookiesAuth; if the insert fails,
        // SQLiteDatabase returns -1 and the result ends in /CookiesAuth/-1.
        long id = datos.getWritableDatabase().insert("CookiesAuth", null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(CONTENT_URI, id);
    }

    @Override
    public boolean onCreate() {
        datos = new MyDBHandler(getContext());
        context = getContext();
       AUTORIDAD=context.getPackageName()+".provider";
       CONTENT_URI=Uri.parse("content://" + AUTORIDAD + "/CookiesAuth");
        Log.i("==","=====================================================");
        Log.e("P A Q U E TE ",context.getPackageName());
        Log.i("==","=====================================================");
        // The matcher is built only after AUTORIDAD is set, so its patterns register the real
        // authority rather than null.
        proceso();
        return true;
    }

    public void proceso()
    {
        Log.i("sdfgsdgds","ENTRA");
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTORIDAD, "CookiesAuth", CLIENTES);
        uriMatcher.addURI(AUTORIDAD, "CookiesAuth/#", CLIENTES_ID);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        sqLiteQueryBuilder.setTables("CookiesAuth");

        SQLiteDatabase db = datos.getReadableDatabase();

        switch (uriMatcher.match(uri)) {
            case CLIENTES:{
                break;
            }
            case CLIENTES_ID:{
                // The # pattern admits only digits, so CookiesAuth/7 adds _id=7, which is combined
                // with any caller selection.
                sqLiteQueryBuilder.appendWhere("_id=" + uri.getLastPathSegment());
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown URI");
        }

        Cursor cursor = sqLiteQueryBuilder.query(db, projection, selection,
                selectionArgs, null, null, sortOrder);
        // The cursor is flagged for reload whenever notifyChange fires for this URI.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int cant = 0;
        int tipo = uriMatcher.match(uri);

        SQLiteDatabase db = datos.getWritableDatabase();

        switch (tipo) {
            case CLIENTES: {
                cant = db.update("CookiesAuth", values, selection, selectionArgs);
                break;
            }
            case CLIENTES_ID: {
                // Single-row URIs update nothing
                break;
            }
            default:{
                throw new IllegalArgumentException("Unknown URI: " + uri);
            }
        }
        // As in delete, observers are notified even when a CLIENTES_ID call changed nothing.
        getContext().getContentResolver().notifyChange(uri, null);
        return cant;
    }
}
