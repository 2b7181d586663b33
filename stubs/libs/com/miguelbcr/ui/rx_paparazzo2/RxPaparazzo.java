// Stand-in for RxPaparazzo's com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo (not served here). Picking
// from the gallery is the device's part, so usingGallery hands back the newest image file in the
// device's pictures folder with RESULT_OK, or RESULT_CANCELED when there is none. Crop options
// are kept, not applied.
package com.miguelbcr.ui.rx_paparazzo2;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;

import com.miguelbcr.ui.rx_paparazzo2.entities.FileData;
import com.miguelbcr.ui.rx_paparazzo2.entities.Options;
import com.miguelbcr.ui.rx_paparazzo2.entities.Response;

import io.reactivex.Observable;

import java.io.File;
import java.util.Locale;

public final class RxPaparazzo {

    private RxPaparazzo() {
    }

    /**
     * Does nothing here; RxPaparazzo registers with the application so it can receive picker
     * results.
     */
    public static void register(Application application) {
    }

    /**
     * The activity is dropped here; RxPaparazzo keeps it so each Response hands it back through
     * targetUI.
     */
    public static <T extends Activity> SingleSelectionBuilder<T> single(T activity) {
        return new SingleSelectionBuilder<>();
    }

    public static class SingleSelectionBuilder<T> {
        private Options options;

        public SingleSelectionBuilder<T> crop(Options options) {
            this.options = options;
            return this;
        }

        /** The file is looked up when the observable is subscribed to. */
        public Observable<Response<T, FileData>> usingGallery() {
            return Observable.fromCallable(() -> {
                File newest = newestImage(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
                if (newest == null) {
                    return new Response<T, FileData>(null, Activity.RESULT_CANCELED);
                }
                return new Response<>(new FileData(newest), Activity.RESULT_OK);
            });
        }

        private static File newestImage(File folder) {
            File[] files = folder.listFiles();
            File newest = null;
            if (files == null) {
                return null;
            }
            for (File file : files) {
                String name = file.getName().toLowerCase(Locale.ROOT);
                boolean image = name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                        || name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp");
                if (file.isFile() && image && (newest == null || file.lastModified() > newest.lastModified())) {
                    newest = file;
                }
            }
            return newest;
        }
    }
}
