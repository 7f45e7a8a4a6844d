/*
 * Exposes version and update-date strings, and init() registers two security providers with
 * java.security.Security, each only when a lookup by its name finds none.
 */
package com.sg.welleza.api;

import com.ellazo.security.KICAProvider;
import com.stealien.const_;

import java.security.Security;

import zenvetia.core.provider.ZenveTia;

public class SGAPI
{
  public static String getUpdateDate()
  {
    return const_.S3(8284);
  }

  public static String getVersion()
  {
    return const_.S3(8285);
  }

  public static void init()
  {
    if (Security.getProvider(const_.S3(8286)) == null) {
      ZenveTia.addProvider();
    }
    if (Security.getProvider(KICAProvider.PROVIDER_NAME) == null)
      KICAProvider.addProvider();
  }
}
