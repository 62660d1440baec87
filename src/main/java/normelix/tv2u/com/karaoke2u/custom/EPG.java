/*
 * Each window spans 3 days: 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms.
 */
package normelix.tv2u.com.karaoke2u.custom;

/**
 * The time window of the program guide: how far back and forward from now its programs reach.
 */
public class EPG {

    public static final long DAYS_BACK_MILLIS = 3 * 24 * 60 * 60 * 1000L;
    public static final long DAYS_FORWARD_MILLIS = 3 * 24 * 60 * 60 * 1000L;
}
