/*
 * A plain holder with public fields; nothing here checks or stores them.
 */
package normelix.tv2u.com.karaoke2u.utils;

/**
 * One row of the language list: its name and whether it is the chosen one.
 */
public class AllLanguages {

    public String languageName;
    public boolean isSelected;
}
