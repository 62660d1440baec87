/*
 * Shows one row per Device from the supplied list, with a title, the OS, the formatted last
 * activity and the OS version. Label texts come from translations loaded once in the constructor;
 * when none are available, the labels keep the layout's text. The Remove label is hidden for the
 * entry flagged as the current device. Otherwise it forwards taps to the caller's listener, which
 * receives only the tapped view. setItemsData replaces the whole list and redraws every row.
 */
package normelix.tv2u.com.karaoke2u.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.available_language.Translations;
import normelix.tv2u.com.karaoke2u.models.device_data.Device;
import normelix.tv2u.com.karaoke2u.utils.Utility;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DevicesViewHolder> {

    private View.OnClickListener mListener;
    List<Device> itemsData;
    Context context;
    /**
     * Loaded once, so translations that change later are used only by a newly created adapter.
     */
    private Translations translations;
    public DeviceAdapter(Context mContext, List<Device> itemsData, View.OnClickListener clickListener) {
        this.itemsData = itemsData;
        this.context=mContext;
        this.mListener=clickListener;
        translations = Utility.getAllTranslations(context);
    }

    public void setItemsData(List<Device> itemsData) {
        this.itemsData = itemsData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DevicesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_device_list,viewGroup,false);
            return new DevicesViewHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull DevicesViewHolder devicesViewHolder, int i) {

        Device device = this.itemsData.get(i);
        // When translations are null, the three labels keep whatever text the layout or an earlier
        // bind gave them.
        if (translations != null) {
            devicesViewHolder.txt_Remove.setText(Utility.getStringFromJson(context, translations.getRemove_text()));
            devicesViewHolder.txtLastLogin.setText(Utility.getStringFromJson(context, translations.getLastlogin_text()));
            devicesViewHolder.txtVersion.setText(Utility.getStringFromJson(context, translations.getVersion_text()));
        }

        // The current device cannot be removed
        if(device.getCurrentDevice().equalsIgnoreCase("1"))
        {
            // INVISIBLE rather than GONE keeps the label's space, so this row has the same layout
            // as removable ones.
            devicesViewHolder.txt_Remove.setVisibility(View.INVISIBLE);
            devicesViewHolder. viewLine.setBackgroundColor(ContextCompat.getColor(context, R.color.dove_gray));
        }
        else {
            devicesViewHolder.txt_Remove.setVisibility(View.VISIBLE);
            devicesViewHolder. viewLine.setBackgroundColor(ContextCompat.getColor(context, R.color.silverLight));
        }
        // The title joins brand, device and model with single spaces; brand A, device B and model
        // C give "A B C".
        devicesViewHolder.txtTitle.setText(device.getBrand()+" "+ device.getDevice()+" "+ device.getModel());
        devicesViewHolder.txtOS.setText(device.getOS());
        devicesViewHolder.txtDate.setText(Utility.getDateFormatted(device.getLastActivity()));
        devicesViewHolder.txtVersionNo.setText(device.getOsVersion());

        // All rows share one listener, which receives the clicked Remove view but not the position
        // or the Device.
        devicesViewHolder.txt_Remove.setOnClickListener(mListener);
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so setItemsData(null) shows no rows.
        return itemsData == null ? 0 : itemsData.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    public class DevicesViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_Remove;
        private TextView txtOS;
        private TextView txtTitle;
        private TextView txtDate;
        private TextView txtVersionNo;
        private TextView txtLastLogin;
        private TextView txtVersion;
        private View viewLine;
        private RelativeLayout layoutMain;

        public DevicesViewHolder(@NonNull View tempItemView) {
            super(tempItemView);
            txt_Remove = tempItemView.findViewById(R.id.txt_Remove);
            txtOS = tempItemView.findViewById(R.id.txtOS);
            txtTitle = tempItemView.findViewById(R.id.txtTitle);
            txtDate = tempItemView.findViewById(R.id.txtDate);
            txtVersionNo = tempItemView.findViewById(R.id.txtVersionNo);
            txtLastLogin= tempItemView.findViewById(R.id.txtLastLogin);
            txtVersion = tempItemView.findViewById(R.id.txtVersion);
            viewLine = tempItemView.findViewById(R.id.viewLine);
            layoutMain = tempItemView.findViewById(R.id.layoutMain);
            // Stores the holder as the row view's tag, so code holding only the view can reach its
            // fields.
            tempItemView.setTag(this);

        }
    }
}
