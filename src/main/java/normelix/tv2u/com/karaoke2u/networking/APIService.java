/*
 * Declares the HTTP contract the app uses to reach its backend: accounts, support tickets, music
 * playlists, video and live channels, football data, a vendor marketplace, payments and
 * notifications. Each method maps to one relative path. All but two are form-encoded POSTs whose
 * @Field keys become body keys; the other two are GETs whose @Query keys go into the URL. Calling
 * a method only builds a Call, which the caller must execute or enqueue, and the body is parsed
 * into the declared model by the converter the Retrofit instance was built with. Several Java
 * names are overloaded across different paths, so the argument count alone decides which endpoint
 * is hit.
 */
package normelix.tv2u.com.karaoke2u.networking;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import normelix.tv2u.com.karaoke2u.models.Banners.Banners;
import normelix.tv2u.com.karaoke2u.models.Tickets.TicketsType;
import normelix.tv2u.com.karaoke2u.models.TrialPurchase;
import normelix.tv2u.com.karaoke2u.models.active_subscription.ActiveSubscriptionModel;
import normelix.tv2u.com.karaoke2u.models.activity_state.ActivityState;
import normelix.tv2u.com.karaoke2u.models.addque_playlist.AddPlayList;
import normelix.tv2u.com.karaoke2u.models.alat_status.AlatPaymentStatus;
import normelix.tv2u.com.karaoke2u.models.all_favourites_ids.AllFavouriteModel;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.auto_renewal.AutoRenewalModel;
import normelix.tv2u.com.karaoke2u.models.available_channels.AvailableChannelsModel;
import normelix.tv2u.com.karaoke2u.models.available_language.AvailableLanguageModel;
import normelix.tv2u.com.karaoke2u.models.available_packages.AvailablePakages;
import normelix.tv2u.com.karaoke2u.models.braintree.BrainTreeModel;
import normelix.tv2u.com.karaoke2u.models.cancelsubscription.CancelSubscription;
import normelix.tv2u.com.karaoke2u.models.category_content.SubCategorContent;
import normelix.tv2u.com.karaoke2u.models.change_password.ChangePassword;
import normelix.tv2u.com.karaoke2u.models.channel_alert.ChannelAlertRecordingModel;
import normelix.tv2u.com.karaoke2u.models.channels.ChannelsModel;
import normelix.tv2u.com.karaoke2u.models.checkout.CheckoutModel;
import normelix.tv2u.com.karaoke2u.models.checkout_pageson.CheckoutPagesonModel;
import normelix.tv2u.com.karaoke2u.models.client_authentication.ClientAuthentication;
import normelix.tv2u.com.karaoke2u.models.creadit_card_status.CreditCardStatus;
import normelix.tv2u.com.karaoke2u.models.device_data.MyDeviceData;
import normelix.tv2u.com.karaoke2u.models.device_data.RemoveDeviceModel;
import normelix.tv2u.com.karaoke2u.models.device_logout.DeviceLogout;
import normelix.tv2u.com.karaoke2u.models.device_manager.DeviceManagerModel;
import normelix.tv2u.com.karaoke2u.models.disconnect.DisconnectModel;
import normelix.tv2u.com.karaoke2u.models.drm_path.DRMModel;
import normelix.tv2u.com.karaoke2u.models.dynamic_api.DynamicAPI;
import normelix.tv2u.com.karaoke2u.models.epg_program.EPGResponse;
import normelix.tv2u.com.karaoke2u.models.faq_category.Category;
import normelix.tv2u.com.karaoke2u.models.favourite_album.FavouriteAlbumModel;
import normelix.tv2u.com.karaoke2u.models.favourites.FavouriteModel;
import normelix.tv2u.com.karaoke2u.models.feedback.FeedbackModel;
import normelix.tv2u.com.karaoke2u.models.forgot_password.ForgotPassword;
import normelix.tv2u.com.karaoke2u.models.gateway_list.GatewayListModel;
import normelix.tv2u.com.karaoke2u.models.geo_blocking.GeoBlockModel;
import normelix.tv2u.com.karaoke2u.models.get_profile.ProfileModel;
import normelix.tv2u.com.karaoke2u.models.groupteam_table.GroupTable;
import normelix.tv2u.com.karaoke2u.models.gv_check_balance.GVCheckBalanceModel;
import normelix.tv2u.com.karaoke2u.models.gv_payment_status.GVPayment;
import normelix.tv2u.com.karaoke2u.models.home.HomeModel;
import normelix.tv2u.com.karaoke2u.models.imsi_verfication.IMSIVerificationModel;
import normelix.tv2u.com.karaoke2u.models.istream.home_highlights.HomeHighlightsModel;
import normelix.tv2u.com.karaoke2u.models.istream.home_istream.HomeModelStream;
import normelix.tv2u.com.karaoke2u.models.istream.match_detail.MatchDetailModel;
import normelix.tv2u.com.karaoke2u.models.istream.meta_data.MetaDataModel;
import normelix.tv2u.com.karaoke2u.models.istream.photo_gallery.PhotoGallery;
import normelix.tv2u.com.karaoke2u.models.istream.photo_gallery.detail.PhotoDetail;
import normelix.tv2u.com.karaoke2u.models.live.LiveMatches;
import normelix.tv2u.com.karaoke2u.models.live_tab.LiveModel;
import normelix.tv2u.com.karaoke2u.models.login_state.LoginStateModel;
import normelix.tv2u.com.karaoke2u.models.logout.Logout;
import normelix.tv2u.com.karaoke2u.models.market_place.MarketPlaceModel;
import normelix.tv2u.com.karaoke2u.models.market_vendors.Vendors;
import normelix.tv2u.com.karaoke2u.models.matchbroadcast.HomeBroadCast;
import normelix.tv2u.com.karaoke2u.models.mimopay_payment_status.MimopayPaymentStatusModel;
import normelix.tv2u.com.karaoke2u.models.movie_detail.MovieDetailModel;
import normelix.tv2u.com.karaoke2u.models.music.CreateUserPlayList;
import normelix.tv2u.com.karaoke2u.models.music.UserPlayList;
import normelix.tv2u.com.karaoke2u.models.music.deleteplaylist.DeleteplaylistModel;
import normelix.tv2u.com.karaoke2u.models.music.updateplaylist.UpdateplaylistModel;
import normelix.tv2u.com.karaoke2u.models.my_recordings.MyRecordingModel;
import normelix.tv2u.com.karaoke2u.models.news_detail.News_Detail_Model;
import normelix.tv2u.com.karaoke2u.models.news_filter.NewsFilterResponse;
import normelix.tv2u.com.karaoke2u.models.news_list.News_list_model;
import normelix.tv2u.com.karaoke2u.models.next_song.NextSong;
import normelix.tv2u.com.karaoke2u.models.nine_mobile_identifier.NineMobileIdentifier;
import normelix.tv2u.com.karaoke2u.models.notification.DeviceRegister;
import normelix.tv2u.com.karaoke2u.models.notification_menu.NotificationMenuModel;
import normelix.tv2u.com.karaoke2u.models.notification_preferences.NotificationPreferenceModel;
import normelix.tv2u.com.karaoke2u.models.notification_read.NotificationReadModel;
import normelix.tv2u.com.karaoke2u.models.notification_update.NotificationUpdateModel;
import normelix.tv2u.com.karaoke2u.models.otp_send.OTPSendModel;
import normelix.tv2u.com.karaoke2u.models.otp_send_new.OtpSend;
import normelix.tv2u.com.karaoke2u.models.otp_verify.OTPVerifyModel;
import normelix.tv2u.com.karaoke2u.models.otp_verify_new.OtpVerify;
import normelix.tv2u.com.karaoke2u.models.payfast_status.PayFastStatus;
import normelix.tv2u.com.karaoke2u.models.paygate_status.PayGateStatus;
import normelix.tv2u.com.karaoke2u.models.paypal.PayPal;
import normelix.tv2u.com.karaoke2u.models.paypal_confirmation.PaypalConfirmationModel;
import normelix.tv2u.com.karaoke2u.models.paypal_tvod.PayPalTvodModel;
import normelix.tv2u.com.karaoke2u.models.paystack_status.PayStackStatus;
import normelix.tv2u.com.karaoke2u.models.paystackcards.PayStackCards;
import normelix.tv2u.com.karaoke2u.models.pin_verification.PinVerifyModel;
import normelix.tv2u.com.karaoke2u.models.play_recoding.PlayRecordingModel;
import normelix.tv2u.com.karaoke2u.models.player.PlayerResponseModel;
import normelix.tv2u.com.karaoke2u.models.playlistdetails.PlaylistDetailsModel;
import normelix.tv2u.com.karaoke2u.models.purchase_history.PurchaseHistoryModel;
import normelix.tv2u.com.karaoke2u.models.radio_detail_model.RadioDetailModel;
import normelix.tv2u.com.karaoke2u.models.rating.RatingModel;
import normelix.tv2u.com.karaoke2u.models.rating_video.RatingVideoModel;
import normelix.tv2u.com.karaoke2u.models.recover_password.RecoverPassword;
import normelix.tv2u.com.karaoke2u.models.register_fcm.RegisterFcm;
import normelix.tv2u.com.karaoke2u.models.schedulemeta.ScheduleMeta;
import normelix.tv2u.com.karaoke2u.models.search.SearchModel;
import normelix.tv2u.com.karaoke2u.models.search_market_place.SearchModelMarketPlace;
import normelix.tv2u.com.karaoke2u.models.seasonmodel.SportsSeasonModel;
import normelix.tv2u.com.karaoke2u.models.series_detail.SeriesDetailModel;
import normelix.tv2u.com.karaoke2u.models.sign_in.SignIn_model;
import normelix.tv2u.com.karaoke2u.models.sign_up.LocalSIgnUp;
import normelix.tv2u.com.karaoke2u.models.signup_social.SignupSocial;
import normelix.tv2u.com.karaoke2u.models.single_channel_catch_up.ChannelCatchUpModel;
import normelix.tv2u.com.karaoke2u.models.single_channel_detail.SingleChannelModel;
import normelix.tv2u.com.karaoke2u.models.single_channel_epg.SingleChannelEpgModel;
import normelix.tv2u.com.karaoke2u.models.songdetail.SongDetailModel;
import normelix.tv2u.com.karaoke2u.models.ssp_mt_resend.SSPResendSMS;
import normelix.tv2u.com.karaoke2u.models.ssplitestatus.SSPLite;
import normelix.tv2u.com.karaoke2u.models.static_help.HelpStatic;
import normelix.tv2u.com.karaoke2u.models.subscription.SubscriptionModel;
import normelix.tv2u.com.karaoke2u.models.subscription_detail.SubscriptionDetailModel;
import normelix.tv2u.com.karaoke2u.models.team_player_profile.TeamPlayerDetails;
import normelix.tv2u.com.karaoke2u.models.teamplayermeta.TeamPlayerMeta;
import normelix.tv2u.com.karaoke2u.models.telco_payment.TelcoPaymentModel;
import normelix.tv2u.com.karaoke2u.models.tickereply.TicketReply;
import normelix.tv2u.com.karaoke2u.models.tickets_created.TicketCreated;
import normelix.tv2u.com.karaoke2u.models.tickets_status_detail.TicketsDetailStatus;
import normelix.tv2u.com.karaoke2u.models.ticketsolved.TicketSolved;
import normelix.tv2u.com.karaoke2u.models.track_tickets.TrackTickets;
import normelix.tv2u.com.karaoke2u.models.tvod_purchase.CheckoutTvodModel;
import normelix.tv2u.com.karaoke2u.models.update_parental_pin.UpdateParentalPinModel;
import normelix.tv2u.com.karaoke2u.models.update_user.UpdateUserProfile;
import normelix.tv2u.com.karaoke2u.models.uplod_user_image.UploadImage;
import normelix.tv2u.com.karaoke2u.models.user_package_subscription.UserPackage;
import normelix.tv2u.com.karaoke2u.models.user_preference.PreferenceModel;
import normelix.tv2u.com.karaoke2u.models.user_settings.UserSettingsModel;
import normelix.tv2u.com.karaoke2u.models.vendors_category.VendorCategory;
import normelix.tv2u.com.karaoke2u.models.vendors_sub_category.VendorSubCategory;
import normelix.tv2u.com.karaoke2u.models.vendors_sub_category_detail.VendorSubCategoryDetail;
import normelix.tv2u.com.karaoke2u.models.verify_password.VerifyPasswordModel;
import normelix.tv2u.com.karaoke2u.models.watch_history.WatchHistoryModel;
import normelix.tv2u.com.karaoke2u.models.web_token.WebTokenModel;
import normelix.tv2u.com.karaoke2u.models.youtube_videos.YouTubeData;

public interface APIService {

    /**
     * Exchanges the client credentials plus the user's LoginSessionID for a web token, returned as
     * WebTokenModel. All three values travel as plain form fields. If any of them is null, that
     * key is missing from the body.
     */
    @FormUrlEncoded
    @POST("tokens/getwebtoken")
    Call<WebTokenModel> getwebToken(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID
    );

    /**
     * Opens a support ticket for the signed-in user named by LoginSessionID. Subject and
     * Description are URL-encoded into the form body by Retrofit, so free text with spaces, line
     * breaks or symbols can be passed as typed.
     */
    @FormUrlEncoded
    @POST("tickets/create")
    Call<TicketCreated> createTickets(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("LanguageCode") String LanguageCode,
            @Field("TicketType") String TicketType,
            @Field("Device") String Device,
            @Field("Subject") String Subject,
            @Field("Description") String Description
    );

    /**
     * Creates a ticket without any session, on a separate path. In place of LoginSessionID it
     * sends Email and OS, which the signed-in variant above does not send. Both variants parse
     * into the same TicketCreated model.
     */
    @FormUrlEncoded
    @POST("tickets/create_annonymous")
    Call<TicketCreated> createTicketsAnonymous(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LanguageCode") String LanguageCode,
            @Field("TicketType") String TicketType,
            @Field("Device") String Device,
            @Field("OS") String OS,
            @Field("Email") String Email,
            @Field("Subject") String Subject,
            @Field("Description") String Description
    );

    /**
     * Lists the session user's tickets; Query is sent as free text under the key Query. The same
     * Java name with three String arguments posts to get_ticket_types and returns TicketsType
     * instead. Dropping one argument therefore silently switches both the endpoint and the result
     * type.
     */
    @FormUrlEncoded
    @POST("tickets")
    Call<TrackTickets> getTickets(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("Query") String Query
    );

    /**
     * Fetches the available ticket types for LanguageCode and needs no session. Both getTickets
     * overloads take only Strings, so the compiler chooses between them purely by argument count:
     * three selects this method, four selects the listing above.
     */
    @FormUrlEncoded
    @POST("tickets/get_ticket_types")
    Call<TicketsType> getTickets(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LanguageCode") String LanguageCode
    );

    /**
     * Loads one ticket by TicketID for the session user. TicketID comes before LanguageCode, and
     * both are Strings, so swapping them still compiles but sends each value under the other key.
     */
    @FormUrlEncoded
    @POST("tickets/ticket_detail")
    Call<TicketsDetailStatus> getTicketsDetail(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("TicketID") String TicketID,
            @Field("LanguageCode") String LanguageCode
    );

    /**
     * Marks a ticket solved. Its parameter list matches getTicketsDetail name for name and in the
     * same order. Only the path and the TicketSolved result type tell the two calls apart.
     */
    @FormUrlEncoded
    @POST("tickets/solve_ticket")
    Call<TicketSolved> ticketsolved(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("TicketID") String TicketID,
            @Field("LanguageCode") String LanguageCode
    );

    /**
     * Posts a reply to a ticket. Unlike the other ticket calls, the ticket and the text go under
     * the lower-case keys ticketID and message. Form keys are sent exactly as written in the
     * annotations, so changing their case changes what the server receives.
     */
    @FormUrlEncoded
    @POST("tickets/reply")
    Call<TicketReply> TicketsReply(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("ticketID") String ticketID,
            @Field("message") String message,
            @Field("LanguageCode") String LanguageCode
    );

    /**
     * Sends the profile picture as a single String form field, not as a multipart part. The image
     * must already be turned into text before the call, and all of that text travels URL-encoded
     * inside the body.
     */
    @FormUrlEncoded
    @POST("users/upload")
    Call<UploadImage> uploadImage(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("Picture") String Picture
    );

    /**
     * Returns the session user's purchase history, narrowed by FilterBy. If FilterBy is null the
     * key is omitted from the body altogether, which is not the same request as sending an empty
     * string.
     */
    @FormUrlEncoded
    @POST("packages/purchase_history")
    Call<PurchaseHistoryModel> usersPurchaseHistory(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("FilterBy") String FilterBy
    );

    /**
     * Completes a password reset without a session; the account is named by Email and
     * ActivationCode. Password and ConfirmPassword are both sent exactly as given, and nothing at
     * this layer compares them.
     */
    @FormUrlEncoded
    @POST("users/recoverpassword")
    Call<RecoverPassword> getRecoverPassword(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("Email") String Email,
            @Field("ActivationCode") String ActivationCode,
            @Field("Password") String Password,
            @Field("ConfirmPassword") String ConfirmPassword
    );

    /**
     * Requests a password reset for Email, with messages in LanguageCode. A five-argument overload
     * further down posts to the same path and adds PhoneNumber, so the argument count decides
     * whether a phone number is sent.
     */
    @FormUrlEncoded
    @POST("users/forgotPassword")
    Call<ForgotPassword> forgotPassword(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("Email") String Email,
            @Field("LanguageCode") String LanguageCode);

    /**
     * Sets the parental PIN and the parental rating in one request. Both are Strings in adjacent
     * positions, so a rating passed where the PIN belongs still compiles and lands under the wrong
     * key.
     */
    @FormUrlEncoded
    @POST("users/update_parental")
    Call<UpdateParentalPinModel> updateParentalPin(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("ParentalPin") String ParentalPin, @Field("ParentalRating") String ParentalRating);

    /**
     * Pages through the album details of one genre, scoped by VendorID. Page is a String here, so
     * the caller formats the number: page 2 goes out as Page=2. The result is parsed as HomeModel,
     * the same model the home feed uses.
     */
    @FormUrlEncoded
    @POST("music/get_genre_albums_detail")
    Call<HomeModel> getgenrealbum(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("GenreID") String GenreID,
            @Field("Page") String Page,
            @Field("VendorID") String VendorID
    );

    // get favourite songs
    @FormUrlEncoded
    @POST("music/get_user_my_favourites")
    Call<PlaylistDetailsModel> getAllFavouriteSongs(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("Page") String Page,
            @Field("VendorID") String VendorID
    );

    /**
     * Asks what plays after ItemID. Both PlaylistID and AlbumID are parameters; passing null for
     * either drops that key from the body, so a caller can send only the context that applies, or
     * neither.
     */
    @FormUrlEncoded
    @POST("music/get_next_songs")
    Call<NextSong> getNextSong(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("ItemID") String ItemID,
            @Field("PlaylistID") String PlaylistID,
            @Field("AlbumID") String AlbumID,
            @Field("VendorID") String VendorID
    );

    /**
     * Loads one song by SongID from the music path and parses it as PlaylistDetailsModel, the type
     * the playlist listings use. It does not return the SongDetailModel that getSongDetail reads
     * from assets/detail.
     */
    @FormUrlEncoded
    @POST("music/get_song_detail")
    Call<PlaylistDetailsModel> getSongfromId(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("SongID") String SongID,
            @Field("VendorID") String VendorID
    );

    // get recently played
    @FormUrlEncoded
    @POST("music/get_user_recently_played")
    Call<PlaylistDetailsModel> getrecentsongs(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("VendorID") String VendorID
    );

    /**
     * Creates a playlist called PlaylistName under VendorID for the session user. The name is
     * URL-encoded automatically, so spaces and non-ASCII letters can be passed as typed.
     */
    @FormUrlEncoded
    @POST("music/create_user_playlist")
    Call<CreateUserPlayList> getcreateuserplaylist(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("PlaylistName") String PlaylistName,
            @Field("VendorID") String VendorID
    );


    // Get all playlist
    @FormUrlEncoded
    @POST("music/get_user_playlists")
    Call<UserPlayList> getuserplaylist(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("VendorID") String VendorID
    );

    // Get all songs of playlist
    @FormUrlEncoded
    @POST("music/get_songs_listing")
    Call<PlaylistDetailsModel> getplaylistdetails(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("PlaylistID") String PlaylistID,
            @Field("Page") String Page,
            @Field("VendorID") String VendorID
    );

    // Get all songs of album
    @FormUrlEncoded
    @POST("music/get_songs_listing")
    Call<PlaylistDetailsModel> getsongs(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("AlbumID") String AlbumID,
            @Field("Page") String Page,
            @Field("VendorID") String VendorID
    );


    /**
     * Renames playlist PlaylistID, keeping VendorID as scope. updateuserSortedplaylist below posts
     * to the same path and adds only SortOrder, so this call sends no ordering at all.
     */
    @FormUrlEncoded
    @POST("music/update_user_playlist")
    Call<UpdateplaylistModel> updateuserplaylist(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("PlaylistName") String PlaylistName,
            @Field("PlaylistID") String PlaylistID,
            @Field("VendorID") String VendorID
    );

    /**
     * The same playlist update plus SortOrder. SortOrder is one String field, so any ordering of
     * songs has to be flattened into a single string by the caller before the call.
     */
    @FormUrlEncoded
    @POST("music/update_user_playlist")
    Call<UpdateplaylistModel> updateuserSortedplaylist(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("PlaylistName") String PlaylistName,
            @Field("PlaylistID") String PlaylistID,
            @Field("SortOrder") String SortOrder,
            @Field("VendorID") String VendorID
    );


    /**
     * Deletes playlist PlaylistID under VendorID. The reply parses into DeleteplaylistModel, which
     * the song delete, favourites copy and song add calls also return.
     */
    @FormUrlEncoded
    @POST("music/delete_user_playlist")
    Call<DeleteplaylistModel> deleteplaylist(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("PlaylistID") String PlaylistID,
            @Field("VendorID") String VendorID
    );

    /**
     * Removes SongID from playlist PlaylistID. Both IDs are Strings in that order, so swapping
     * them compiles and sends each one under the other's key.
     */
    @FormUrlEncoded
    @POST("music/delete_song_from_playlist")
    Call<DeleteplaylistModel> deletesong(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("PlaylistID") String PlaylistID,
            @Field("SongID") String SongID,
            @Field("VendorID") String VendorID
    );

    // Add queued songs to playlist
    @FormUrlEncoded
    @POST("music/add_queue_to_playlist")
    Call<AddPlayList> addQueToPlaylist(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("PlaylistID") String PlaylistID,
            @Field("SongIDs") String SongIDs,
            @Field("VendorID") String VendorID
    );

    // add favourites to playlist
    @FormUrlEncoded
    @POST("music/add_favourite_to_user_playlist")
    Call<DeleteplaylistModel> addfavtoplay(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("PlaylistID") String PlaylistID,
            @Field("VendorID") String VendorID
    );

    /**
     * Adds ItemID to a playlist, with Type sent alongside it and VendorID as scope. Like the
     * delete calls, the reply parses into DeleteplaylistModel.
     */
    @FormUrlEncoded
    @POST("music/add_song_to_user_playlist")
    Call<DeleteplaylistModel> addsong(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("PlaylistID") String PlaylistID,
            @Field("ItemID") String ItemID,
            @Field("Type") String Type,
            @Field("VendorID") String VendorID
    );

    /**
     * One of the two GET calls. Its four arguments become URL-encoded query parameters on
     * parse.php, and a null argument leaves that parameter out. It sends no ClientID or APIKey, so
     * it can run before any credentials are held.
     */
    @GET("parse.php")
    Call<DynamicAPI> getDynamicAPI(
            @Query("project") String project,
            @Query("version") String version,
            @Query("build") String build,
            @Query("environment") String environment
    );

    /**
     * The only method that sends ClientSecret, and one of the few that send no APIKey. Every other
     * call that carries ClientID also carries an APIKey, so this one can run before an APIKey is
     * available.
     */
    @FormUrlEncoded
    @POST("clients/authentication")
    Call<ClientAuthentication> authenticateClient(
            @Field("ClientID") String ClientID,
            @Field("ClientSecret") String ClientSecret
    );

    /**
     * Lists the devices active for the session from devices/active_devices. It is a different
     * endpoint and model from fetchDevices, which reads users/logindevices.
     */
    @FormUrlEncoded
    @POST("devices/active_devices")
    Call<MyDeviceData> getActiveDevices(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID
    );

    /**
     * Removes a device identified by the key SessionId, which is a separate key from
     * LoginSessionID naming the caller's own session. Both are Strings with SessionId first, so
     * their order must be kept.
     */
    @FormUrlEncoded
    @POST("devices/remove_device")
    Call<RemoveDeviceModel> removeDevices(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("SessionId") String SessionId,
            @Field("LoginSessionID") String LoginSessionID
    );

    /**
     * Loads the main home feed for SectionID and Page; Page is a String. The getHome with four
     * String arguments further down posts to the sports home path and returns HomeModelStream. The
     * argument count therefore selects both the endpoint and the result type.
     */
    @FormUrlEncoded
    @POST("home")
    Call<HomeModel> getHome(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("AppVersion") String AppVersion,
            @Field("SectionID") String SectionID,
            @Field("Page") String Page,
            @Field("VendorID") String VendorID
    );

    /**
     * Fetches app configuration for Device and LangCode. The key here is LangCode, while most
     * calls use LanguageCode. IMSI may be null, in which case that key is not sent.
     */
    @FormUrlEncoded
    @POST("configurations/fetch")
    Call<AppConfiguration> getAppConfiguration(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("Device") String Device,
            @Field("LangCode") String LangCode,
            @Field("IMSI") String IMSI
    );

    /**
     * Lists the languages available for Device. It needs only client credentials, no session.
     */
    @FormUrlEncoded
    @POST("configurations/available_languages")
    Call<AvailableLanguageModel> getAvailableLanguage(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("Device") String Device
    );

    /**
     * Checks availability for the requester's country. No location or country field is sent, only
     * ClientID and APIKey.
     */
    @FormUrlEncoded
    @POST("users/is_country_available")
    Call<GeoBlockModel> getGeoBlockStatus(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey
    );


    /**
     * Pages through one home section. Page is a primitive int sent as its decimal text, so 0 goes
     * out as Page=0 and the key is always present, unlike the String Page of getHome.
     */
    @FormUrlEncoded
    @POST("tabs/home")
    Call<HomeModel> getHomeSectionsDetail(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("SectionID") String SectionID,
            @Field("Page") int Page
    );

    /**
     * The same shape as the home section call plus FilterBy, posted to tabs/workout. Page is an
     * int here too, so it is always sent.
     */
    @FormUrlEncoded
    @POST("tabs/workout")
    Call<HomeModel> getWorkoutSectionsDetail(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("FilterBy") String FilterBy,
            @Field("SectionID") String SectionID,
            @Field("Page") int Page
    );

    /**
     * Lists football news for SeasonID without a session. Page is an int and always sent; SortBy
     * and NewsCategory are Strings, so null leaves them out.
     */
    @FormUrlEncoded
    @POST("sports/football/news")
    Call<News_list_model> getNewsList(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("SeasonID") String SeasonID,
            @Field("Page") int Page,
            @Field("SortBy") String SortBy,
            @Field("NewsCategory") String NewsCategory
    );

    /**
     * Loads one news item by NewsID within SeasonID, with no session field.
     */
    @FormUrlEncoded
    @POST("sports/football/news/detail")
    Call<News_Detail_Model> getNewsDetail(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("SeasonID") String SeasonID,
            @Field("NewsID") String NewsID
    );

    /**
     * Returns the news categories as NewsFilterResponse. It sends only client credentials.
     */
    @FormUrlEncoded
    @POST("sports/football/news/category")
    Call<NewsFilterResponse> getNewsFilterData(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey
    );

    /**
     * Browses movies by SectionID. FiltersGet, Page, Genres, Languages and SortBy are all Strings,
     * each with one value per key, so a multi-value filter must be joined into one string by the
     * caller.
     */
    @FormUrlEncoded
    @POST("movies")
    Call<HomeModel> getMovies(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("SectionID") String SectionID,
            @Field("FiltersGet") String FiltersGet,
            @Field("Page") String Page,
            @Field("Genres") String Genres,
            @Field("Languages") String Languages,
            @Field("SortBy") String SortBy
    );

    /**
     * The same browse shape for music plus VendorID. The parameter named Genres is sent under the
     * key GenreID, while getMovies, getSeries and getRadioList send Genres. The annotation, not
     * the parameter name, decides the key.
     */
    @FormUrlEncoded
    @POST("music")
    Call<HomeModel> getMusic(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("SectionID") String SectionID,
            @Field("FiltersGet") String FiltersGet,
            @Field("Page") String Page,
            @Field("GenreID") String Genres,
            @Field("Languages") String Languages,
            @Field("SortBy") String SortBy,
            @Field("VendorID") String VendorID
    );
    /**
     * Logs out a device. DeviceLoginSessionID names the device being logged out and LoginSessionID
     * names the caller. They are adjacent Strings, so their order must be kept.
     */
    @FormUrlEncoded
    @POST("users/logout_device")
    Call<DeviceLogout> deviceLogout(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("DeviceLoginSessionID") String DeviceLoginSessionID,
            @Field("LoginSessionID") String LoginSessionID
    );

    /**
     * Its parameter list matches getMovies and getSeries exactly; only the radios path differs,
     * and all three return HomeModel.
     */
    @FormUrlEncoded
    @POST("radios")
    Call<HomeModel> getRadioList(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("SectionID") String SectionID,
            @Field("FiltersGet") String FiltersGet,
            @Field("Page") String Page,
            @Field("Genres") String Genres,
            @Field("Languages") String Languages,
            @Field("SortBy") String SortBy
    );

    /**
     * Loads one radio station by ItemID for the session.
     */
    @FormUrlEncoded
    @POST("radios/detail")
    Call<RadioDetailModel> getRadioDetails(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("ItemID") String ItemID
    );

    /**
     * Browses series with the same filter fields as getMovies and getRadioList, posted to the
     * series path.
     */
    @FormUrlEncoded
    @POST("series")
    Call<HomeModel> getSeries(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("SectionID") String SectionID,
            @Field("FiltersGet") String FiltersGet,
            @Field("Page") String Page,
            @Field("Genres") String Genres,
            @Field("Languages") String Languages,
            @Field("SortBy") String SortBy
    );

    /**
     * Loads one series by ItemID with a Type field. Its parameters match getMoviesDetail, and only
     * the path and the SeriesDetailModel result differ.
     */
    @FormUrlEncoded
    @POST("series/detail")
    Call<SeriesDetailModel> getSeriesDetail(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("Type") String Type,
            @Field("ItemID") String ItemID
    );

    /**
     * Loads one movie by ItemID and Type, parsed as MovieDetailModel.
     */
    @FormUrlEncoded
    @POST("movies/detail")
    Call<MovieDetailModel> getMoviesDetail(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("Type") String Type,
            @Field("ItemID") String ItemID
    );

    /**
     * Lists channels. EPG and Page are primitive ints, so both are always in the body: EPG=0 and
     * EPG=1 are both sent explicitly. CategoryID and the filter strings drop out when null. The
     * result is LiveModel.
     */
    @FormUrlEncoded
    @POST("channels")
    Call<LiveModel> getChannel(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("EPG") int EPG,
            @Field("CategoryID") String CategoryID,
            @Field("Genres") String Genres,
            @Field("Languages") String Languages,
            @Field("Types") String Types,
            @Field("SortBy") String SortBy,
            @Field("Page") int Page,
            @Field("VendorID") String VendorID
    );

    /**
     * Pins channel ChannelID for the session and returns ChannelsModel.
     */
    @FormUrlEncoded
    @POST("channels/pin")
    Call<ChannelsModel> pinChannel(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("ChannelID") String ChannelID
    );

    /**
     * Fetches the programme guide of one channel by ItemID. It has the same parameters as
     * getChannelCatchUp and getSingleChannel; only the path and result type differ.
     */
    @FormUrlEncoded
    @POST("channels/epg")
    Call<SingleChannelEpgModel> getSingleChannelEpg(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("ItemID") String ItemID
    );

    /**
     * Fetches catch-up content of one channel by ItemID, parsed as ChannelCatchUpModel.
     */
    @FormUrlEncoded
    @POST("channels/catchup")
    Call<ChannelCatchUpModel> getChannelCatchUp(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("ItemID") String ItemID
    );

    /**
     * Fetches the detail of one channel by ItemID, parsed as SingleChannelModel.
     */
    @FormUrlEncoded
    @POST("channels/detail")
    Call<SingleChannelModel> getSingleChannel(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("ItemID") String ItemID
    );

    /**
     * Loads one asset by AssetID from assets/detail and parses it as SongDetailModel. This is a
     * different endpoint from getSongfromId.
     */
    @FormUrlEncoded
    @POST("assets/detail")
    Call<SongDetailModel> getSongDetail(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("AssetID") String AssetID
    );

    /**
     * Lists available channels with the same filter strings as getChannel. It has no EPG,
     * CategoryID or Page, so the result is not paged by this call.
     */
    @FormUrlEncoded
    @POST("channels/available")
    Call<AvailableChannelsModel> getAvailableChannel(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("Genres") String Genres,
            @Field("Languages") String Languages,
            @Field("Types") String Types,
            @Field("SortBy") String SortBy,
            @Field("VendorID") String VendorID
    );

    /**
     * Reports the app's State for the session as one String.
     */
    @FormUrlEncoded
    @POST("activity/register")
    Call<ActivityState> setActivityState(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("State") String State
    );

    /**
     * Lists guide programmes. Here EPG is a String, so a null EPG drops the key, whereas
     * getChannel always sends its int EPG. Page stays an int and is always present.
     */
    @FormUrlEncoded
    @POST("channels/programs")
    Call<EPGResponse> getEpgProgram(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("EPG") String EPG,
            @Field("Genres") String Genres,
            @Field("Languages") String Languages,
            @Field("Types") String Types,
            @Field("SortBy") String SortBy,
            @Field("Page") int Page,
            @Field("VendorID") String VendorID
    );

    /**
     * Sets an alert on ProgramID. Its inputs and its ChannelAlertRecordingModel result match
     * addProgramRecording; only the path differs.
     */
    @FormUrlEncoded
    @POST("channels/alert")
    Call<ChannelAlertRecordingModel> setChannelAlert(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("ProgramID") String ProgramID
    );

    /**
     * Schedules a recording of ProgramID, with the same inputs and result type as setChannelAlert.
     */
    @FormUrlEncoded
    @POST("recordings/add")
    Call<ChannelAlertRecordingModel> addProgramRecording(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("ProgramID") String ProgramID
    );

    /**
     * Lists the session user's recordings and needs only the common credentials.
     */
    @FormUrlEncoded
    @POST("recordings")
    Call<MyRecordingModel> getMyRecordings(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID
    );

    /**
     * Mixes body fields with path segments. ProgramID and ChannelID fill {programID} and
     * {channelID}, so 12 and 7 give drm/programstream/12/7. Retrofit throws if either path value
     * is null. A value containing a slash is percent-encoded rather than adding an extra segment.
     */
    @FormUrlEncoded
    @POST("drm/programstream/{programID}/{channelID}")
    Call<PlayRecordingModel> playProgramRecording(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Path("programID") String ProgramID,
            @Path("channelID") String ChannelID
    );

    /**
     * Starts a playback session for ItemID and Type, sending device, network and location details.
     * Latitude and Longitude are Strings here, while sign-in sends them as Double. The 22-argument
     * overload below adds only VendorID.
     */
    @FormUrlEncoded
    @POST("sessions/start")
    Call<PlayerResponseModel> startSession(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("ItemID") String ItemID,
            @Field("Type") String Type,
            @Field("OS") String OS,
            @Field("OsVersion") String OsVersion,
            @Field("Device") String Device,
            @Field("DeviceToken") String DeviceToken,
            @Field("Brand") String Brand,
            @Field("Model") String Model,
            @Field("ConnectionType") String ConnectionType,
            @Field("MobileOperator") String MobileOperator,
            @Field("Latitude") String Latitude,
            @Field("Longitude") String Longitude,
            @Field("City") String City,
            @Field("Street") String Street,
            @Field("State") String State,
            @Field("Country") String Country,
            @Field("CountryCode") String CountryCode,
            @Field("AppVersion") String AppVersion
    );

    /**
     * Identical to the previous startSession except for the trailing VendorID. All 22 arguments
     * are Strings, so any misordering compiles, and the call order must follow the annotation list
     * exactly.
     */
    @FormUrlEncoded
    @POST("sessions/start")
    Call<PlayerResponseModel> startSession(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("ItemID") String ItemID,
            @Field("Type") String Type,
            @Field("OS") String OS,
            @Field("OsVersion") String OsVersion,
            @Field("Device") String Device,
            @Field("DeviceToken") String DeviceToken,
            @Field("Brand") String Brand,
            @Field("Model") String Model,
            @Field("ConnectionType") String ConnectionType,
            @Field("MobileOperator") String MobileOperator,
            @Field("Latitude") String Latitude,
            @Field("Longitude") String Longitude,
            @Field("City") String City,
            @Field("Street") String Street,
            @Field("State") String State,
            @Field("Country") String Country,
            @Field("CountryCode") String CountryCode,
            @Field("AppVersion") String AppVersion,
            @Field("VendorID") String VendorID
    );

    /**
     * Ends the session named by SessionID, reporting PlayProgress, PlayedDuration and PlayStatus
     * as Strings, so the caller formats any numbers. The overload below adds VendorID.
     */
    @FormUrlEncoded
    @POST("sessions/end")
    Call<PlayerResponseModel> endSession(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("SessionID") String SessionID,
            @Field("PlayProgress") String PlayProgress,
            @Field("PlayedDuration") String PlayedDuration,
            @Field("PlayStatus") String PlayStatus,
            @Field("AppVersion") String AppVersion
    );

    /**
     * The same end-of-session report plus VendorID. A nine-argument call lands here, and an
     * eight-argument call lands on the version above.
     */
    @FormUrlEncoded
    @POST("sessions/end")
    Call<PlayerResponseModel> endSession(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("SessionID") String SessionID,
            @Field("PlayProgress") String PlayProgress,
            @Field("PlayedDuration") String PlayedDuration,
            @Field("PlayStatus") String PlayStatus,
            @Field("AppVersion") String AppVersion,
            @Field("VendorID") String VendorID
    );

    /**
     * Starts a recording session for AssetID and also sends IP. The location order is Country,
     * City, State, Street, while startSession uses City, Street, State, Country. Arguments
     * therefore cannot be copied positionally from one call to the other.
     */
    @FormUrlEncoded
    @POST("recordings/start")
    Call<PlayerResponseModel> startRecordingSession(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("AssetID") String AssetID,
            @Field("Device") String Device,
            @Field("Brand") String Brand,
            @Field("OS") String OS,
            @Field("OsVersion") String OsVersion,
            @Field("Model") String Model,
            @Field("ConnectionType") String ConnectionType,
            @Field("MobileOperator") String MobileOperator,
            @Field("Latitude") String Latitude,
            @Field("Longitude") String Longitude,
            @Field("Country") String Country,
            @Field("City") String City,
            @Field("State") String State,
            @Field("Street") String Street,
            @Field("CountryCode") String CountryCode,
            @Field("IP") String IP
    );

    /**
     * Ends the recording session named by RecordingSessionID, with Duration sent as a String.
     */
    @FormUrlEncoded
    @POST("recordings/end")
    Call<PlayerResponseModel> endRecordingSession(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("RecordingSessionID") String RecordingSessionID,
            @Field("Duration") String Duration
    );

    /**
     * Requests stream data for ItemID on DeviceID, with OS, Device, Type and VendorID, parsed as
     * DRMModel.
     */
    @FormUrlEncoded
    @POST("drm/get_stream")
    Call<DRMModel> getDRMString(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("DeviceID") String DeviceID,
            @Field("ItemID") String ItemID,
            @Field("OS") String OS,
            @Field("Device") String Device,
            @Field("Type") String Type,
            @Field("VendorID") String VendorID
    );

    /**
     * Reads the session user's profile and needs only the common credentials.
     */
    @FormUrlEncoded
    @POST("users/getProfile")
    Call<ProfileModel> getUserProfile(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID
    );

    /**
     * Sends the number under the lower-case key phone. LoginSessionID comes last here, after
     * phone, which differs from the order most calls use.
     */
    @FormUrlEncoded
    @POST("ninemobile/identifiers")
    Call<NineMobileIdentifier> get9MobileIdentifier(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("phone") String phone,
            @Field("LoginSessionID") String LoginSessionID
    );

    /**
     * Updates the user settings by sending only DeviceLanguageCode for the session.
     */
    @FormUrlEncoded
    @POST("users/settings")
    Call<UserSettingsModel> updateUserSetting(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("DeviceLanguageCode") String DeviceLanguageCode
    );

    /**
     * Ends the caller's own session named by LoginSessionID. deviceLogout above targets another
     * device instead.
     */
    @FormUrlEncoded
    @POST("users/logout")
    Call<Logout> userLogout(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID
    );

    /**
     * Searches with Keyword, which is URL-encoded into the body, so any user text can be passed as
     * typed.
     */
    @FormUrlEncoded
    @POST("search")
    Call<SearchModel> getSearch(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("Keyword") String Keyword
    );

    /**
     * Sends GenreID, LanguageCode and FilterSort to users/preferences. The reply parses as
     * FavouriteModel, the same type the favourites/add calls return.
     */
    @FormUrlEncoded
    @POST("users/preferences")
    Call<FavouriteModel> sendUserPreferenceToServer(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("GenreID") String GenreID,
            @Field("LanguageCode") String LanguageCode,
            @Field("FilterSort") String FilterSort
    );

    /**
     * The path genres/ keeps its trailing slash, and Retrofit resolves it against the base URL as
     * written. Removing the slash changes the URL that is requested.
     */
    @FormUrlEncoded
    @POST("genres/")
    Call<PreferenceModel> getPreferredGenres(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("Type") String Type
    );

    /**
     * Updates the preferred genres for Type. Genres is one String, so several genres must be
     * joined by the caller.
     */
    @FormUrlEncoded
    @POST("genres/update")
    Call<PreferenceModel> setPreferredGenres(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("Type") String Type,
            @Field("Genres") String Genres
    );

    /**
     * Registers an account without FullName. Subscribe is an int and always sent, so 1 gives
     * Subscribe=1. Longitude and Latitude are boxed Doubles: null omits them, and a value such as
     * 3.5 goes out as its text. Longitude comes before Latitude in the list.
     */
    @FormUrlEncoded
    @POST("users/register")
    Call<LocalSIgnUp> getlocalSignUpDetail(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("Email") String Email,
            @Field("Password") String Password,
            @Field("ConfirmPassword") String ConfirmPassword,
            @Field("DOB") String DOB,
            @Field("Gender") String Gender,
            @Field("Subscribe") int Subscribe,
            @Field("Longitude") Double Longitude,
            @Field("Latitude") Double Latitude,
            @Field("OS") String OS,
            @Field("DeviceToken") String DeviceToken,
            @Field("Device") String Device,
            @Field("TimeZone") String TimeZone,
            @Field("Country") String Country,
            @Field("City") String City,
            @Field("Street") String Street,
            @Field("State") String State,
            @Field("Brand") String Brand,
            @Field("OsVersion") String OsVersion,
            @Field("Model") String Model,
            @Field("ConnectionType") String ConnectionType,
            @Field("MobileOperator") String MobileOperator,
            @Field("CountryCode") String CountryCode,
            @Field("IP") String IP,
            @Field("PreferedCountryCode") String PreferedCountryCode,
            @Field("LanguageCode") String LanguageCode
    );

    /**
     * The same registration with FullName inserted right after APIKey. The two overloads differ
     * only by that one String, so the argument count decides whether a name is sent and shifts
     * every later position.
     */
    @FormUrlEncoded
    @POST("users/register")
    Call<LocalSIgnUp> getlocalSignUpDetail(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("FullName") String FullName,
            @Field("Email") String Email,
            @Field("Password") String Password,
            @Field("ConfirmPassword") String ConfirmPassword,
            @Field("DOB") String DOB,
            @Field("Gender") String Gender,
            @Field("Subscribe") int Subscribe,
            @Field("Longitude") Double Longitude,
            @Field("Latitude") Double Latitude,
            @Field("OS") String OS,
            @Field("DeviceToken") String DeviceToken,
            @Field("Device") String Device,
            @Field("TimeZone") String TimeZone,
            @Field("Country") String Country,
            @Field("City") String City,
            @Field("Street") String Street,
            @Field("State") String State,
            @Field("Brand") String Brand,
            @Field("OsVersion") String OsVersion,
            @Field("Model") String Model,
            @Field("ConnectionType") String ConnectionType,
            @Field("MobileOperator") String MobileOperator,
            @Field("CountryCode") String CountryCode,
            @Field("IP") String IP,
            @Field("PreferedCountryCode") String PreferedCountryCode,
            @Field("LanguageCode") String LanguageCode
    );

    /**
     * Signs in with Email and Password, sending device, network and location context. Longitude
     * and Latitude are Doubles that drop out when null. The overload below appends PhoneNumber.
     */
    @FormUrlEncoded
    @POST("users/login")
    Call<SignIn_model> getSignIn(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("Email") String Email,
            @Field("Password") String Password,
            @Field("Longitude") Double Longitude,
            @Field("Latitude") Double Latitude,
            @Field("OS") String OS,
            @Field("DeviceToken") String DeviceToken,
            @Field("Device") String Device,
            @Field("TimeZone") String TimeZone,
            @Field("Country") String Country,
            @Field("City") String City,
            @Field("Street") String Street,
            @Field("State") String State,
            @Field("Brand") String Brand,
            @Field("OsVersion") String OsVersion,
            @Field("Model") String Model,
            @Field("ConnectionType") String ConnectionType,
            @Field("MobileOperator") String MobileOperator,
            @Field("CountryCode") String CountryCode,
            @Field("IP") String IP,
            @Field("LanguageCode") String LanguageCode
    );

    /**
     * Identical sign-in plus a trailing PhoneNumber. The 23-argument form hits the same path with
     * that extra key.
     */
    @FormUrlEncoded
    @POST("users/login")
    Call<SignIn_model> getSignIn(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("Email") String Email,
            @Field("Password") String Password,
            @Field("Longitude") Double Longitude,
            @Field("Latitude") Double Latitude,
            @Field("OS") String OS,
            @Field("DeviceToken") String DeviceToken,
            @Field("Device") String Device,
            @Field("TimeZone") String TimeZone,
            @Field("Country") String Country,
            @Field("City") String City,
            @Field("Street") String Street,
            @Field("State") String State,
            @Field("Brand") String Brand,
            @Field("OsVersion") String OsVersion,
            @Field("Model") String Model,
            @Field("ConnectionType") String ConnectionType,
            @Field("MobileOperator") String MobileOperator,
            @Field("CountryCode") String CountryCode,
            @Field("IP") String IP,
            @Field("LanguageCode") String LanguageCode,
            @Field("PhoneNumber") String PhoneNumber
    );

    /**
     * Signs up or in by PhoneNumber. ThirdPartyLogin is an int and always sent, and AutoLogin is a
     * String. The location order here is City, State, Street, while getSignIn uses City, Street,
     * State.
     */
    @FormUrlEncoded
    @POST("users/phone")
    Call<SignupSocial> getSignUpPhoneNumber(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("PhoneNumber") String PhoneNumber,
            @Field("Longitude") Double Longitude,
            @Field("Latitude") Double Latitude,
            @Field("OS") String OS,
            @Field("DeviceToken") String DeviceToken,
            @Field("Device") String Device,
            @Field("TimeZone") String TimeZone,
            @Field("Country") String Country,
            @Field("City") String City,
            @Field("State") String State,
            @Field("Street") String Street,
            @Field("Brand") String Brand,
            @Field("OsVersion") String OsVersion,
            @Field("Model") String Model,
            @Field("ConnectionType") String ConnectionType,
            @Field("MobileOperator") String MobileOperator,
            @Field("CountryCode") String CountryCode,
            @Field("IP") String IP,
            @Field("ThirdPartyLogin") int ThirdPartyLogin,
            @Field("LanguageCode") String LanguageCode,
            @Field("AutoLogin") String AutoLogin
    );

    /**
     * Registers through the social path with FullName, Email, Password and ProfilePicture.
     * Subscribe and ThirdPartyLogin are ints and always present, and the reply shares SignupSocial
     * with getSignUpPhoneNumber.
     */
    @FormUrlEncoded
    @POST("users/social")
    Call<SignupSocial> getSignUpSocial(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("FullName") String FullName,
            @Field("Email") String Email,
            @Field("Password") String Password,
            @Field("DOB") String DOB,
            @Field("Gender") String Gender,
            @Field("Subscribe") int Subscribe,
            @Field("Longitude") Double Longitude,
            @Field("Latitude") Double Latitude,
            @Field("OS") String OS,
            @Field("DeviceToken") String DeviceToken,
            @Field("Device") String Device,
            @Field("TimeZone") String TimeZone,
            @Field("Country") String Country,
            @Field("City") String City,
            @Field("State") String State,
            @Field("Street") String Street,
            @Field("Brand") String Brand,
            @Field("OsVersion") String OsVersion,
            @Field("Model") String Model,
            @Field("ConnectionType") String ConnectionType,
            @Field("MobileOperator") String MobileOperator,
            @Field("CountryCode") String CountryCode,
            @Field("IP") String IP,
            @Field("ThirdPartyLogin") int ThirdPartyLogin,
            @Field("LanguageCode") String LanguageCode,
            @Field("ProfilePicture") String ProfilePicture
    );

    /**
     * Updates FullName, DOB, Gender and CountryCode for the session. The nine-argument overload
     * below also sends PhoneNumber and Email.
     */
    @FormUrlEncoded
    @POST("users/updateProfile")
    Call<UpdateUserProfile> UpdateUserProfile(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("FullName") String FullName,
            @Field("DOB") String DOB,
            @Field("Gender") String Gender,
            @Field("CountryCode") String CountryCode
    );

    /**
     * The same profile update plus PhoneNumber and Email. Passing null for either leaves that key
     * out of the body.
     */
    @FormUrlEncoded
    @POST("users/updateProfile")
    Call<UpdateUserProfile> UpdateUserProfile(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("FullName") String FullName,
            @Field("DOB") String DOB,
            @Field("Gender") String Gender,
            @Field("CountryCode") String CountryCode,
            @Field("PhoneNumber") String PhoneNumber,
            @Field("Email") String Email
    );

    /**
     * Changes the password by sending CurrentPassword, NewPassword and ConfirmPassword for the
     * session, despite the method's name. No comparison of the two new values happens at this
     * layer.
     */
    @FormUrlEncoded
    @POST("users/changePassword")
    Call<ChangePassword> changeUserProfile(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("CurrentPassword") String CurrentPassword,
            @Field("NewPassword") String NewPassword,
            @Field("ConfirmPassword") String ConfirmPassword
    );


    /**
     * Registers a push token under the key FCMToken for the session user.
     */
    @FormUrlEncoded
    @POST("users/fcm_token_set")
    Call<RegisterFcm> sendFcmToServer(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("FCMToken") String FCMToken
    );

    /**
     * Registers a device on notifications/add_device with no session. It uses the keys
     * DeviceToken, DeviceType and GCMToken, which differ from sendFcmToServer's path and keys.
     */
    @FormUrlEncoded
    @POST("notifications/add_device")
    Call<DeviceRegister> sendGcmToServer(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("DeviceToken") String DeviceToken,
            @Field("DeviceType") String DeviceType,
            @Field("GCMToken") String GCMToken
    );

    /**
     * Sends feedback with Subject, Message, Email and FullName, all as free text URL-encoded by
     * Retrofit.
     */
    @FormUrlEncoded
    @POST("feedback/send")
    Call<FeedbackModel> sendUserFeedback(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("Subject") String Subject,
            @Field("Message") String Message,
            @Field("Email") String Email,
            @Field("FullName") String FullName
    );

    /**
     * Fetches FAQs for LanguageCode and Category. The search text goes under the snake-case key
     * global_search, as written in the annotation.
     */
    @FormUrlEncoded
    @POST("faqs")
    Call<Category> getFaqCategories(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LanguageCode") String LanguageCode,
            @Field("Category") String Category,
            @Field("global_search") String global_search
    );

    /**
     * Fetches the help categories for LanguageCode and needs no session.
     */
    @FormUrlEncoded
    @POST("faqs/get_faq_categories")
    Call<HelpStatic> getHelpCategories(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LanguageCode") String LanguageCode
    );

    /**
     * A password reset that also sends PhoneNumber. Callers reach it instead of the four-argument
     * version only by passing five arguments.
     */
    @FormUrlEncoded
    @POST("users/forgotPassword")
    Call<ForgotPassword> forgotPassword(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("Email") String Email,
            @Field("LanguageCode") String LanguageCode,
            @Field("PhoneNumber") String PhoneNumber
    );

    /**
     * The second GET call, with cid, type and device as query parameters. It returns a raw
     * ResponseBody with no model conversion, and under OkHttp the caller must read or close that
     * body to release the connection.
     */
    @GET("liveplayer/token")
    Call<ResponseBody> getAkamaiToken(
            @Query("cid") String cid,
            @Query("type") String type,
            @Query("device") String device
    );

    // get categories
    @FormUrlEncoded
    @POST("market_place/vendors/category")
    Call<VendorCategory> getVendorCategory(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey
    );

    // get sub category of categories
    @FormUrlEncoded
    @POST("market_place/vendors/subcategory")
    Call<VendorSubCategory> getVendorSubCategory(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("CategoriesID") String CategoriesID
    );

    // get sub category detail of sub category
    @FormUrlEncoded
    @POST("market_place/vendors/subcategory_detail")
    Call<VendorSubCategoryDetail> getVendorSubCategoryDetail(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("SubCategoriesID") String SubCategoriesID,
            @Field("Page") int Page
    );


    // get available packages
    @FormUrlEncoded
    @POST("packages/index")
    Call<AvailablePakages> getPackages(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID
    );

    /**
     * Lists packages scoped to VendorID on packages/index. A six-argument getPackages posts to
     * packages/v2/index instead, so three, four and six arguments reach different requests.
     */
    @FormUrlEncoded
    @POST("packages/index")
    Call<AvailablePakages> getPackages(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("VendorID") String VendorID
    );

    // get vendors
    @FormUrlEncoded
    @POST("market_place/vendors")
    Call<Vendors> getVendors(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID
    );

    // search market place
    @FormUrlEncoded
    @POST("market_place/search")
    Call<SearchModelMarketPlace> getSearchIMarketPlace(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("Keyword") String Keyword,
            @Field("LoginSessionID") String LoginSessionID
    );

    // get category content
    @FormUrlEncoded
    @POST("market_place/categories/content_subcategory")
    Call<SubCategorContent> getCategoryContent(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("CategoriesID") String CategoriesID
    );

    // get content detail (vendor)
    @FormUrlEncoded
    @POST("market_place/categories/content_detail")
    Call<SubCategorContent> getContentDetail(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("SubCategoriesID") String SubCategoriesID,
            @Field("Page") int Page
    );

    // get trial purchase
    @FormUrlEncoded
    @POST("orders/trial_purchase")
    Call<TrialPurchase> getTrialPurchase(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID
    );

    /**
     * Reports a store purchase with ProductIdentifier, ReceiptToken and OrderID for the session,
     * parsed as UserPackage.
     */
    @FormUrlEncoded
    @POST("subscriptions/google_purchase")
    Call<UserPackage> getUserPackage(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("ProductIdentifier") String ProductIdentifier,
            @Field("ReceiptToken") String ReceiptToken,
            @Field("OrderID") String OrderID
    );

    /**
     * Loads one package by PackageID, parsed as SubscriptionDetailModel.
     */
    @FormUrlEncoded
    @POST("packages/detail")
    Call<SubscriptionDetailModel> getPackageDetail(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("PackageID") String PackageID
    );

    /**
     * Pages through the user's favourites by SectionID. Page is an int and always sent. Unlike
     * getWatchHistory, it sends no VendorID.
     */
    @FormUrlEncoded
    @POST("favourites")
    Call<WatchHistoryModel> getFavourites(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("SectionID") String SectionID,
            @Field("Page") int Page
    );

    /**
     * Pages through the watch history by SectionID with VendorID. It shares WatchHistoryModel with
     * the favourites calls and with both delete calls.
     */
    @FormUrlEncoded
    @POST("watched")
    Call<WatchHistoryModel> getWatchHistory(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("SectionID") String SectionID,
            @Field("Page") int Page,
            @Field("VendorID") String VendorID
    );

    /**
     * Lists notifications for CategoryID and the session user.
     */
    @FormUrlEncoded
    @POST("notifications")
    Call<NotificationMenuModel> usersNotifications(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("CategoryID") String CategoryID
    );

    /**
     * Confirms a gateway Token without any LoginSessionID, whereas the two related success calls
     * below include it. Each of the three parses into its own result type.
     */
    @FormUrlEncoded
    @POST("gateway/paypal/success")
    Call<PayPal> paypalSuccessPkg(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("Token") String token
    );

    /**
     * Confirms a Token for a pay-per-item purchase with the session, parsed as PayPalTvodModel.
     */
    @FormUrlEncoded
    @POST("gateway/paypal/success_tvod")
    Call<PayPalTvodModel> paypalSuccessTvod(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("Token") String token
    );

    /**
     * Asks for the success status of a Token for the session, parsed as PaypalConfirmationModel.
     */
    @FormUrlEncoded
    @POST("gateway/paypal/success_status")
    Call<PaypalConfirmationModel> paypalSuccess(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("Token") String token
    );

    /**
     * Looks up a payment by OrderID with client credentials only. Most of the status lookups below
     * take the same three fields and differ by path and result type.
     */
    @FormUrlEncoded
    @POST("orders/alat_payment_status")
    Call<AlatPaymentStatus> getAlatPaymentStatus(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("OrderID") String OrderID
    );


    /**
     * Payment status by OrderID, with no session, parsed as GVPayment.
     */
    @FormUrlEncoded
    @POST("orders/gv_payment_status")
    Call<GVPayment> gvPaymentStatus(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("OrderID") String OrderID
    );

    /**
     * Checks a balance for the session user; no OrderID is involved.
     */
    @FormUrlEncoded
    @POST("orders/gv_check_balance")
    Call<GVCheckBalanceModel> gvCheckBalance(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID
    );

    /**
     * Disconnects for the session user, parsed as DisconnectModel.
     */
    @FormUrlEncoded
    @POST("orders/gv_disconnect")
    Call<DisconnectModel> disconnectGV(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID
    );


    /**
     * Status lookup keyed by PayRequestID instead of the OrderID the other status calls use.
     */
    @FormUrlEncoded
    @POST("orders/paygate_payment_status")
    Call<PayGateStatus> payGatePaymentStatus(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("PayRequestID") String PayRequestID
    );

    /**
     * Status by OrderID, parsed as PayFastStatus.
     */
    @FormUrlEncoded
    @POST("orders/payfast_payment_status")
    Call<PayFastStatus> payFastPaymentStatus(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("OrderID") String OrderID
    );

    /**
     * Status by OrderID, parsed as PayStackStatus.
     */
    @FormUrlEncoded
    @POST("orders/paystack_payment_status")
    Call<PayStackStatus> payStackPaymentStatus(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("OrderID") String OrderID
    );


    /**
     * Status by OrderID from its own path, yet parsed into the same PayStackStatus type as
     * payStackPaymentStatus.
     */
    @FormUrlEncoded
    @POST("orders/flutterwave_payment_status")
    Call<PayStackStatus> flutterWavePaymentStatus(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("OrderID") String OrderID
    );


    /**
     * Card payment status by OrderID, parsed as CreditCardStatus.
     */
    @FormUrlEncoded
    @POST("orders/credit_card_payment_status")
    Call<CreditCardStatus> cardPaymentStatus(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("OrderID") String OrderID
    );

    /**
     * Requests a gateway token for the session, parsed as BrainTreeModel.
     */
    @FormUrlEncoded
    @POST("orders/braintree_token_generate")
    Call<BrainTreeModel> brainTreeFetchToken(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID
    );

    /**
     * Sends only OrderID. It is the only POST here without ClientID and APIKey.
     */
    @FormUrlEncoded
    @POST("orders/ssp_mt_resend")
    Call<SSPResendSMS> resendSsMt(
            @Field("OrderID") String OrderID
    );

    /**
     * Status by OrderID with client credentials, parsed as SSPLite.
     */
    @FormUrlEncoded
    @POST("orders/ssp_payment_status")
    Call<SSPLite> SSPLITEPaymetStatus(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("OrderID") String OrderID
    );

    /**
     * Lists the login devices from users/logindevices as DeviceManagerModel. This is separate from
     * getActiveDevices.
     */
    @FormUrlEncoded
    @POST("users/logindevices")
    Call<DeviceManagerModel> fetchDevices(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID
    );

    /**
     * Lists the payment gateways available to the session user.
     */
    @FormUrlEncoded
    @POST("payments/gateways")
    Call<GatewayListModel> getGatewayList(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID
    );

    /**
     * Posts a package checkout with card and carrier fields. Nine methods here post to
     * orders/checkout with different field sets, so on the wire only the keys present tell them
     * apart. The 13-argument overload adds PhoneNumber and TokenOTP.
     */
    @FormUrlEncoded
    @POST("orders/checkout")
    Call<CheckoutModel> checkoutPackage(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("PackageID") String PackageID,
            @Field("BillingCycle") String BillingCycle,
            @Field("GatewayID") String GatewayID,
            @Field("ContractPeriod") String ContractPeriod,
            @Field("MimopayMethod") String MimopayMethod,
            @Field("MDN") String MDN,
            @Field("CardToken") String CardToken,
            @Field("CardHolderName") String CardHolderName
    );

    /**
     * Checkout that sends only IsNineMobile and MDN beyond the credentials. No PackageID,
     * GatewayID or BillingCycle is sent.
     */
    @FormUrlEncoded
    @POST("orders/checkout")
    Call<CheckoutModel> checkout9MobilePackage(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("IsNineMobile") String IsNineMobile,
            @Field("MDN") String MDN
    );

    /**
     * Posts MDN and Amount to orders/testTelcoPurchase with no session. Amount is a String, so the
     * caller formats it.
     */
    @FormUrlEncoded
    @POST("orders/testTelcoPurchase")
    Call<TelcoPaymentModel> telcoPayment(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("MDN") String MDN,
            @Field("Amount") String Amount
    );

    /**
     * The checkoutPackage fields plus PhoneNumber and TokenOTP. Because all 13 arguments are
     * Strings, the overload is chosen by count and order mistakes compile.
     */
    @FormUrlEncoded
    @POST("orders/checkout")
    Call<CheckoutModel> checkoutPackage(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("PackageID") String PackageID,
            @Field("BillingCycle") String BillingCycle,
            @Field("GatewayID") String GatewayID,
            @Field("ContractPeriod") String ContractPeriod,
            @Field("MimopayMethod") String MimopayMethod,
            @Field("MDN") String MDN,
            @Field("CardToken") String CardToken,
            @Field("CardHolderName") String CardHolderName,
            @Field("PhoneNumber") String PhoneNumber,
            @Field("TokenOTP") String TokenOTP

    );

    /**
     * Checkout with PackageID, BillingCycle, GatewayID, ContractPeriod and MDN. It sends no card
     * or MimopayMethod keys.
     */
    @FormUrlEncoded
    @POST("orders/checkout")
    Call<CheckoutModel> checkout9MobileDataPackage(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("PackageID") String PackageID,
            @Field("BillingCycle") String BillingCycle,
            @Field("GatewayID") String GatewayID,
            @Field("ContractPeriod") String ContractPeriod,
            @Field("MDN") String MDN
    );

    /**
     * Checkout with AdditionalPacks and no BillingCycle or MDN, parsed as CheckoutPagesonModel.
     * The ten-argument checkout returns CheckoutModel instead, so the argument count picks the
     * result type as well as the fields.
     */
    @FormUrlEncoded
    @POST("orders/checkout")
    Call<CheckoutPagesonModel> checkout(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("PackageID") String PackageID,
            @Field("GatewayID") String GatewayID,
            @Field("ContractPeriod") String ContractPeriod,
            @Field("AdditionalPacks") String AdditionalPacks,
            @Field("CardToken") String CardToken,
            @Field("CardHolderName") String CardHolderName

    );

    /**
     * Checkout that sends TransactionID in place of card fields.
     */
    @FormUrlEncoded
    @POST("orders/checkout")
    Call<CheckoutModel> checkoutAlat(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("PackageID") String PackageID,
            @Field("BillingCycle") String BillingCycle,
            @Field("GatewayID") String GatewayID,
            @Field("ContractPeriod") String ContractPeriod,
            @Field("TransactionID") String TransactionID
    );

    /**
     * Lists the saved cards, parsed as PayStackCards. The five card calls below all return this
     * same type.
     */
    @FormUrlEncoded
    @POST("payments/paystack_customers")
    Call<PayStackCards> payStackCards(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID
    );

    /**
     * Marks CardID as the default card on its own path, still parsed as PayStackCards.
     */
    @FormUrlEncoded
    @POST("payments/flutterwave_card_set_default")
    Call<PayStackCards> flutterWavesetDefaultCardCard(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("CardID") String CardID
    );

    /**
     * Deletes CardID on its own path, with the shared PayStackCards result.
     */
    @FormUrlEncoded
    @POST("payments/flutterwave_card_delete")
    Call<PayStackCards> flutterWavedeleteCard(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("CardID") String CardID
    );

    /**
     * Lists the cards from a second customer path, parsed into the same PayStackCards type as
     * payStackCards.
     */
    @FormUrlEncoded
    @POST("payments/flutterwave_customers")
    Call<PayStackCards> flutterWaveCards(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID
    );

    /**
     * Marks CardID as the default card. It has the same inputs as flutterWavesetDefaultCardCard,
     * and only the path differs.
     */
    @FormUrlEncoded
    @POST("payments/paystack_card_set_default")
    Call<PayStackCards> setDefaultCardCard(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("CardID") String CardID
    );

    /**
     * Deletes CardID. It has the same inputs as flutterWavedeleteCard, and only the path differs.
     */
    @FormUrlEncoded
    @POST("payments/paystack_card_delete")
    Call<PayStackCards> deleteCard(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("CardID") String CardID
    );

    /**
     * The only OrderID status lookup that also sends LoginSessionID.
     */
    @FormUrlEncoded
    @POST("orders/mimopay_payment_status")
    Call<MimopayPaymentStatusModel> mimopayPaymentStatus(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("OrderID") String OrderID
    );

    /**
     * Deletes watch-history entries listed in Indexes, one String, so several indexes must be
     * joined by the caller. The reply uses WatchHistoryModel like the listing.
     */
    @FormUrlEncoded
    @POST("watched/delete")
    Call<WatchHistoryModel> deleteWatchHistory(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("Indexes") String Indexes
    );

    /**
     * Deletes favourites by Indexes with the same shape and result type as deleteWatchHistory.
     */
    @FormUrlEncoded
    @POST("favourites/delete")
    Call<WatchHistoryModel> deleteFavourites(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("Indexes") String Indexes
    );

    /**
     * Marks NotificationID as read for the session user.
     */
    @FormUrlEncoded
    @POST("notifications/read")
    Call<NotificationReadModel> setReadNotifications(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("NotificationID") String NotificationID
    );

    /**
     * Sends a code to PhoneNumber with LanguageCode and Type, parsed as OTPSendModel. Three
     * methods post to otp/send, with five, four and three arguments respectively.
     */
    @FormUrlEncoded
    @POST("otp/send")
    Call<OTPSendModel> sendOTP(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("PhoneNumber") String PhoneNumber,
            @Field("LanguageCode") String LanguageCode,
            @Field("Type") String Type
    );

    /**
     * Verifies Pin for PhoneNumber. verifyOTPIndoSat has identical parameters and path, and only
     * the OTPVerifyModel result differs from its OtpVerify.
     */
    @FormUrlEncoded
    @POST("otp/verify")
    Call<OTPVerifyModel> verifyOTP(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("PhoneNumber") String PhoneNumber,
            @Field("Pin") String Pin
    );

    /**
     * otp/send with LoginSessionID and PhoneNumber, parsed as OtpSend.
     */
    @FormUrlEncoded
    @POST("otp/send")
    Call<OtpSend> send9MobileOTP(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("PhoneNumber") String PhoneNumber
    );

    /**
     * The three-argument otp/send, sending just PhoneNumber and parsed as OtpSend. The
     * five-argument sendOTP returns OTPSendModel instead.
     */
    @FormUrlEncoded
    @POST("otp/send")
    Call<OtpSend> sendOTP(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("PhoneNumber") String PhoneNumber
    );

    /**
     * The same verification request as verifyOTP, parsed as OtpVerify.
     */
    @FormUrlEncoded
    @POST("otp/verify")
    Call<OtpVerify> verifyOTPIndoSat(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("PhoneNumber") String PhoneNumber,
            @Field("Pin") String Pin
    );

    /**
     * Checks Pin for the session user.
     */
    @FormUrlEncoded
    @POST("users/pin_verification")
    Call<PinVerifyModel> verifyPin(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("Pin") String Pin
    );

    /**
     * Checks Password for the session user. It is sent as a plain form field like every other
     * value.
     */
    @FormUrlEncoded
    @POST("users/password_verification")
    Call<VerifyPasswordModel> verifyPassword(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("Password") String Password
    );

    /**
     * Posts SubscriptionID to subscriptions/unsubscription. updateAutoNewalSubscription sends the
     * same inputs to subscriptions/cancel_subscription, so the method names and paths do not line
     * up one to one.
     */
    @FormUrlEncoded
    @POST("subscriptions/unsubscription")
    Call<CancelSubscription> cancelsubscription(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("SubscriptionID") String SubscriptionID
    );

    /**
     * Reads subscriptions/fetch with only the common credentials, despite the set prefix in the
     * name.
     */
    @FormUrlEncoded
    @POST("subscriptions/fetch")
    Call<SubscriptionModel> setSubscrption(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID
    );

    /**
     * Ten-argument checkout parsed as CheckoutModel. ContractPeriod comes before BillingCycle and
     * MDN before GatewayID, which is the reverse of checkoutPackage, so arguments cannot be copied
     * between them positionally.
     */
    @FormUrlEncoded
    @POST("orders/checkout")
    Call<CheckoutModel> checkout(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("PackageID") String PackageID,
            @Field("ContractPeriod") String ContractPeriod,
            @Field("BillingCycle") String BillingCycle,
            @Field("MDN") String MDN,
            @Field("GatewayID") String GatewayID,
            @Field("CardToken") String CardToken,
            @Field("CardHolderName") String CardHolderName
    );

    /**
     * Checkout that sends FlutterwaveCustomer in place of card fields. It is otherwise identical
     * to checkoutPackagepaystack.
     */
    @FormUrlEncoded
    @POST("orders/checkout")
    Call<CheckoutModel> checkoutFlutterwave(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("PackageID") String PackageID,
            @Field("BillingCycle") String BillingCycle,
            @Field("ContractPeriod") String ContractPeriod,
            @Field("GatewayID") String GatewayID,
            @Field("FlutterwaveCustomer") String FlutterwaveCustomer
    );


    /**
     * Checkout that sends PaystackCustomer. It has the same order and count as
     * checkoutFlutterwave, so only the final key differs.
     */
    @FormUrlEncoded
    @POST("orders/checkout")
    Call<CheckoutModel> checkoutPackagepaystack(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("PackageID") String PackageID,
            @Field("BillingCycle") String BillingCycle,
            @Field("ContractPeriod") String ContractPeriod,
            @Field("GatewayID") String GatewayID,
            @Field("PaystackCustomer") String PaystackCustomer
    );

    /**
     * Single-item purchase on orders/tvod_purchase, a path shared by five methods here. It sends
     * MDN, CardToken and CardHolderName, with TvodType between CardToken and CardHolderName.
     */
    @FormUrlEncoded
    @POST("orders/tvod_purchase")
    Call<CheckoutTvodModel> checkoutTvod(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("AssetID") String AssetID,
            @Field("GatewayID") String GatewayID,
            @Field("MDN") String MDN,
            @Field("CardToken") String CardToken,
            @Field("TvodType") String TvodType,
            @Field("CardHolderName") String CardHolderName
    );

    /**
     * Item purchase that sends FlutterwaveCustomer and no card or MDN fields.
     */
    @FormUrlEncoded
    @POST("orders/tvod_purchase")
    Call<CheckoutTvodModel> checkoutTvodflutterwave(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("AssetID") String AssetID,
            @Field("GatewayID") String GatewayID,
            @Field("TvodType") String TvodType,
            @Field("FlutterwaveCustomer") String FlutterwaveCustomer
    );

    /**
     * Item purchase that sends PaystackCustomer, parallel to the flutterwave variant.
     */
    @FormUrlEncoded
    @POST("orders/tvod_purchase")
    Call<CheckoutTvodModel> checkoutTvodpaystack(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("AssetID") String AssetID,
            @Field("GatewayID") String GatewayID,
            @Field("TvodType") String TvodType,
            @Field("PaystackCustomer") String PaystackCustomer
    );

    /**
     * Item purchase with only AssetID, GatewayID and TvodType, and no customer or card fields.
     */
    @FormUrlEncoded
    @POST("orders/tvod_purchase")
    Call<CheckoutTvodModel> checkoutTvodSingleChannel(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("AssetID") String AssetID,
            @Field("GatewayID") String GatewayID,
            @Field("TvodType") String TvodType
    );

    /**
     * Posts to orders/tvod_purchase with MDN and VendorID but no TvodType. The reply is parsed as
     * PayGateStatus, the same type payGatePaymentStatus returns.
     */
    @FormUrlEncoded
    @POST("orders/tvod_purchase")
    Call<PayGateStatus> getPayGateList(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("AssetID") String AssetID,
            @Field("GatewayID") String GatewayID,
            @Field("MDN") String MDN,
            @Field("VendorID") String VendorID
    );

    /**
     * Reads the notification settings for the session.
     */
    @FormUrlEncoded
    @POST("notifications/getSettings")
    Call<NotificationPreferenceModel> getNotificationsSettings(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID
    );

    /**
     * Writes Notification, NotificationTone and NotificationGroups as Strings. A group list must
     * be joined by the caller into one value.
     */
    @FormUrlEncoded
    @POST("notifications/updateSettings")
    Call<NotificationUpdateModel> setUpdateNotificationsSettings(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("Notification") String Notification,
            @Field("NotificationTone") String NotificationTone,
            @Field("NotificationGroups") String NotificationGroups
    );

    /**
     * Looks up by IMSI with client credentials only.
     */
    @FormUrlEncoded
    @POST("telcos/getMDNFromIMSI")
    Call<IMSIVerificationModel> getIMSIVerification(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("IMSI") String IMSI
    );

    /**
     * Lists packages from packages/v2/index filtered by ChannelID, RadioID and VOD. Any of these
     * may be null, which leaves that key out.
     */
    @FormUrlEncoded
    @POST("packages/v2/index")
    Call<AvailablePakages> getPackages(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("ChannelID") String ChannelID,
            @Field("RadioID") String RadioID,
            @Field("VOD") String VOD
    );

    /**
     * Rates AssetID via assets/rate. Rating is a String, so 4 must be passed as "4".
     */
    @FormUrlEncoded
    @POST("assets/rate")
    Call<RatingVideoModel> setvideoRating(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("AssetID") String AssetID,
            @Field("Rating") String Rating
    );

    /**
     * Rates ItemID of a given Type via ratings/rate, a different path from setvideoRating.
     */
    @FormUrlEncoded
    @POST("ratings/rate")
    Call<RatingModel> setRating(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("ItemID") String ItemID,
            @Field("Type") String Type,
            @Field("Rating") String Rating
    );

    /**
     * Posts ItemID and Type to favourites/add with no VendorID. Three methods share this path and
     * differ in VendorID and result type.
     */
    @FormUrlEncoded
    @POST("favourites/add")
    Call<FavouriteModel> addRemoveFavourite(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("ItemID") String ItemID,
            @Field("Type") String Type
    );

    /**
     * Returns all favourite IDs of one Type, parsed as AllFavouriteModel.
     */
    @FormUrlEncoded
    @POST("favourites/ids")
    Call<AllFavouriteModel> getAllFavouriteIds(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("Type") String Type
    );

    /**
     * The favourites/add call with VendorID, parsed as FavouriteModel.
     */
    @FormUrlEncoded
    @POST("favourites/add")
    Call<FavouriteModel> addOrRemoveFavourite(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("ItemID") String ItemID,
            @Field("Type") String Type,
            @Field("VendorID") String VendorID
    );

    /**
     * The same request as addOrRemoveFavourite, parsed as FavouriteAlbumModel instead.
     */
    @FormUrlEncoded
    @POST("favourites/add")
    Call<FavouriteAlbumModel> addOrRemoveAlbumFavourite(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("ItemID") String ItemID,
            @Field("Type") String Type,
            @Field("VendorID") String VendorID
    );

    /**
     * Loads the albums of SingerID under VendorID, parsed as HomeModel.
     */
    @FormUrlEncoded
    @POST("music/get_singer_albums_detail")
    Call<HomeModel> getAlbumfromArtist(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("SingerID") String SingerID,
            @Field("VendorID") String VendorID
    );

    /**
     * Sends SubscriptionID to subscriptions/cancel_subscription and returns AutoRenewalModel.
     */
    @FormUrlEncoded
    @POST("subscriptions/cancel_subscription")
    Call<AutoRenewalModel> updateAutoNewalSubscription(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("SubscriptionID") String SubscriptionID
    );

    /**
     * Reads the active subscription for the session.
     */
    @FormUrlEncoded
    @POST("packages/active_subscription")
    Call<ActiveSubscriptionModel> activeSubscription(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID
    );

    //Sports APIs *******************************
    @FormUrlEncoded
    @POST("sports/football/home")
    Call<HomeModelStream> getHome(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("Device") String Device,
            @Field("SeasonID") String SeasonID
    );

    /**
     * Posts to the sports home path like the four-argument getHome, adding LoginSessionID and
     * AppVersion. A signed-in caller needs this separate name because it carries six arguments.
     */
    @FormUrlEncoded
    @POST("sports/football/home")
    Call<HomeModelStream> getHomeIfLogin(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("AppVersion") String AppVersion,
            @Field("Device") String Device,
            @Field("SeasonID") String SeasonID
    );

    /**
     * Fetches seasons for SeasonID. getSeasonwith adds VendorID on the same path.
     */
    @FormUrlEncoded
    @POST("sports/football/home/seasons")
    Call<SportsSeasonModel> getSeason(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("SeasonID") String SeasonID
    );

    /**
     * The season request plus VendorID.
     */
    @FormUrlEncoded
    @POST("sports/football/home/seasons")
    Call<SportsSeasonModel> getSeasonwith(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("SeasonID") String SeasonID,
            @Field("VendorID") String VendorID
    );

    /**
     * Fetches banners for SeasonID with no session.
     */
    @FormUrlEncoded
    @POST("sports/football/home/banners")
    Call<Banners> getBanners(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("SeasonID") String SeasonID
    );

    /**
     * Pages highlights by TeamID and SeasonID; Page is an int. getHomeCatchup has identical
     * parameters, and only the path differs.
     */
    @FormUrlEncoded
    @POST("sports/football/home/highlights")
    Call<HomeHighlightsModel> getHomeHighlights(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("TeamID") String TeamID,
            @Field("Page") int Page,
            @Field("SortBy") String SortBy,
            @Field("SeasonID") String SeasonID
    );

    /**
     * Catch-up paging with the same inputs and HomeHighlightsModel result as getHomeHighlights.
     */
    @FormUrlEncoded
    @POST("sports/football/home/catchup")
    Call<HomeHighlightsModel> getHomeCatchup(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("TeamID") String TeamID,
            @Field("Page") int Page,
            @Field("SortBy") String SortBy,
            @Field("SeasonID") String SeasonID
    );

    /**
     * Reads the match broadcast for the session.
     */
    @FormUrlEncoded
    @POST("sports/football/home/matchbroadcast")
    Call<HomeBroadCast> getMatchBroadCast(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID
    );

    /**
     * Reads the live matches for the session.
     */
    @FormUrlEncoded
    @POST("sports/football/home/live")
    Call<LiveMatches> getLive(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID
    );

    /**
     * Match detail without a session. Four methods post to sports/football/match/detail, differing
     * in whether LoginSessionID and ItemID are sent.
     */
    @FormUrlEncoded
    @POST("sports/football/match/detail")
    Call<MatchDetailModel> getMatchDetail(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("MatchID") String MatchID,
            @Field("Type") String Type,
            @Field("SeasonID") String SeasonID
    );

    /**
     * Match detail with LoginSessionID inserted after APIKey.
     */
    @FormUrlEncoded
    @POST("sports/football/match/detail")
    Call<MatchDetailModel> getMatchDetailIfLogin(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("MatchID") String MatchID,
            @Field("Type") String Type,
            @Field("SeasonID") String SeasonID
    );

    /**
     * Match detail with ItemID and no session.
     */
    @FormUrlEncoded
    @POST("sports/football/match/detail")
    Call<MatchDetailModel> getMatchDetailWithAssetId(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("MatchID") String MatchID,
            @Field("ItemID") String ItemID,
            @Field("Type") String Type,
            @Field("SeasonID") String SeasonID

    );

    /**
     * Match detail with both LoginSessionID and ItemID, making seven arguments.
     */
    @FormUrlEncoded
    @POST("sports/football/match/detail")
    Call<MatchDetailModel> getMatchDetailIfLoginWithAssetId(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("MatchID") String MatchID,
            @Field("ItemID") String ItemID,
            @Field("Type") String Type,
            @Field("SeasonID") String SeasonID
    );

    /**
     * Reads the football meta data for SeasonID.
     */
    @FormUrlEncoded
    @POST("sports/football/meta")
    Call<MetaDataModel> getMetaData(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("SeasonID") String SeasonID
    );

    /**
     * Posts TeamID to groupteams. getGroupTeams hits the same path without TeamID.
     */
    @FormUrlEncoded
    @POST("sports/football/meta/groupteams")
    Call<GroupTable> getsingleTeam(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("TeamID") String TeamID,
            @Field("SeasonID") String SeasonID
    );

    /**
     * Pages the schedule by TeamID, Status and SeasonID; Page is an int. The overload below adds
     * Type.
     */
    @FormUrlEncoded
    @POST("sports/football/meta/schedule")
    Call<ScheduleMeta> getMetaSchedule(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("TeamID") String TeamID,
            @Field("Page") int Page,
            @Field("Status") String Status,
            @Field("SeasonID") String SeasonID
    );

    /**
     * The schedule request plus Type at the end.
     */
    @FormUrlEncoded
    @POST("sports/football/meta/schedule")
    Call<ScheduleMeta> getMetaSchedule(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("TeamID") String TeamID,
            @Field("Page") int Page,
            @Field("Status") String Status,
            @Field("SeasonID") String SeasonID,
            @Field("Type") String Type
    );

    /**
     * Reads the group teams for SeasonID without TeamID.
     */
    @FormUrlEncoded
    @POST("sports/football/meta/groupteams")
    Call<GroupTable> getGroupTeams(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("SeasonID") String SeasonID
    );

    /**
     * Pages the players by TeamID, SeasonID and Keyword. getMetaTeamPlayerAll adds ClubProfile.
     */
    @FormUrlEncoded
    @POST("sports/football/meta/players")
    Call<TeamPlayerMeta> getMetaTeamPlayer(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("TeamID") String TeamID,
            @Field("SeasonID") String SeasonID,
            @Field("Keyword") String Keyword,
            @Field("Page") int Page
    );

    /**
     * The player paging plus ClubProfile, an int that is always sent.
     */
    @FormUrlEncoded
    @POST("sports/football/meta/players")
    Call<TeamPlayerMeta> getMetaTeamPlayerAll(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("TeamID") String TeamID,
            @Field("SeasonID") String SeasonID,
            @Field("Keyword") String Keyword,
            @Field("Page") int Page,
            @Field("ClubProfile") int ClubProfile
    );

    /**
     * Loads one player by PlayerID for SeasonID.
     */
    @FormUrlEncoded
    @POST("sports/football/meta/player_profile")
    Call<TeamPlayerDetails> getTeamPlayerDetails(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("PlayerID") String PlayerID,
            @Field("SeasonID") String SeasonID
    );

    /**
     * Reads the marketplace sections for the session.
     */
    @FormUrlEncoded
    @POST("market_place/sections")
    Call<MarketPlaceModel> getMarketPlace(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID
    );

    /**
     * Reads the marketplace banners, parsed as HomeModel, with client credentials only.
     */
    @FormUrlEncoded
    @POST("market_place/sections/banners")
    Call<HomeModel> getMarketplaceBanners(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey
    );

    /**
     * Lists the image collections for the session.
     */
    @FormUrlEncoded
    @POST("imagecollection")
    Call<PhotoGallery> getImagesCollection(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID
    );

    /**
     * Loads one image collection by CollectionID.
     */
    @FormUrlEncoded
    @POST("imagecollection/detail")
    Call<PhotoDetail> getImagesCollectionDetail(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("CollectionID") String CollectionID
    );


    //  YouTube API

    @FormUrlEncoded
    @POST("youtube/AllPlaylistVideos")
    Call<YouTubeData> getYouTubePlayList(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID,
            @Field("Page") int Page,
            @Field("SortBy") String SortBy
    );

    /**
     * Checks the login state of LoginSessionID.
     */
    @FormUrlEncoded
    @POST("users/login_state")
    Call<LoginStateModel> userLoginState(
            @Field("ClientID") String ClientID,
            @Field("APIKey") String APIKey,
            @Field("LoginSessionID") String LoginSessionID
    );

}
