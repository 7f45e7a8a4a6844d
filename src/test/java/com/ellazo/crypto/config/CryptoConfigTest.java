package com.ellazo.crypto.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.stealien.const_;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

/**
 * The configuration's element names are hidden strings, so a real file is never matched: loading
 * stops at the first section. What is tested is what does not rest on those names.
 */
public class CryptoConfigTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void configurationStopsAtTheHiddenSectionNamesAndCanBeTriedAgain() throws Exception {
    File file = tmp.newFile("crypto.xml");
    Files.write(file.toPath(), "<Configuration><Crypto/></Configuration>".getBytes("UTF-8"));

    try {
      CryptoConfig.getInstance(file.getPath());
      fail();
    } catch (ConfigException e) {
      assertEquals(NullPointerException.class, e.getCause().getClass());
    }
    assertNull(CryptoConfig.getInstance());
  }

  @Test(expected = ConfigException.class)
  public void malformedDocumentIsAConfigError() throws Exception {
    CryptoConfig.loadDocument(new ByteArrayInputStream("<Configuration>".getBytes("UTF-8")));
  }

  @Test
  public void everySectionRefusesAnElementOfAnotherName() throws Exception {
    Element element = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument().createElement("Other");
    Runnable[] sections = {
      () -> new CertValidation(element),
      () -> new CertificateInfo(element),
      () -> new CertificateInfo.Certificate(element),
      () -> new CertificateInfo.Password(element),
      () -> new CryptoInfo(element),
      () -> new CryptoInfo.AlgorithmName(element),
      () -> new LoggerInfo(element),
      () -> new OcspValidation(element),
      () -> GlobalProperties.getInstance().init(element),
    };
    for (Runnable section : sections) {
      try {
        section.run();
        fail();
      } catch (IllegalArgumentException expected) {
      }
    }
  }

  @Test
  public void globalValueReplacesTheFirstKeywordOnce() {
    GlobalProperties properties = GlobalProperties.getInstance();
    properties.setVariable("HOME", "/data/app");
    String keyword = const_.S2(3705) + "HOME" + const_.S2(3706);

    assertEquals("/data/app/cert/" + keyword, properties.getGlobalValue(keyword + "/cert/" + keyword));
    assertEquals("/plain", properties.getGlobalValue("/plain"));
    assertNull(properties.getGlobalValue(null));
  }
}
