/*
 * Fetches schedule metadata over Retrofit and hands the schedules whose status matches the
 * requested type to a ScheduleTabView. The asynchronous response is passed to Utility.isFailure
 * together with a handler: its onFailure resends the whole request, and its goDefault reads and
 * filters the body. A FAILURE body of type user_not_login logs the device out toward SplashScreen
 * instead of updating the view.
 */
package normelix.tv2u.com.karaoke2u.repository;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import normelix.tv2u.com.karaoke2u.activities.SplashScreen;
import normelix.tv2u.com.karaoke2u.interfaces.DynamicAPIHandler;
import normelix.tv2u.com.karaoke2u.models.schedulemeta.Schedule;
import normelix.tv2u.com.karaoke2u.models.schedulemeta.ScheduleMeta;
import normelix.tv2u.com.karaoke2u.networking.RestClient;
import normelix.tv2u.com.karaoke2u.utils.Utility;
import normelix.tv2u.com.karaoke2u.view.ScheduleTabView;

public class DataManager {

  Context context;

  public DataManager(Context context) {
    this.context = context;
  }

  public void loadScheduleData(final ScheduleTabView scheduleTabView,final Context context, final String type){

    // Each call, retries included, builds its own list, so a resent request never adds to an
    // earlier attempt's results.
    final List<Schedule> schedules = new ArrayList<>();

    RestClient.getInstance(context).getApiService().getMetaSchedule(Utility.getClientId(context),Utility.getApiKey(context),Utility.getLoginSessionId(context),"",0,"",Utility.SEASONID,type).enqueue(new Callback<ScheduleMeta>() {
      @Override
      public void onResponse(Call<ScheduleMeta> call, final Response<ScheduleMeta> response) {
        Utility.isFailure(context, response.code(), new DynamicAPIHandler() {
          @Override
          public void onFailure() {
            // Resends by recursion with the same view, context and type.
            loadScheduleData(scheduleTabView,context,type);
          }

          @Override
          public void goDefault() {
            if (response.isSuccessful()) {

              ScheduleMeta scheduleMeta = response.body();

              if (scheduleMeta != null) {
                // Any status other than FAILURE is treated as success, and the schedules inside
                // the data are then filtered.
                if (scheduleMeta.getStatus().equals("FAILURE")) {
                  if(scheduleMeta.getType().equalsIgnoreCase("user_not_login")) {
                    Utility.LogoutDeviceManager(context, SplashScreen.class);
                  }
                } else {
                  List<Schedule> scheduleList = scheduleMeta.getData().getSchedule();
                  if(scheduleList!=null && scheduleList.size() > 0){

                    for(Schedule s : scheduleList){
                      // The match ignores case, so type "live" keeps a schedule whose status is
                      // "LIVE"; schedules with a null status are skipped.
                      if(s.getStatus()!=null && s.getStatus().equalsIgnoreCase(type)){
                        schedules.add(s);
                      }
                    }

                  }
                  // Called even when nothing matched or the list was empty, so the view then
                  // receives an empty list.
                  scheduleTabView.setData(schedules);
                }
              }
            }
          }
        });
      }

      @Override
      public void onFailure(Call<ScheduleMeta> call, Throwable t) {

      }
    });
  }
}
