package dorlato.file;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.text.SimpleDateFormat;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileMoveUtilTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void movesDatedFileIntoItsDateFolder() throws Exception {
    File log = tmp.newFile("app-2026-12-17.log");
    File target = new File(tmp.getRoot(), "archive");

    FileMoveUtil.moveFile(log, target, new SimpleDateFormat("yyyy-MM-dd"), null, null);

    assertFalse(log.exists());
    assertTrue(new File(target, "2026-12-17/app-2026-12-17.log").isFile());
  }
}
