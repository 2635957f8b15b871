/*
 * Writes one CsvReport as a single CSV line to a file named from the report's fin and the current
 * date, inside the northstar folder of the external cache directory. createCsv must run before the
 * getters return anything. When opening, writing or closing fails, file and fileUri are reset to
 * null, so a null getFile or getCsvUri means no usable file.
 */
package creators.csv;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.solledor.android.app.utils.UtilsMain;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

public class CsvCreator {

    private static final String DIRECTORY = "/northstar";
    private static final String CSV_EXTENSION = ".csv";

    private Uri fileUri;
    private File file;
    private CsvReport csvReport;
    private final String dirPath = Environment.getExternalStorageDirectory().getPath() + "/NorthStarLogs";

    public CsvCreator() {
    }

    public void createCsv(Context context, CsvReport csvReport){
        // The name is the report's fin, an underscore and the formatted current date, with ".csv"
        // added by openPdfForWriting.
        file = openPdfForWriting(context, createFileName(csvReport));
        // The Uri is taken before writing, which is why each failure branch below clears it along
        // with the file.
        fileUri = Uri.fromFile(file);

        this.csvReport = csvReport;

        PrintWriter out = null;
        try {
            // FileWriter without an append flag truncates any file of the same name, so a second
            // report with the same name in the same date format replaces the first.
            out = new PrintWriter(new BufferedWriter(new FileWriter(file)));
            out.println(csvReport.toString());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            file = null;
            fileUri = null;
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
            fileUri = null;
        } finally {
            if (out != null) {
                out.close();
                // PrintWriter does not throw on write or close errors and only records them, so
                // checkError after close is the only way to see a failed println or flush here.
                if (out.checkError()) {
                    file = null;
                    fileUri = null;
                }
            }
        }

    }

    private String createFileName(CsvReport csvReport) {
        return csvReport.getFin() + "_" + UtilsMain.getDateFormatForReport(new Date());
    }

    public Uri getCsvUri(){
        return fileUri;
    }

    public File getFile() {
        return file;
    }

    public CsvReport getCsvReport() {
        return csvReport;
    }

    /**
     * Builds the same path as BaseCreator.openForWriting, with the extension fixed to ".csv".
     */
    private File openPdfForWriting(Context context, String fileName) {
        File cacheDir = context.getExternalCacheDir();
        File destinationDIrectory = new File(cacheDir.getAbsolutePath() + DIRECTORY);
        destinationDIrectory.mkdirs();
        return new File(destinationDIrectory, fileName + CSV_EXTENSION);
    }

}
