/*
 * Callback that reports a chosen guide program with its view, its channel index and its program
 * index.
 */
package normelix.tv2u.com.karaoke2u.interfaces.EPG;

import android.view.View;

import normelix.tv2u.com.karaoke2u.models.epg_program.Programs;

public interface EpgProgramClickListener {
    void onEpgProgramClick(Programs programs, View view, int channelPosition, int programPosition);
}
