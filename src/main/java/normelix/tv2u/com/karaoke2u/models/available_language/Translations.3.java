package normelix.tv2u.com.karaoke2u.models.available_language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/*
 * Gson model of the translated UI strings, each field mapped to its JSON key.
 */
public class Translations implements Serializable {

    @SerializedName("exploresubscriptions_text")
    @Expose
    private String exploresubscriptions_text;
    @SerializedName("share_text")
    @Expose
    private String share_text;
    @SerializedName("accesspremiumcontent_text")
    @Expose
    private String accesspremiumcontent_text;
    @SerializedName("swipe_to_open_playlist_text")
    @Expose
    private String swipe_to_open_playlist_text;
    @SerializedName("songs_queue_text")
    @Expose
    private String songs_queue_text;
    @SerializedName("enter_playlist_name")
    @Expose
    private String enter_playlist_name;
    @SerializedName("clear_text")
    @Expose
    private String clear_text;
    /**
     * The key is read as "mintues_text", spelled exactly as here. Changing the string to another
     * spelling makes Gson skip the server value and leave the field null.
     */
    @SerializedName("mintues_text")
    @Expose
    private String mintues_text;
    @SerializedName("music_text")
    @Expose
    private String music_text;
    @SerializedName("recently_played_text")
    @Expose
    private String recently_played_text;
    @SerializedName("accessallcontent_text")
    @Expose
    private String accessallcontent_text;
    @SerializedName("add_to_queue_text")
    @Expose
    private String add_to_queue_text;
    @SerializedName("paymentmade_text")
    @Expose
    private String paymentmade_text;
    @SerializedName("payment_transaction_id_text")
    @Expose
    private String payment_transaction_id_text;
    @SerializedName("add_to_favourite_text")
    @Expose
    private String add_to_favourite_text;
    @SerializedName("add_to_playlist_text")
    @Expose
    private String add_to_playlist_text;
    @SerializedName("clear_queue_text")
    @Expose
    private String clear_queue_text;
    @SerializedName("edit_playlist_text")
    @Expose
    private String edit_playlist_text;
    @SerializedName("delete_playlist_text")
    @Expose
    private String delete_playlist_text;
    @SerializedName("submitted_request_text")
    @Expose
    private String submitted_request_text;
    @SerializedName("successfully_add_queue")
    @Expose
    private String successfully_add_queue;
    @SerializedName("songs_text")
    @Expose
    private String songs_text;
    @SerializedName("create_new_playlist_text")
    @Expose
    private String create_new_playlist_text;
    @SerializedName("vendorncomingsoon_text")
    @Expose
    private String vendorncomingsoon_text;
    @SerializedName("ticket_id_text")
    @Expose
    private String ticket_id_text;
    @SerializedName("request_text")
    @Expose
    private String request_text;
    @SerializedName("tracks_text")
    @Expose
    private String tracks_text;
    @SerializedName("search_requests_text")
    @Expose
    private String search_requests_text;
    @SerializedName("assigned_text")
    @Expose
    private String assigned_text;
    @SerializedName("priority_text")
    @Expose
    private String priority_text;
    @SerializedName("status_text")
    @Expose
    private String status_text;
    /**
     * Unlike most keys in this class, "created" and "collaborators" have no "_text" suffix. The
     * annotation must keep the bare key, or the value will not bind.
     */
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("collaborators")
    @Expose
    private String collaborators;
    @SerializedName("my_favourite_text")
    @Expose
    private String my_favourite_text;
    @SerializedName("my_music_text")
    @Expose
    private String my_music_text;
    @SerializedName("playlist_text")
    @Expose
    private String playlist_text;
    @SerializedName("add_songs_to_playlist")
    @Expose
    private String add_songs_to_playlist;
    @SerializedName("ticket_ifsolved_text")
    @Expose
    private String ticket_ifsolved_text;
    @SerializedName("passwordsyntax_text")
    @Expose
    private String passwordsyntax_text;

    /**
     * Setters only overwrite the in-memory value. Nothing here writes back to the server or
     * re-reads the JSON, so a later parse produces a fresh object with server values.
     */
    public void setTicket_ifsolved_text(String ticket_ifsolved_text) {
        this.ticket_ifsolved_text = ticket_ifsolved_text;
    }

    /**
     * Getters return the stored reference as is, including null when the key was missing. Callers
     * that pass the value straight into a view should supply their own fallback text.
     */
    public String getSubmitted_request_text() {
        return submitted_request_text;
    }

    public void setSubmitted_request_text(String submittedRequestText) {
        this.submitted_request_text = submittedRequestText;
    }

    public String getTicket_id_text() {
        return ticket_id_text;
    }

    public void setTicket_id_text(String ticket_id_text) {
        this.ticket_id_text = ticket_id_text;
    }

    public String getRequest_text() {
        return request_text;
    }

    public void setRequest_text(String request_text) {
        this.request_text = request_text;
    }

    public String getAssigned_text() {
        return assigned_text;
    }

    public void setAssigned_text(String assignedText) {
        this.assigned_text = assignedText;
    }

    public String getPriority_text() {
        return priority_text;
    }

    public void setPriority_text(String priorityText) {
        this.priority_text = priorityText;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String statusText) {
        this.status_text = statusText;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getCollaborators() {
        return collaborators;
    }

    public void setCollaborators(String collaborators) {
        this.collaborators = collaborators;
    }

    public String getSearch_requests_text() {
        return search_requests_text;
    }

    public void setSearch_requests_text(String search_requests_text) {
        this.search_requests_text = search_requests_text;
    }

    /**
     * Field declarations placed between methods are legal Java, and Gson does not depend on field
     * order. Where a field sits in the file has no effect on parsing or on serialization output
     * order that callers should rely on.
     */
    @SerializedName("help_ticket_button_text")
    @Expose
    private String help_ticket_button_text;

    public String getHelp_ticket_button_text() {
        return help_ticket_button_text;
    }

    public void setHelp_ticket_button_text(String help_ticket_button_text) {
        this.help_ticket_button_text = help_ticket_button_text;
    }

    @SerializedName("track_tickets_button_text")
    @Expose
    private String track_tickets_button_text;

    public String getTrack_tickets_button_text() {
        return track_tickets_button_text;
    }

    public void setTrack_tickets_button_text(String track_tickets_button_text) {
        this.track_tickets_button_text = track_tickets_button_text;
    }

    public String getEnteremail_text() {
        return enteremail_text;
    }

    public void setEnteremail_text(String enteremail_text) {
        this.enteremail_text = enteremail_text;
    }

    /**
     * This field is declared after the getter and setter that use it. Java allows this because
     * instance members are visible throughout the class body.
     */
    @SerializedName("enteremail_text")
    @Expose
    private String enteremail_text;

    public String getSelect_ticket_type() {
        return select_ticket_type;
    }

    public void setSelect_ticket_type(String select_ticket_type) {
        this.select_ticket_type = select_ticket_type;
    }

    @SerializedName("select_ticket_type")
    @Expose
    private String select_ticket_type;
    public String getFeedback_subject() {
        return feedback_subject;
    }

    public void setFeedback_subject(String feedback_subject) {
        this.feedback_subject = feedback_subject;
    }

    public String getHelp_subject_text() {
        return help_subject_text;
    }

    public void setHelp_subject_text(String help_subject_text) {
        this.help_subject_text = help_subject_text;
    }

    public String getHelp_description_text() {
        return help_description_text;
    }

    public void setHelp_description_text(String help_description_text) {
        this.help_description_text = help_description_text;
    }

    public String getHelp_description_input_text() {
        return help_description_input_text;
    }

    public void setHelp_description_input_text(String help_description_input_text) {
        this.help_description_input_text = help_description_input_text;
    }

    public String getHelp_submit_button() {
        return help_submit_button;
    }

    public void setHelp_submit_button(String help_submit_button) {
        this.help_submit_button = help_submit_button;
    }

    /**
     * These keys mix "_text" suffixes with bare names such as "feedback_subject" and
     * "help_submit_button". Each string has to match the response key as written; normalizing them
     * would break binding.
     */
    @SerializedName("feedback_subject")
    @Expose
    private String feedback_subject;
    @SerializedName("help_subject_text")
    @Expose
    private String help_subject_text;
    @SerializedName("help_description_text")
    @Expose
    private String help_description_text;
    @SerializedName("help_description_input_text")
    @Expose
    private String help_description_input_text;
    @SerializedName("help_submit_button")
    @Expose
    private String help_submit_button;

    public String getTicketdescmissing_text() {
        return ticketdescmissing_text;
    }

    public void setTicketdescmissing_text(String ticketdescmissingText) {
        this.ticketdescmissing_text = ticketdescmissingText;
    }

    public String getTicket_created() {
        return ticket_created;
    }

    public void setTicket_created(String ticketCreated) {
        this.ticket_created = ticketCreated;
    }

    @SerializedName("ticketdescmissing_text")
    @Expose
    private String ticketdescmissing_text;
    @SerializedName("ticket_created")
    @Expose
    private String ticket_created;
    /**
     * The five help_filter_* keys are bound independently. A response may supply some and omit
     * others, leaving just those fields null.
     */
    @SerializedName("help_filter_all")
    @Expose
    private String help_filter_all;

    public String getHelp_filter_all() {
        return help_filter_all;
    }

    public void setHelp_filter_all(String help_filter_all) {
        this.help_filter_all = help_filter_all;
    }

    public String getHelp_filter_open() {
        return help_filter_open;
    }

    public void setHelp_filter_open(String help_filter_open) {
        this.help_filter_open = help_filter_open;
    }

    public String getHelp_filter_pending() {
        return help_filter_pending;
    }

    public void setHelp_filter_pending(String help_filter_pending) {
        this.help_filter_pending = help_filter_pending;
    }

    public String getHelp_filter_solved() {
        return help_filter_solved;
    }

    public void setHelp_filter_solved(String help_filter_solved) {
        this.help_filter_solved = help_filter_solved;
    }

    public String getHelp_filter_closed() {
        return help_filter_closed;
    }

    public void setHelp_filter_closed(String help_filter_closed) {
        this.help_filter_closed = help_filter_closed;
    }

    /**
     * Fields declared here are the backing stores for the help_filter getters above. Removing a
     * declaration breaks compilation of its accessors, and changing its key silently leaves the
     * value null after parsing.
     */
    @SerializedName("help_filter_open")
    @Expose
    private String help_filter_open;
    @SerializedName("help_filter_pending")
    @Expose
    private String help_filter_pending;
    @SerializedName("help_filter_solved")
    @Expose
    private String help_filter_solved;
    @SerializedName("help_filter_closed")
    @Expose
    private String help_filter_closed;

    public String getHelp_customer_service_string() {
        return help_customer_service_string;
    }

    public void setHelp_customer_service_string(String help_customer_service_string) {
        this.help_customer_service_string = help_customer_service_string;
    }

    /**
     * Every field in this class is a String, which keeps the object compatible with Java
     * serialization through the Serializable interface, for example when passed in an Android
     * Bundle or Intent. Any field of a new type added later must also be Serializable, or writing
     * the object will throw NotSerializableException.
     */
    @SerializedName("help_customer_service_string")
    @Expose
    private String help_customer_service_string;

    public String getVendorncomingsoon_text() {
        return vendorncomingsoon_text;
    }

    public void setVendorncomingsoon_text(String vendorncomingsoonText) {
        this.vendorncomingsoon_text = vendorncomingsoonText;
    }

    public String getPaymentmade_text() {
        return paymentmade_text;
    }

    public void setPaymentmade_text(String paymentmadeText) {
        this.paymentmade_text = paymentmadeText;
    }

    public String getPayment_transaction_id_text() {
        return payment_transaction_id_text;
    }

    public void setPayment_transaction_id_text(String payment_transaction_id_text) {
        this.payment_transaction_id_text = payment_transaction_id_text;
    }

    public String getAccessallcontent_text() {
        return accessallcontent_text;
    }

    public void setAccessallcontent_text(String accessallcontentText) {
        this.accessallcontent_text = accessallcontentText;
    }

    public String getAccesspremiumcontent_text() {
        return accesspremiumcontent_text;
    }

    public void setAccesspremiumcontent_text(String accesspremiumcontentText) {
        this.accesspremiumcontent_text = accesspremiumcontentText;
    }

    public String getExploresubscriptions_text() {
        return exploresubscriptions_text;
    }

    public void setExploresubscriptions_text(String exploresubscriptionsText) {
        this.exploresubscriptions_text = exploresubscriptionsText;
    }

    public String getPasswordsyntax_text() {
        return passwordsyntax_text;
    }

    public void setPasswordsyntax_text(String passwordsyntaxText) {
        this.passwordsyntax_text = passwordsyntaxText;
    }

    public String getTracks_text() {
        return tracks_text;
    }

    public void setTracks_text(String tracks_text) {
        this.tracks_text = tracks_text;
    }

    public String getMy_music_text() {
        return my_music_text;
    }

    public void setMy_music_text(String my_music_text) {
        this.my_music_text = my_music_text;
    }

    public String getMy_favourite_text() {
        return my_favourite_text;
    }

    public void setMy_favourite_text(String my_favourite_text) {
        this.my_favourite_text = my_favourite_text;
    }

    public String getPlaylist_text() {
        return playlist_text;
    }

    public void setPlaylist_text(String playlist_text) {
        this.playlist_text = playlist_text;
    }

    public String getSongs_text() {
        return songs_text;
    }

    public void setSongs_text(String songs_text) {
        this.songs_text = songs_text;
    }

    /**
     * The accessor names follow the field name, including its spelling, so callers use
     * getMintues_text. Renaming the field also means renaming these accessors and their call
     * sites.
     */
    public String getMintues_text() {
        return mintues_text;
    }

    public void setMintues_text(String mintues_text) {
        this.mintues_text = mintues_text;
    }

    public String getCreate_new_playlist_text() {
        return create_new_playlist_text;
    }

    public void setCreate_new_playlist_text(String create_new_playlist_text) {
        this.create_new_playlist_text = create_new_playlist_text;
    }

    public String getEnter_playlist_name() {
        return enter_playlist_name;
    }

    public void setEnter_playlist_name(String enter_playlist_name) {
        this.enter_playlist_name = enter_playlist_name;
    }

    public String getSave_text() {
        return save_text;
    }

    public void setSave_text(String save_text) {
        this.save_text = save_text;
    }

    public String getAdd_to_queue_text() {
        return add_to_queue_text;
    }

    public void setAdd_to_queue_text(String add_to_queue_text) {
        this.add_to_queue_text = add_to_queue_text;
    }

    public String getAdd_to_playlist_text() {
        return add_to_playlist_text;
    }

    public void setAdd_to_playlist_text(String add_to_playlist_text) {
        this.add_to_playlist_text = add_to_playlist_text;
    }

    public String getShare_text() {
        return share_text;
    }

    public void setShare_text(String share_text) {
        this.share_text = share_text;
    }

    public String getAdd_to_favourite_text() {
        return add_to_favourite_text;
    }

    public void setAdd_to_favourite_text(String add_to_favourite_text) {
        this.add_to_favourite_text = add_to_favourite_text;
    }

    public String getSwipe_to_open_playlist_text() {
        return swipe_to_open_playlist_text;
    }

    public void setSwipe_to_open_playlist_text(String swipe_to_open_playlist_text) {
        this.swipe_to_open_playlist_text = swipe_to_open_playlist_text;
    }

    public String getSongs_queue_text() {
        return songs_queue_text;
    }

    public void setSongs_queue_text(String songs_queue_text) {
        this.songs_queue_text = songs_queue_text;
    }

    public String getClear_text() {
        return clear_text;
    }

    public void setClear_text(String clear_text) {
        this.clear_text = clear_text;
    }

    public String getClear_queue_text() {
        return clear_queue_text;
    }

    public void setClear_queue_text(String clear_queue_text) {
        this.clear_queue_text = clear_queue_text;
    }

    public String getEdit_playlist_text() {
        return edit_playlist_text;
    }

    public void setEdit_playlist_text(String edit_playlist_text) {
        this.edit_playlist_text = edit_playlist_text;
    }

    public String getDelete_playlist_text() {
        return delete_playlist_text;
    }

    public void setDelete_playlist_text(String delete_playlist_text) {
        this.delete_playlist_text = delete_playlist_text;
    }

    /**
     * "save_text" is declared after its accessors. Like the others, it stays null if the response
     * omits the key.
     */
    @SerializedName("save_text")
    @Expose
    private String save_text;

    public String getRecently_played_text() {
        return recently_played_text;
    }

    public void setRecently_played_text(String recentlyPlayedText) {
        this.recently_played_text = recentlyPlayedText;
    }

    public String getSuccessfully_add_queue() {
        return successfully_add_queue;
    }

    public void setSuccessfully_add_queue(String successfullyAddQueue) {
        this.successfully_add_queue = successfullyAddQueue;
    }

    public String getMusic_text() {
        return music_text;
    }

    public void setMusic_text(String music_text) {
        this.music_text = music_text;
    }

    public String getAdd_songs_to_playlist() {
        return add_songs_to_playlist;
    }

    public void setAdd_songs_to_playlist(String add_songs_to_playlist) {
        this.add_songs_to_playlist = add_songs_to_playlist;
    }

    public String getAdd_songs_to_favourite() {
        return add_songs_to_favourite;
    }

    public void setAdd_songs_to_favourite(String add_songs_to_favourite) {
        this.add_songs_to_favourite = add_songs_to_favourite;
    }

    public String getPlaylistnamecannotbeempty_text() {
        return playlistnamecannotbeempty_text;
    }

    public void setPlaylistnamecannotbeempty_text(String playlistnamecannotbeempty_text) {
        this.playlistnamecannotbeempty_text = playlistnamecannotbeempty_text;
    }

    public String getDelete_playlist_confirmation_text() {
        return delete_playlist_confirmation_text;
    }

    public void setDelete_playlist_confirmation_text(String delete_playlist_confirmation_text) {
        this.delete_playlist_confirmation_text = delete_playlist_confirmation_text;
    }

    public String getDelete_queue_confirmation_text() {
        return delete_queue_confirmation_text;
    }

    public void setDelete_queue_confirmation_text(String delete_queue_confirmation_text) {
        this.delete_queue_confirmation_text = delete_queue_confirmation_text;
    }

    public String getDelete_favourite_confirmation_text() {
        return delete_favourite_confirmation_text;
    }

    public void setDelete_favourite_confirmation_text(String delete_favourite_confirmation_text) {
        this.delete_favourite_confirmation_text = delete_favourite_confirmation_text;
    }

    public String getNo_text() {
        return no_text;
    }

    public void setNo_text(String no_text) {
        this.no_text = no_text;
    }

    public String getAlbum_text() {
        return album_text;
    }

    public void setAlbum_text(String album_text) {
        this.album_text = album_text;
    }

    public String getSong_text() {
        return song_text;
    }

    public void setSong_text(String song_text) {
        this.song_text = song_text;
    }

    public String getGenre_text() {
        return genre_text;
    }

    public void setGenre_text(String genre_text) {
        this.genre_text = genre_text;
    }

    public String getPlaylists_text() {
        return playlists_text;
    }

    public void setPlaylists_text(String playlists_text) {
        this.playlists_text = playlists_text;
    }

    public String getUnfavouriteall_text() {
        return unfavouriteall_text;
    }

    public void setUnfavouriteall_text(String unfavouriteall_text) {
        this.unfavouriteall_text = unfavouriteall_text;
    }

    public String getRename_playlist_text() {
        return rename_playlist_text;
    }

    public void setRename_playlist_text(String rename_playlist_text) {
        this.rename_playlist_text = rename_playlist_text;
    }

    public String getRemove_from_favourite_text() {
        return remove_from_favourite_text;
    }

    public void setRemove_from_favourite_text(String remove_from_favourite_text) {
        this.remove_from_favourite_text = remove_from_favourite_text;
    }

    public String getRemove_from_queue_text() {
        return remove_from_queue_text;
    }

    public void setRemove_from_queue_text(String remove_from_queue_text) {
        this.remove_from_queue_text = remove_from_queue_text;
    }

    public String getNo_songs_in_queue_text() {
        return no_songs_in_queue_text;
    }

    public void setNo_songs_in_queue_text(String no_songs_in_queue_text) {
        this.no_songs_in_queue_text = no_songs_in_queue_text;
    }

    public String getFree_text() {
        return free_text;
    }

    public void setFree_text(String free_text) {
        this.free_text = free_text;
    }

    public String getPremium_text() {
        return premium_text;
    }

    public void setPremium_text(String premium_text) {
        this.premium_text = premium_text;
    }

    public String getAllclubs_text() {
        return allclubs_text;
    }

    public void setAllclubs_text(String allclubs_text) {
        this.allclubs_text = allclubs_text;
    }

    public String getMatchnotinplay_text() {
        return matchnotinplay_text;
    }

    public void setMatchnotinplay_text(String matchnotinplayText) {
        this.matchnotinplay_text = matchnotinplayText;
    }

    public String getTop_clubs_text() {
        return top_clubs_text;
    }

    public void setTop_clubs_text(String top_clubsText) {
        this.top_clubs_text = top_clubsText;
    }

    public String getLandingscreen_heading1_text() {
        return landingscreen_heading1_text;
    }

    public void setLandingscreen_heading1_text(String landingscreenHeading1Text) {
        this.landingscreen_heading1_text = landingscreenHeading1Text;
    }

    public String getOfficialbroadcaster_Text() {
        return officialbroadcaster_Text;
    }

    public void setOfficialbroadcaster_Text(String officialbroadcasterText) {
        this.officialbroadcaster_Text = officialbroadcasterText;
    }

    public String getNpflfan_text() {
        return npflfan_text;
    }

    public void setNpflfan_text(String npflfanText) {
        this.npflfan_text = npflfanText;
    }

    public String getLandingscreen_heading2_text() {
        return landingscreen_heading2_text;
    }

    public void setLandingscreen_heading2_text(String landingscreenHeading2Text) {
        this.landingscreen_heading2_text = landingscreenHeading2Text;
    }

    public String getAnywhere_text() {
        return anywhere_text;
    }

    public void setAnywhere_text(String anywhereText) {
        this.anywhere_text = anywhereText;
    }

    public String getAnytime_text() {
        return anytime_text;
    }

    public void setAnytime_text(String anytimeText) {
        this.anytime_text = anytimeText;
    }

    public String getAnydevice_text() {
        return anydevice_text;
    }

    public void setAnydevice_text(String anydeviceText) {
        this.anydevice_text = anydeviceText;
    }

    public String getChannelsright_text() {
        return channelsright_text;
    }

    public void setChannelsright_text(String channelsrightText) {
        this.channelsright_text = channelsrightText;
    }

    public String getNollywoodmovies_text() {
        return nollywoodmovies_text;
    }

    public void setNollywoodmovies_text(String nollywoodmoviesText) {
        this.nollywoodmovies_text = nollywoodmoviesText;
    }

    public String getHollywoodmovies_text() {
        return hollywoodmovies_text;
    }

    public void setHollywoodmovies_text(String hollywoodmoviesText) {
        this.hollywoodmovies_text = hollywoodmoviesText;
    }

    public String getLandingscreen_heading3_text() {
        return landingscreen_heading3_text;
    }

    public void setLandingscreen_heading3_text(String landingscreenHeading3Text) {
        this.landingscreen_heading3_text = landingscreenHeading3Text;
    }

    public String getListentomusicongo_text() {
        return listentomusicongo_text;
    }

    public void setListentomusicongo_text(String listentomusicongoText) {
        this.listentomusicongo_text = listentomusicongoText;
    }

    public String getRecentmatches_text() {
        return recentmatches_text;
    }

    public void setRecentmatches_text(String recentmatchesText) {
        this.recentmatches_text = recentmatchesText;
    }

    public String getPlayer_profile_text() {
        return player_profile_text;
    }
}
