/*
 * Gson reads three flags into boxed Booleans, and each one is null when its key is missing.
 */
package normelix.tv2u.com.karaoke2u.models.favourite_album;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {


    @SerializedName("IsRadioSubscribed")
    @Expose
    private Boolean isRadioSubscribed;


    @SerializedName("Subscribe")
    @Expose
    private Boolean subscribe;


    @SerializedName("IsFavourite")
    @Expose
    private Boolean isFavourite;

    /**
     * Returns null when "IsFavourite" was absent, so using the result directly in an if or with !
     * throws NullPointerException; Boolean.TRUE.equals avoids that.
     */
    public Boolean getIsFavourite(){return isFavourite;}


    public void setIsFavourite(Boolean isFavourite){this.isFavourite = isFavourite;}

    public Boolean getSubscribe(){return subscribe;}

    public void setSubscribe(Boolean subscribe){this.subscribe = subscribe;}

    public Boolean getIsRadioSubscribed(){return isRadioSubscribed;}

    public void setIsRadioSubscribed(Boolean isRadioSubscribed){this.isRadioSubscribed = isRadioSubscribed;}
}
