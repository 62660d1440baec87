/*
 * Keeps one process-wide holder for the radio item list, created lazily on the first synchronized
 * getInstance call. setDataList stores the list reference, and getDataList returns that same
 * reference, which is null until set.
 */
package normelix.tv2u.com.karaoke2u.models.radio_feature_model;

import java.util.List;

import normelix.tv2u.com.karaoke2u.models.items_info.AllItem;

public class RadioDataSingleton {

    private static RadioDataSingleton radioDataSingletonInstance;
    private List<AllItem> itemsList;

    private RadioDataSingleton() {

    }

    public static synchronized RadioDataSingleton getInstance() {
        if (radioDataSingletonInstance == null) {
            if (radioDataSingletonInstance == null) {
                radioDataSingletonInstance = new RadioDataSingleton();
            }
        }
        return radioDataSingletonInstance;
    }

    public void setDataList(List<AllItem> _itemsList) {
        this.itemsList = _itemsList;
    }

    public List<AllItem> getDataList() {
        return itemsList;
    }

}
