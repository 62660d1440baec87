/*
 * A Runnable that passes the service and notification settings it was built with to
 * CastRemoteDisplayLocalService's static method access$45500 on whichever thread runs it.
 */
package com.google.android.gms.cast;

final class zzac implements Runnable {
    private final CastRemoteDisplayLocalService service;
    private final CastRemoteDisplayLocalService.NotificationSettings notificationSettings;

    zzac(CastRemoteDisplayLocalService castRemoteDisplayLocalService, CastRemoteDisplayLocalService.NotificationSettings notificationSettings) {
        this.service = castRemoteDisplayLocalService;
        this.notificationSettings = notificationSettings;
    }

    @Override
    public final void run() {
        CastRemoteDisplayLocalService.access$45500(this.service, this.notificationSettings);
    }
}
