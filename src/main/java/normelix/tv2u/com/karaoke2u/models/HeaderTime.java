/*
 * Plain holder for a time label and a flag telling whether it is the current one, set and read
 * through its accessors.
 */
package normelix.tv2u.com.karaoke2u.models;

public class HeaderTime {

    private String time;
    private boolean current;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }
}
