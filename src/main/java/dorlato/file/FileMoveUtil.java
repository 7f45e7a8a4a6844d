package dorlato.file;

import java.io.File;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>Expires particular files and/or moves them to other directories.</p>
 */
public class FileMoveUtil {

  /**
   * Turns the first yyyy, MM and dd fields of a date pattern into digit classes of a regular expression.
   */
  public static String datePatternToRegex(String dateFormat) {
    // Each field is replaced only at its first occurrence; the other characters pass through
    // unchanged. yyyy goes first, and no inserted text holds M or d, so later searches never hit
    // it. For example "yyyy-MM-dd" becomes "[0-9]{4}-[0-9]{2}-[0-9]{2}".
    int i = dateFormat.indexOf("yyyy");
    if (i >= 0) {
      dateFormat = new StringBuilder(dateFormat.substring(0, i)).append("[0-9]{4}").append(dateFormat.substring(i + 4)).toString();
    }
    i = dateFormat.indexOf("MM");
    if (i >= 0) {
      dateFormat = new StringBuilder(dateFormat.substring(0, i)).append("[0-9]{2}").append(dateFormat.substring(i + 2)).toString();
    }
    i = dateFormat.indexOf("dd");
    if (i >= 0) {
      dateFormat = new StringBuilder(dateFormat.substring(0, i)).append("[0-9]{2}").append(dateFormat.substring(i + 2)).toString();
    }
    return dateFormat;
  }
  
  public static void moveFile(File file, File targetDir, SimpleDateFormat format, Object logger, String messagePrefix) {
    // A null format turns off date sub-directories, and the file goes straight into targetDir.
    moveFile(file, targetDir, ((format == null) ? null : Pattern.compile(datePatternToRegex(format.toPattern()))), logger, messagePrefix);
  }

  /**
   * Moves the file into a sub-directory of targetDir named after the date found in its name,
   * or straight into targetDir when no date is found.
   */
  public static void moveFile(File file, File targetDir, Pattern filenameFilter, Object logger, String messagePrefix) {
    File newFile = null;
    String filename = file.getName();
    if (filenameFilter != null) {
      Matcher m = filenameFilter.matcher(filename);
      String dateStr = null;
      // Only the first match counts, and its whole text becomes the sub-directory name.
      if (m.find()) {
        dateStr = m.group(0);
      }
      if (dateStr != null) {
        File newDir = new File(targetDir, dateStr);
        // mkdirs also creates targetDir when it is absent.
        if (!newDir.exists()) newDir.mkdirs();
        newFile = new File(newDir, filename);
      }
    }
    if (newFile == null) newFile = new File(targetDir, filename);
    boolean moved = file.renameTo(newFile);
    if (logger != null) {
      try {
        // Any logger with a public info(Object) method works. If that lookup or call fails, the
        // RuntimeException comes after the rename has already been tried.
        Method logging = logger.getClass().getMethod("info", new Class[] {Object.class});
        logging.invoke(logger, new Object[] {new StringBuilder(String.valueOf(messagePrefix)).append("'").append(filename).append(moved ? "' moved : " : "' not moved : ").append(newFile.getPath()).toString()});
      } catch (Exception ex) {
        throw new RuntimeException("commons-logging required: " + ex);
      }
    }
  }
  
  public static void moveFilesWithPrefix(File dir, String filenamePrefix, File targetDir, SimpleDateFormat format, Object logger, String messagePrefix) {
    Pattern p = ((format == null) ? null : Pattern.compile(datePatternToRegex(format.toPattern())));
    String[] filenames = dir.list();
    // Sorting makes files move in name order.
    Arrays.sort(filenames);
    for (int i = 0; i < filenames.length; i++) {
      if (filenames[i].startsWith(filenamePrefix)) {
        File file = new File(dir, filenames[i]);
        // Only plain files move; a directory whose name matches the prefix is left in place.
        if (file.isDirectory()) continue;
        moveFile(file, targetDir, p, logger, messagePrefix);
      }
    }
  }
  
  /**
   * Deletes the files whose name carries a date older than the given number of days.
   */
  public static void expireFiles(File dir, SimpleDateFormat format, int expire, Object logger, String messagePrefix) {
    // A negative expire turns expiry off entirely.
    if (expire < 0) return;
    Calendar cellar = Calendar.getInstance();
    // The cutoff is now minus (expire + 1) days. With expire 7 on the 20th, the cutoff is the 12th
    // at the current time, so a file dated the 12th is deleted and one dated the 13th is kept.
    cellar.add(Calendar.DAY_OF_MONTH, -1 * (expire + 1));

    String[] fileList = dir.list();
    Arrays.sort(fileList);
    for (int i = 0; i < fileList.length; i++) {
      File file = new File(dir, fileList[i]);
      if (file.isDirectory()) continue;
      String dateStr = null;
      Pattern p = Pattern.compile(datePatternToRegex(format.toPattern()));
      Matcher m = p.matcher(fileList[i]);
      if (m.find()) {
        dateStr = m.group(0);
      }
      if (dateStr != null) {
        Calendar fileDate = Calendar.getInstance();
        try {
          // If parsing fails, fileDate keeps the current time, which is never before the cutoff,
          // so the file is kept.
          fileDate.setTime(format.parse(dateStr));
        } catch (ParseException ex) {
          if (logger != null) {
            try {
              Method logging = logger.getClass().getMethod("error", new Class[] {Object.class});
              logging.invoke(logger, new Object[] {new StringBuilder(String.valueOf(messagePrefix)).append(ex).append(", in FileMoveUtil.expire()").toString()});
            } catch (Exception ex2) {
              throw new RuntimeException("commons-logging required: " + ex2);
            }
          }
        }
        if (fileDate.before(cellar)) {
          String filepath = file.getPath();
          file.delete();
          if (logger != null) {
            try {
              Method logging = logger.getClass().getMethod("info", new Class[] {Object.class});
              logging.invoke(logger, new Object[] {new StringBuilder(String.valueOf(messagePrefix)).append("expired-file deleted : ").append(filepath).toString()});
            } catch (Exception ex) {
              throw new RuntimeException("commons-logging required: " + ex);
            }
          }
        }
      }
    }
  }
}
