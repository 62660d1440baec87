/*
 * Holds one process-wide list of program Items: setEpg stores the list reference, and getEpg
 * returns that same reference, or null before any set. getInstance is synchronized and creates the
 * only instance on the first call.
 */
package normelix.tv2u.com.karaoke2u.utils;

import java.util.List;

import normelix.tv2u.com.karaoke2u.models.epg_program.Item;

public class EpgSingleton {
    private static EpgSingleton uniqInstance;
    List<Item> itemsList;

    private EpgSingleton() {
    }

    public static synchronized EpgSingleton getInstance() {
        if(uniqInstance == null){
            if(uniqInstance ==null){
                uniqInstance = new EpgSingleton();
            }
        }
        return uniqInstance;
    }

    public void setEpg(List<Item> itemsList){
        this.itemsList = itemsList;
    }

    public List<Item> getEpg(){
        return itemsList;
    }
}
