package normelix.tv2u.com.karaoke2u.utils;

/**
 * Held by the sign-in and sign-up screens; they create it but show their messages elsewhere.
 */
public class AlertDialogManager {
}
