/*
 * Copies bundled ring audio to external storage and registers it as a system sound, next to small
 * wrappers for toasts, sharing, connectivity and opening a URL. copyRawToStorage names the copy
 * after the title at a position in R.array.title, and the three setters rebuild that same path
 * from the same array and position, so the copy should exist before a setter runs for that
 * position. Each setter inserts a MediaStore row for the file and then points one default sound at
 * the new row.
 */
package app.support;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import shivam.rajasthaniringtone.R;

/**
 * Utils class for performing generic functions which can be used by
 * multiple activities.
 * 
 */
public class RingtoneUtils {
	
    /**
     * The raw resource is found by name through getIdentifier, while position only picks the
     * output name: position 2 writes title[2] + ".mp3". Any exception, such as a position outside
     * the title array or an unknown resource name, is printed and swallowed, so the caller gets no
     * failure signal.
     */
    public static void copyRawToStorage(Activity activity, int position, String path) {
        try {
            String[] names = activity.getResources().getStringArray(R.array.title);
            String path_sdcard = Environment.getExternalStorageDirectory() + "/Rajasthani_Ringtone";
            File dir = new File(path_sdcard);

            // mkdirs also creates missing parent folders; its boolean result is not checked.
            if (!dir.exists()) {
                dir.mkdirs();
            }

            String filename = names[position] + ".mp3";
            LogUtils.log("name of file", filename);
            InputStream in = activity.getResources().openRawResource(
                    activity.getResources().getIdentifier(path,
                            "raw", activity.getPackageName()));
            FileOutputStream out = new FileOutputStream(path_sdcard + File.separator
                    + filename);
            // available() sizes the buffer, so a zero-length resource gives a zero-length buffer,
            // read returns 0 and an empty file is left behind.
            byte[] buff = new byte[in.available()];
            int len;

            // The loop ends when read returns 0, or -1 at end of stream.
            while ((len = in.read(buff)) > 0) {
                out.write(buff, 0, len);
            }
            out.flush();
            out.close();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The row is flagged as ringtone, notification and alarm at once, with the absolute path in
     * DATA, and the URI of the inserted row becomes the default alarm through both RingtoneManager
     * and the ALARM_ALERT system setting.
     */
    public static void setAlarmSound(Activity activity, int position) {
        String[] title = activity.getResources().getStringArray(R.array.title);
        String finalPath = Environment.getExternalStorageDirectory()
                + "/Rajasthani_Ringtone/"
                + title[position] + ".mp3";
        LogUtils.log("path", ">>>>>  path");
        File file = new File(finalPath);
        ContentResolver mCr = activity.getContentResolver();
        ContentValues mValues = new ContentValues();
        mValues.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        mValues.put(MediaStore.MediaColumns.TITLE, title[position]);
        mValues.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        // length() is 0 when the file has not been copied yet, and that 0 is then stored as the
        // size.
        mValues.put(MediaStore.MediaColumns.SIZE, file.length());
        mValues.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        mValues.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        mValues.put(MediaStore.Audio.Media.IS_ALARM, true);
        // getContentUriForPath picks the internal or external audio table from the path prefix.
        Uri mUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        Uri mNewUri = mCr.insert(mUri, mValues);
        // Both writes sit inside the try, so a failure such as a SecurityException when the app
        // may not write system settings, or a null URI from insert, is only printed and the method
        // goes on to its last log line.
        try {
            RingtoneManager.setActualDefaultRingtoneUri(activity,
                    RingtoneManager.TYPE_ALARM, mNewUri);
            Settings.System.putString(mCr,
                    Settings.System.ALARM_ALERT,
                    mNewUri.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.log("setMp3", ">>>>>  Rigtone has bean set");
    }

    /**
     * Same steps as setAlarmSound, but the new row becomes the default notification sound through
     * TYPE_NOTIFICATION and NOTIFICATION_SOUND.
     */
    public static void setNotificationSound(Activity activity, int position) {
        String[] title = activity.getResources().getStringArray(R.array.title);
        String finalPath = Environment.getExternalStorageDirectory()
                + "/Rajasthani_Ringtone/"
                + title[position] + ".mp3";
        LogUtils.log("path", ">>>>>  path");
        File file = new File(finalPath);
        ContentResolver mCr = activity.getContentResolver();
        ContentValues mValues = new ContentValues();
        mValues.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        mValues.put(MediaStore.MediaColumns.TITLE, title[position]);
        mValues.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        mValues.put(MediaStore.MediaColumns.SIZE, file.length());
        mValues.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        mValues.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        mValues.put(MediaStore.Audio.Media.IS_ALARM, true);
        Uri mUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        Uri mNewUri = mCr.insert(mUri, mValues);
        try {
            RingtoneManager.setActualDefaultRingtoneUri(activity,
                    RingtoneManager.TYPE_NOTIFICATION, mNewUri);
            Settings.System.putString(mCr,
                    Settings.System.NOTIFICATION_SOUND,
                    mNewUri.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.log("setMp3", ">>>>>  Rigtone has bean dset");
    }


    /**
     * Same steps as setAlarmSound, but the new row becomes the default phone ringtone through
     * TYPE_RINGTONE and the RINGTONE setting.
     */
    public static void saveRingtoneSetting(Activity activity, int position) {

        String[] title = activity.getResources().getStringArray(R.array.title);

        String finalPath = Environment.getExternalStorageDirectory() + "/Rajasthani_Ringtone/"
                + title[position] + ".mp3";
        LogUtils.log("path", ">>>>>  path");
        File file = new File(finalPath);
        ContentResolver mCr = activity.getContentResolver();
        ContentValues mValues = new ContentValues();
        mValues.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        mValues.put(MediaStore.MediaColumns.TITLE, title[position]);
        mValues.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        mValues.put(MediaStore.MediaColumns.SIZE, file.length());
        mValues.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        mValues.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        mValues.put(MediaStore.Audio.Media.IS_ALARM, true);
        Uri mUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        Uri mNewUri = mCr.insert(mUri, mValues);
        try {
            RingtoneManager.setActualDefaultRingtoneUri(activity,
                    RingtoneManager.TYPE_RINGTONE, mNewUri);
            Settings.System.putString(mCr,
                    Settings.System.RINGTONE,
                    mNewUri.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.log("setMp3", ">>>>>  Rigtone has bean dset");
    }

	public static void showToast(Activity activity, String toastMessage) {
        Toast.makeText(activity, toastMessage, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Wraps the text in an ACTION_SEND intent inside a chooser titled "Share via", so the user
	 * picks the target app each time.
	 */
	public static void shareText(Context context, String text) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(share, "Share via"));
	}

	/**
	 * True when network type 0 (mobile) or type 1 (Wi-Fi) reports CONNECTED. A null mobile entry
	 * falls through to the Wi-Fi check, and any exception, such as a null Wi-Fi entry, gives
	 * false.
	 */
	public static boolean isOnline(Context context) {
        boolean status = false;
        try {

            ConnectivityManager conMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if ((conMgr.getNetworkInfo(0) != null
                    && conMgr.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED)
                    || conMgr.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED) {
                status = true;
            } else {
                status = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return status;
        }
        return status;
    }

	/**
	 * If no installed activity can view the parsed URL, startActivity throws
	 * ActivityNotFoundException, which is not caught here.
	 */
	public static void openUrl(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		context.startActivity(intent);

	}
}
