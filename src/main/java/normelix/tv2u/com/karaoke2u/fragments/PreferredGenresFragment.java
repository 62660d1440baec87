/*
 * Lets the user pick preferred genres and send them to the server. onCreateView parses the stored
 * app configuration for translated labels, shows the spinner and calls updateGenreView, which
 * fetches the genres into genresList and a four-column grid. Apply calls sendPreferredGenres,
 * which joins the IDs of the selected entries and posts them; on a success status, refreshTabData
 * notifies the LabelUpdate listener. Both requests pass through Utility.isFailure: its onFailure
 * branch reloads the genre list and its goDefault branch handles the response body.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.adapters.PreferredGenreDialogAdapter;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.interfaces.LabelUpdate;
import normelix.tv2u.com.karaoke2u.models.app_configuration.AppConfiguration;
import normelix.tv2u.com.karaoke2u.models.user_preference.Genre;
import normelix.tv2u.com.karaoke2u.models.user_preference.PreferenceModel;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class PreferredGenresFragment extends Fragment {
    private View view;
    Context mContext;
    private SharedPreferences shared;
    private AppConfiguration appConfiguration;
    private ProgressBar preferredProgressBar;
    private RecyclerView genresRecyclerView;
    private PreferredGenreDialogAdapter genreAdapter;
    private RelativeLayout headers_layout;
    private TextView apply_tv;
    private TextView title_tv;
    /**
     * Optional; refreshTabData does nothing while it is null.
     */
    private LabelUpdate homeRefreshClickListener;

    /**
     * Starts empty, so sendPreferredGenres before the first load builds no IDs. Each successful
     * load replaces it with the server's list.
     */
    List<Genre> genresList = new ArrayList<>();
    private PreferenceModel model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.prefered_genres_fragment, container, false);

        // Kept for the callbacks of updateGenreView, which use it instead of getContext.
        mContext = getActivity();

        shared = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String json = shared.getString("MyObject", null);
        Gson gson = new Gson();
        appConfiguration = gson.fromJson(json, AppConfiguration.class);

        genresRecyclerView = view.findViewById(R.id.genres_recycler);
        headers_layout = view.findViewById(R.id.headers_layout);

        preferredProgressBar = view.findViewById(R.id.loading_pb);
        title_tv = view.findViewById(R.id.title_tv);
        apply_tv = view.findViewById(R.id.apply_tv);
        TextView heading_tv = view.findViewById(R.id.tvod_heading_tv);
        TextView tagline_tv = view.findViewById(R.id.genre_message);

        heading_tv.setText(appConfiguration.getData().getTranslations().getGenre_preferrences_popup_title_text());
        tagline_tv.setText(appConfiguration.getData().getTranslations().getGenre_preferrences_popup_tagline_text());

        GridLayoutManager lm = new GridLayoutManager(mContext, 4);
        genresRecyclerView.setLayoutManager(lm);

        title_tv.setText(appConfiguration.getData().getTranslations().getGenre_preferrences_text());
        apply_tv.setText(appConfiguration.getData().getTranslations().getApply_text());

        apply_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.doubleClickHandler(v);
                // The spinner is shown before the request and hidden by the callbacks.
                preferredProgressBar.setVisibility(View.VISIBLE);
                sendPreferredGenres();
            }
        });


        // The spinner stays visible until the first genre request answers, successfully or not.
        preferredProgressBar.setVisibility(View.VISIBLE);
        updateGenreView();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Builds a comma-separated list of the IDs whose entries report isSelected and sends it with
     * the "channel" type. For example, IDs 3, 5 and 8 with 3 and 8 selected give "3,8". With
     * nothing selected, SelectedIDs keeps its initial value.
     */
    public void sendPreferredGenres() {

        StringBuilder builder = new StringBuilder();
        String SelectedIDs = " ";
        for (Genre genre : genresList) {
            if (genre.isSelected()) {
                if (builder.toString().length() != 0) {
                    builder.append(",");
                }
                builder.append(genre.getID());
            }
            // Checked inside the loop, so SelectedIDs follows the builder as it grows; after the
            // last genre it holds the full list.
            if (builder.toString().length() > 0) {

                SelectedIDs = builder.toString();
            }
        }
        Log.e("SelectedIDs", SelectedIDs);

        RestClient.getInstance(getContext()).getApiService().setPreferredGenres(Utility.getClientId(getContext()),Utility.getApiKey(getContext()),String.valueOf(Utility.getLoginSessionId(getContext())),"channel",
                SelectedIDs).enqueue(new Callback<PreferenceModel>() {
            @Override
            public void onResponse(Call<PreferenceModel> call, final Response<PreferenceModel> response) {
                // isFailure gets only the HTTP code and picks the callback; its onFailure branch
                // here reloads the genres instead of resending the selection.
                Utility.isFailure(getContext(), response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        updateGenreView();
                    }

                    @Override
                    public void goDefault() {
                        // Any successful HTTP response hides both the spinner and the Apply
                        // button, whatever status the body carries.
                        if (response.isSuccessful()) {
                            if (preferredProgressBar != null && preferredProgressBar.isShown()) {
                                preferredProgressBar.setVisibility(View.GONE);
                            }
                            if (apply_tv != null && apply_tv.getVisibility() == View.VISIBLE) {
                                apply_tv.setVisibility(View.GONE);
                            }
                            PreferenceModel model = response.body();
                            // A "FAILURE" status shows the server's message; any other status
                            // refreshes the tab data.
                            if (model.getStatus().equals("FAILURE")) {
                                Toast.makeText(mContext, model.getMessage(), Toast.LENGTH_SHORT).show();
                                if (model.getType().equalsIgnoreCase("user_not_login")) {
                                }
                            } else {
                                refreshTabData();
                            }
                        }

                    }
                });

            }

            @Override
            public void onFailure(Call<PreferenceModel> call, Throwable t) {
                // A network failure only hides the spinner; Apply stays visible, so the user can
                // send again.
                if (preferredProgressBar != null && preferredProgressBar.isShown()) {
                    preferredProgressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fetches the genre list for the "channel" type and shows it, storing the result in model and
     * genresList, the list sendPreferredGenres later reads.
     */
    private void updateGenreView() {

        RestClient.getInstance(mContext).getApiService().getPreferredGenres(Utility.getClientId(mContext),Utility.getApiKey(mContext),String.valueOf(Utility.getLoginSessionId(mContext)),"channel"
               ).enqueue(new Callback<PreferenceModel>() {
            @Override
            public void onResponse(Call<PreferenceModel> call, final Response<PreferenceModel> response) {
                Utility.isFailure(mContext, response.code(), new DynamicAPIHandler() {
                    @Override
                    public void onFailure() {
                        // Issues the same request again, so it repeats as long as isFailure keeps
                        // choosing this branch.
                        updateGenreView();
                    }

                    @Override
                    public void goDefault() {
                        if (response.isSuccessful()) {
                            model = response.body();
                            if (preferredProgressBar != null && preferredProgressBar.isShown()) {
                                preferredProgressBar.setVisibility(View.GONE);
                            }
                            // On a "FAILURE" status the message is shown only for the
                            // "user_not_login" type; other failures leave the grid without an
                            // adapter.
                            if (model.getStatus().equals("FAILURE")) {
                                if (model.getType().equalsIgnoreCase("user_not_login")) {
                                    Toast.makeText(mContext, model.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                genresList = model.getData().getGenres();
                                Log.e("GenresCount", String.valueOf(genresList.size()));

                                // A new adapter is built on each load and receives genresList
                                // itself, the same list that sendPreferredGenres iterates.
                                genreAdapter = new PreferredGenreDialogAdapter(genresList, view, true);
                                genresRecyclerView.setAdapter(genreAdapter);
                                genreAdapter.notifyDataSetChanged();
                                // headers_layout is made visible only after a successful load.
                                headers_layout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    });

            }

            @Override
            public void onFailure(Call<PreferenceModel> call, Throwable t) {
                // As with sending, a network failure only hides the spinner and leaves the grid
                // without an adapter.
                if (preferredProgressBar != null && preferredProgressBar.isShown()) {
                    preferredProgressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void refreshTabData() {
        if (homeRefreshClickListener != null)
            homeRefreshClickListener.labelUpdate();
    }

    public void setHomeRefreshClickListener(LabelUpdate listener) {
        this.homeRefreshClickListener = listener;
    }

}
