package com.ellazo.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommonUtilTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void certificateFieldsBecomeDisplayText() {
    assertEquals("홍길동()0001", CommonUtil.getName("CN=홍길동()0001,OU=personal,O=Test"));
    assertEquals("", CommonUtil.getName("CN=no comma"));
    assertEquals("2027년03월31일 까지 유효함", CommonUtil.getLastDate("20270331235959"));
    assertEquals("", CommonUtil.getLastDate("2027"));
    assertEquals("2027-03-31", CommonUtil.getDateString("2027-03-31 23:59:59"));
  }

  @Test
  public void deletingAFolderRemovesWhatIsInside() throws Exception {
    File user = tmp.newFolder("NPKI", "USER", "cn=a");
    assertTrue(new File(user, "signPri.key").createNewFile());

    assertTrue(CommonUtil.deleteFolder(new File(tmp.getRoot(), "NPKI")));
    assertFalse(new File(tmp.getRoot(), "NPKI").exists());
  }
}
