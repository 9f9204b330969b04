/*
 * Reads a cached settings JSON file from a private directory under the app's files directory, and
 * creates that directory when it is missing. readCachedSettings calls getSettingsFile, which calls
 * getFilesDirectory, so every read checks the directory again. Exceptions while reading are logged
 * and give a null result.
 */
package app.crashlytics.files;

import android.content.Context;
import android.util.Log;

import e8.CommonUtils;

import java.io.File;
import java.io.FileInputStream;

import json.JsonObject;

public class CrashlyticsFileStore {

    public final Context context;

    public File getFilesDirectory() {
        File file = new File(this.context.getFilesDir(), ".com.google.firebase.crashlytics");
        // An existing directory is reused as it is; null comes back only when the directory is
        // missing and mkdirs also fails.
        if (!file.exists() && !file.mkdirs()) {
            Log.w("FirebaseCrashlytics", "Couldn't create file", null);
            file = null;
        }
        return file;
    }

    public CrashlyticsFileStore(Context context, int i) {
        this.context = context;
    }

    public File getSettingsFile() {
        return new File(new CrashlyticsFileStore(this.context, 0).getFilesDirectory(), "com.crashlytics.settings.json");
    }

    public JsonObject readCachedSettings() {
        // Level 3 equals Log.DEBUG, so these debug lines appear only when the tag is loggable at
        // debug level.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Reading cached settings...", null);
        }
        JsonObject jsonObject = null;
        FileInputStream fileInputStream = null;
        try {
            File settingsFile = getSettingsFile();
            if (settingsFile.exists()) {
                fileInputStream = new FileInputStream(settingsFile);
                jsonObject = new JsonObject(CommonUtils.streamToString(fileInputStream));
            } else if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "No cached settings found.", null);
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            // Runs whether the read succeeds, the file is missing or an exception is thrown, so an
            // opened stream is closed before returning.
            CommonUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.");
        }
        return jsonObject;
    }
}
