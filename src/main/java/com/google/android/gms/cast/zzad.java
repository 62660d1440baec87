/*
 * Handles completion of a Void task for CastRemoteDisplayLocalService by sending a stopped or
 * unable-to-stop message to access$28700. On failure it also reports a Status with code 2202 to
 * the Callbacks held in zzby, if one is still set. In every case it then calls access$56100 with
 * null.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class zzad implements OnCompleteListener<Void> {
    private final CastRemoteDisplayLocalService service;

    zzad(CastRemoteDisplayLocalService castRemoteDisplayLocalService) {
        this.service = castRemoteDisplayLocalService;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            CastRemoteDisplayLocalService.access$28700(this.service, "remote display stopped");
        } else {
            CastRemoteDisplayLocalService.access$28700(this.service, "Unable to stop the remote display, result unsuccessful");
            if (this.service.zzby.get() != null) {
                ((CastRemoteDisplayLocalService.Callbacks) this.service.zzby.get()).onRemoteDisplaySessionError(new Status(2202));
            }
        }
        CastRemoteDisplayLocalService.access$56100(this.service, null);
    }
}
