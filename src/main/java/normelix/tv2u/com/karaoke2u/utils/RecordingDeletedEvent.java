/*
 * A mutable boolean flag. The no-argument constructor leaves it false, the other constructor sets
 * it, and the setter can change it after creation.
 */
package normelix.tv2u.com.karaoke2u.utils;

public class RecordingDeletedEvent {
    private boolean isRecordDeleted = false;
    public RecordingDeletedEvent () {
        //No Need To Save state
    }
    public RecordingDeletedEvent(boolean isRecordDeleted) {
        this.isRecordDeleted = isRecordDeleted;
    }

    public void setIsRecordDeleted(boolean isRecordDeleted) {
        this.isRecordDeleted = isRecordDeleted;
    }

    public boolean isRecordDeleted () {
        return isRecordDeleted;
    }
}
