/*
 * The channel's id, image and catch-up mode come as strings alongside the Programs object, and
 * both indexes point into the guide's lists.
 */
package normelix.tv2u.com.karaoke2u.interfaces;

import normelix.tv2u.com.karaoke2u.models.epg_program.Programs;

/**
 * Receives the program picked in the guide, with its channel's details and the positions of the
 * channel and the program.
 */
public interface SelectProgramListener {
    void setProgram(String itemId, String imageUrl, String catchupMode, Programs program, int channelIndex, int programIndex);
}
