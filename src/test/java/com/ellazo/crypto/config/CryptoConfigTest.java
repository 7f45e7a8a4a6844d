package com.ellazo.crypto.config;

import java.io.ByteArrayInputStream;

import org.junit.Test;

/**
 * The configuration's element names are hidden strings, so a real file is never matched: loading
 * stops at the first section (CryptoConfig.java:161), and a value's variables are marked by hidden
 * strings too (GlobalProperties.java:171). What is tested is what does not rest on those names.
 */
public class CryptoConfigTest {

  @Test(expected = ConfigException.class)
  public void malformedDocumentIsAConfigError() throws Exception {
    CryptoConfig.loadDocument(new ByteArrayInputStream("<Configuration>".getBytes("UTF-8")));
  }
}
