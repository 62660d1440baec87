/*
 * Hands the guide's newly chosen day or time on as a string.
 */
package normelix.tv2u.com.karaoke2u.interfaces;

public interface DateChangeEpgListener {
    void setDayTime(String dayTime);
}
