/*
 * Writes each dependency straight into the matching lateinit field of a BaseActivity, with one
 * static method per field. These must run before the activity reads the fields, because reading a
 * lateinit field that was never set throws UninitializedPropertyAccessException.
 */
package com.telvinor.android.activity;

import com.telvinor.android.notification.NotificationHelper;
import com.telvinor.android.repositories.config.ConfigRepository;
import com.telvinor.android.repositories.user.ClientIdsRepository;
import com.telvinor.android.repositories.user.UserRepository;

/**
 * Sets the four fields BaseActivity declares; the members injectors of its subclasses call these
 * before setting their own fields.
 */
public final class BaseActivity_MembersInjector {
  /**
   * Private, so the class is used only through its static methods.
   */
  private BaseActivity_MembersInjector() {
  }

  public static void injectConfigRepository(BaseActivity instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectUserRepository(BaseActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectClientIdsRepository(BaseActivity instance,
      ClientIdsRepository clientIdsRepository) {
    instance.clientIdsRepository = clientIdsRepository;
  }

  public static void injectNotificationHelper(BaseActivity instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }
}
