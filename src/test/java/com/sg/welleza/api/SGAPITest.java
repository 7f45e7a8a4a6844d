package com.sg.welleza.api;

import static org.junit.Assert.assertNotNull;

import com.ellazo.security.KICAProvider;

import java.security.Security;

import org.junit.Test;

public class SGAPITest {

  @Test
  public void initRegistersTheLibrarysProvider() {
    SGAPI.init();

    assertNotNull(Security.getProvider(KICAProvider.PROVIDER_NAME));
  }
}
