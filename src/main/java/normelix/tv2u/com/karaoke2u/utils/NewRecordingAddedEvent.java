package normelix.tv2u.com.karaoke2u.utils;

/**
 * Event with no payload; only its arrival matters.
 */
public class NewRecordingAddedEvent {

    public NewRecordingAddedEvent() {
        //No Need To Save state
    }
}
