/*
 * Carries one boolean that starts false with the no-argument constructor. The other constructor
 * can set it, and the setter can change it later.
 */
package normelix.tv2u.com.karaoke2u.utils;

public class RecordingFragmentEvent {
  private boolean isRecordingEvent = false;
  public RecordingFragmentEvent () {
    //No Need To Save state
  }
  public RecordingFragmentEvent(boolean isRecordingEvent) {
    this.isRecordingEvent = isRecordingEvent;
  }

  public void setIsRecordingEvent(boolean isRecordingEvent) {
    this.isRecordingEvent = isRecordingEvent;
  }

  public boolean isRecordingEvent () {
    return isRecordingEvent;
  }
}
