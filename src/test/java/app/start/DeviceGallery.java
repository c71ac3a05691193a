/*
 * Serves the platform's media provider from an in-memory SQLite table filled from picture files in
 * shared storage. Each query first scans DCIM and Pictures, inserting a row for every image file
 * not seen before, then runs the caller's projection, selection, order and limit as SQL over that
 * table. Ids follow insertion order, oldest modification first, and openFile maps an id at the end
 * of a URI back to the file's path. The write methods change nothing.
 */
package app.start;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The gallery of a device (the MediaStore provider, authority "media"): a row for each picture in the
 * device's shared storage (DCIM, Pictures), found as a query comes, with its own id in the order the
 * pictures came, as the app's picture screens query it (their SQL selection, order and limit), and each
 * picture opened by its content://media/external/... URI.
 */
public class DeviceGallery extends ContentProvider {
    /**
     * Lives as long as the provider, so rows and their ids persist from one query to the next.
     */
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // SQLiteDatabase.create(null) opens an in-memory database, so nothing is kept on disk.
        db = SQLiteDatabase.create(null);
        // _data is UNIQUE, so a later scan cannot add a second row for a file and the file keeps
        // its first id.
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT UNIQUE, _display_name TEXT, mime_type TEXT,"
                + " media_type INTEGER, width INTEGER, height INTEGER, _size INTEGER, duration INTEGER, date_added INTEGER,"
                + " bucket_id INTEGER, bucket_display_name TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The older query form is packed into a Bundle so both overloads run the same code; it
        // sets no limit, so its queries are unlimited.
        Bundle args = new Bundle();
        args.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
        args.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
        args.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder);
        return query(uri, projection, args, null);
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        // the pictures' tables (files, images); a device's other tables (thumbnails, video, audio) hold nothing here
        if (!uri.getPath().matches("/[^/]+/(file|images/media)")) {
            return null;
        }
        // Scanning before each query makes a picture saved since the last query show up in this
        // one.
        scan();
        String selection = args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION);
        String order = args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER);
        String limit = args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
        // The clauses are joined from the caller's strings: with projection {_id, _data}, order
        // "date_added DESC" and limit "10" the SQL is "SELECT _id, _data FROM files ORDER BY
        // date_added DESC LIMIT 10"; a null projection selects every column and a null selection,
        // order or limit drops its clause.
        Cursor cursor = db.rawQuery("SELECT " + (projection == null ? "*" : String.join(", ", projection)) + " FROM files"
                + (selection == null ? "" : " WHERE " + selection) + (order == null ? "" : " ORDER BY " + order)
                + (limit == null ? "" : " LIMIT " + limit), args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS));
        // its rows are read now, while no other query's scan adds to them
        cursor.getCount();
        return cursor;
    }

    /** The pictures in shared storage that have no row yet get one, the oldest first. */
    private void scan() {
        File storage = Environment.getExternalStorageDirectory();
        List<File> pictures;
        // try-with-resources closes both walks, which hold open directory handles.
        try (Stream<Path> paths = Stream.concat(walk(new File(storage, Environment.DIRECTORY_DCIM)),
                walk(new File(storage, Environment.DIRECTORY_PICTURES)))) {
            // Files whose name guesses no image type are skipped; equal modification times are
            // ordered by name, so ids come in a fixed order.
            pictures = paths.map(Path::toFile).filter(file -> mimeType(file) != null)
                    .sorted(Comparator.comparingLong(File::lastModified).thenComparing(File::getName)).collect(Collectors.toList());
        }
        for (File picture : pictures) {
            // Bounds-only decoding fills outWidth and outHeight without building a bitmap.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picture.getPath(), bounds);
            ContentValues row = new ContentValues();
            row.put("_data", picture.getPath());
            row.put("_display_name", picture.getName());
            row.put("mime_type", mimeType(picture));
            row.put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            row.put("width", bounds.outWidth);
            row.put("height", bounds.outHeight);
            row.put("_size", picture.length());
            row.put("duration", 0);
            // lastModified is in milliseconds and date_added in seconds: 5000123 ms is stored as
            // 5000.
            row.put("date_added", picture.lastModified() / 1000);
            // The hash of the lower-cased folder path gives every picture in one folder the same
            // bucket, named after that folder.
            row.put("bucket_id", picture.getParent().toLowerCase().hashCode());
            row.put("bucket_display_name", picture.getParentFile().getName());
            // On a _data conflict the insert is skipped, leaving the existing row and id
            // unchanged.
            db.insertWithOnConflict("files", null, row, SQLiteDatabase.CONFLICT_IGNORE);
        }
    }

    /**
     * A missing folder gives an empty stream; an IOException from starting the walk is rethrown
     * unchecked so it can be used inside a stream expression.
     */
    private static Stream<Path> walk(File folder) {
        try {
            return folder.isDirectory() ? Files.walk(folder.toPath()).filter(Files::isRegularFile) : Stream.empty();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String mimeType(File file) {
        // The type is guessed from the file's name alone, not its contents.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type != null && type.startsWith("image/") ? type : null;
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // parseId reads the URI's last segment as the id; an id with no row ends in
        // FileNotFoundException.
        try (Cursor row = db.rawQuery("SELECT _data FROM files WHERE _id = ?", new String[] {String.valueOf(ContentUris.parseId(uri))})) {
            if (!row.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            // The mode string, such as "r", is turned into the open flags for the file.
            return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        // Returns no type for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
