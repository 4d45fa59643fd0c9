/*
 * Keeps the app's single SQLite database with one rings table, which is built and filled from the
 * title and paths string arrays when the database is first created. getInstance must run before
 * loadRing or any query method, because they all use the static database handle it opens. Later
 * calls return the first instance, whatever activity they pass. Queries return ArrayLists of
 * Ringtone objects or boxed ids, and the fav column holds 1 for a favorite and 0 otherwise.
 */
package shivam.rajasthaniringtone;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Set only once, by the first getInstance call; it keeps that caller's activity in context.
     */
    private static DatabaseHelper instance;
    /**
     * Writable handle opened in getInstance and shared by every query method, static and instance
     * alike.
     */
    private static SQLiteDatabase database;

    Activity context;

    public DatabaseHelper(Activity context) {
        super(context, "vslDatabase.db", null, 1);
        this.context = context;
    }

    /**
     * Synchronized so that two threads cannot both see null and build two helpers.
     */
    public synchronized static DatabaseHelper getInstance(Activity context) {
        Log.e("getInstance", "call...");
        if (instance == null) {
            instance = new DatabaseHelper(context);
            database = instance.getWritableDatabase();
        }
        Log.e("getInstance", "done...");
        return instance;
    }

    /**
     * Reads the columns by position in the order onCreate creates them: id, title, path, fav.
     * Since id is the primary key, at most one row matches; an unknown id returns a Ringtone on
     * which no setter was called.
     */
    public static Ringtone loadRing(int id) {
        Ringtone ring = new Ringtone();
        String cmd = "select * from rings where id = " + id;
        Cursor c = database.rawQuery(cmd, new String[]{});
        if (c != null && c.moveToFirst()) {
            do {
                ring.setId(c.getInt(0));
                ring.setTitle(c.getString(1));
                // The path column feeds the file name, which DescScreen turns into a raw resource
                // URI.
                ring.setFileName(c.getString(2));
                ring.setFavorite(c.getInt(3));
            } while (c.moveToNext());
        }
        c.close();
        return ring;
    }

    /**
     * Only title and id are filled; DescScreen later fetches the full row by id through loadRing.
     */
    public ArrayList loadAllRings() {
        ArrayList list = new ArrayList();
        Cursor c = database.rawQuery("select title, id from rings", new String[]{});
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    do {
                        Ringtone ring = new Ringtone();
                        ring.setTitle(c.getString(0));
                        ring.setId(c.getInt(1));
                        list.add(ring);
                    } while (c.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            c.close();
        }
        return list;
    }

    /**
     * Same as loadAllRings, restricted to rows with fav = 1, and an empty list when there are
     * none.
     */
    public ArrayList loadFavRings() {
        ArrayList list = new ArrayList();
        Cursor c = database.rawQuery("select title, id from rings where fav = 1", new String[]{});
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    do {
                        Ringtone ring = new Ringtone();
                        ring.setTitle(c.getString(0));
                        ring.setId(c.getInt(1));
                        list.add(ring);
                    } while (c.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            c.close();
        }
        return list;
    }

    /**
     * addFavorite and removeFavorite set fav to 1 or 0; an id with no row changes nothing.
     */
    public void addFavorite(int id) {
        String cmd = "update rings set fav = 1 where id = " + id;
        database.execSQL(cmd);
    }

    public void removeFavorite(int id) {
        String cmd = "update rings set fav = 0 where id = " + id;
        database.execSQL(cmd);
    }

    /**
     * The ids are boxed Integers, which DescScreen unboxes with an (int) cast when it looks one up
     * by position.
     */
    public ArrayList loadIds() {
        ArrayList ids = new ArrayList();
        Cursor c = database.rawQuery("select id from rings", new String[]{});
        if (c != null && c.moveToFirst()) {
            do {
                ids.add(c.getInt(0));
            } while (c.moveToNext());
        }
        c.close();
        return ids;
    }

    public ArrayList loadFavIds() {
        ArrayList ids = new ArrayList();
        Cursor c = database.rawQuery("select id from rings where fav = 1", new String[]{});
        if (c != null && c.moveToFirst()) {
            do {
                ids.add(c.getInt(0));
            } while (c.moveToNext());
        }
        c.close();
        return ids;
    }

    /**
     * True as soon as one row has fav = 1; only the first row is checked.
     */
    public boolean hasFavorites() {
        Cursor c = database.rawQuery("select fav from rings where fav = 1", new String[]{});
        if (c != null && c.moveToFirst()) {
            c.close();
            return true;
        }
        c.close();
        return false;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // An INTEGER PRIMARY KEY column takes a rowid on insert, so the rows get ids 1, 2, 3 and
        // so on in insert order, and fav defaults to 0, so no ring starts as a favorite.
        db.execSQL("CREATE TABLE rings ( `id` INTEGER PRIMARY KEY, `title` VARCHAR, `path` VARCHAR," +
                " `fav` INTEGER DEFAULT 0)");

        String[] titles = context.getResources().getStringArray(R.array.title);
        String[] paths = context.getResources().getStringArray(R.array.paths);
        // Title i pairs with path i, so paths needs at least as many entries as titles.
        for (int i = 0; i < titles.length; i++) {
            ContentValues values = new ContentValues();
            values.put("title", titles[i]);
            values.put("path", paths[i]);
            db.insert("rings", null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping and rebuilding resets every fav flag to 0 on any version change.
        db.execSQL("DROP TABLE IF EXISTS rings");
        onCreate(db);
    }
}
