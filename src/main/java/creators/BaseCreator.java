/*
 * Base for report writers that share one output file and its Uri. Subclasses fill both after
 * calling openForWriting, which returns a path in a northstar folder under the app's external
 * cache directory and creates that folder first; getFile returns the result.
 */
package creators;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public abstract class BaseCreator {

    protected File file;
    protected Uri fileUri;
    private final String dirPath = Environment.getExternalStorageDirectory().getPath() + "/NorthStarLogs";

    private static final String DIRECTORY = "/northstar";

    protected File openForWriting(Context context, String fileName, String fileExtension) {
        File cacheDir = context.getExternalCacheDir();
        File destinationDIrectory = new File(cacheDir.getAbsolutePath() + DIRECTORY);
        destinationDIrectory.mkdirs();
        return new File(destinationDIrectory, fileName + fileExtension);
    }

    public File getFile() {
        return file;
    }



}
