/*
 * Writes a StringResourceProvider and an AppRepository straight into a RedeemHistoryFragment's
 * fields; the two setters are independent and can be called in either order.
 */
package com.dorvito.apollo.views.home.settings.redeemhistoy;

import app.data.repo.AppRepository;
import app.di.StringResourceProvider;

public final class RedeemHistoryFragmentInjector {

  public static void injectResourceProvider(RedeemHistoryFragment fragment,
      StringResourceProvider resourceProvider) {
    fragment.resourceProvider = resourceProvider;
  }

  public static void injectAppRepository(RedeemHistoryFragment fragment,
      AppRepository appRepository) {
    fragment.appRepository = appRepository;
  }
}
