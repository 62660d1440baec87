/*
 * Mirrors a response about playing a recording: subscription fields, a numeric recording status
 * with its message, a nested data object, and payment and trial details. Gson fills each field
 * from the key in its @SerializedName. @Expose keeps the field in play when the Gson instance is
 * built to skip unannotated fields. Every field is a boxed type, so any key the response omits
 * reads back as null, and callers must check for that before unboxing.
 */
package normelix.tv2u.com.karaoke2u.models.play_recoding;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayRecordingModel {

    @SerializedName("Subscribe")
    @Expose
    private Boolean subscribe;
    @SerializedName("SubscriptionType")
    @Expose
    private String subscriptionType;
    @SerializedName("SubscribedPackage")
    @Expose
    private String subscribedPackage;
    @SerializedName("Type")
    @Expose
    private String type;
    /**
     * An int comparison such as getRecordingStatus() == 1 unboxes the value, so it throws
     * NullPointerException when the "RecordingStatus" key was absent.
     */
    @SerializedName("RecordingStatus")
    @Expose
    private Integer recordingStatus;
    @SerializedName("RecordingMessage")
    @Expose
    private String recordingMessage;
    /**
     * The key is lowercase "data", so a response that sends "Data" leaves this field null. The
     * type is the Data class of this same package, which resolves without an import.
     */
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("CachedResponse")
    @Expose
    private Boolean cachedResponse;
    /**
     * This key and the two below are matched letter for letter as written, so any other spelling
     * in the response leaves these fields null.
     */
    @SerializedName("SusbcriptionPaymentStatus")
    @Expose
    private String susbcriptionPaymentStatus;
    /**
     * This is an Integer rather than a Boolean, so the trial marker must arrive as a number. Gson
     * rejects a JSON true or false here with a syntax error instead of filling the field.
     */
    @SerializedName("IsTrialSusbcription")
    @Expose
    private Integer isTrialSusbcription;
    @SerializedName("SusbcriptionID")
    @Expose
    private Integer susbcriptionID;

    public Boolean getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(Boolean subscribe) {
        this.subscribe = subscribe;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public String getSubscribedPackage() {
        return subscribedPackage;
    }

    public void setSubscribedPackage(String subscribedPackage) {
        this.subscribedPackage = subscribedPackage;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getRecordingStatus() {
        return recordingStatus;
    }

    public void setRecordingStatus(Integer recordingStatus) {
        this.recordingStatus = recordingStatus;
    }

    public String getRecordingMessage() {
        return recordingMessage;
    }

    public void setRecordingMessage(String recordingMessage) {
        this.recordingMessage = recordingMessage;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getCachedResponse() {
        return cachedResponse;
    }

    public void setCachedResponse(Boolean cachedResponse) {
        this.cachedResponse = cachedResponse;
    }

    public String getSusbcriptionPaymentStatus() {
        return susbcriptionPaymentStatus;
    }

    public void setSusbcriptionPaymentStatus(String susbcriptionPaymentStatus) {
        this.susbcriptionPaymentStatus = susbcriptionPaymentStatus;
    }

    public Integer getIsTrialSusbcription() {
        return isTrialSusbcription;
    }

    public void setIsTrialSusbcription(Integer isTrialSusbcription) {
        this.isTrialSusbcription = isTrialSusbcription;
    }

    public Integer getSusbcriptionID() {
        return susbcriptionID;
    }

    public void setSusbcriptionID(Integer susbcriptionID) {
        this.susbcriptionID = susbcriptionID;
    }


}
