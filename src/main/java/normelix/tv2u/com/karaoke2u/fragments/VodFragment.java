/*
 * Shows up to three banner images, one for each Items object passed in the arguments. onCreate
 * reads the three serialized items from the arguments, and onCreateView asks Picasso to load each
 * item's image into its own ImageView. Each image shows a waiting drawable while it loads and an
 * error drawable if loading fails. An item that is missing leaves its ImageView as the layout
 * defines it.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.models.home.Items;

public class VodFragment extends Fragment {

    private Items firstItemVod;
    private Items secondItemVod;
    private Items thirdItemVod;

    ImageView firstVodIv;
    ImageView secondVodIv;
    ImageView thirdVodIv;

    public VodFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments to be set, since getArguments is dereferenced without a check; a missing
        // key gives null for that item.
        firstItemVod = (Items) getArguments().getSerializable("com.ivanx.vod.first.extra");
        secondItemVod = (Items) getArguments().getSerializable("com.ivanx.vod.second.extra");
        thirdItemVod = (Items) getArguments().getSerializable("com.ivanx.vod.third.extra");

        if (firstItemVod != null) {
            // Debug log of the first image URL, written only when that item exists.
            Log.d("VodFragment", "FirstItemVod:: " + firstItemVod.getImageURL());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_vod, container, false);
        firstVodIv = view.findViewById(R.id.first_vod_iv);
        secondVodIv = view.findViewById(R.id.second_vod_iv);
        thirdVodIv = view.findViewById(R.id.third_vod_iv);

        // Each slot is loaded independently, so any subset of the three items may be absent.
        if(firstItemVod!= null) {
            Picasso.with(getActivity()).load(firstItemVod.getImageURL())
                    .placeholder(R.drawable.icon_banner_waiting)
                    .error(R.drawable.icon_banner_error).into(firstVodIv);
        }
        if(secondItemVod!=null) {
            Picasso.with(getActivity()).load(secondItemVod.getImageURL())
                    .placeholder(R.drawable.icon_banner_waiting)
                    .error(R.drawable.icon_banner_error).into(secondVodIv);;
        }
        if (thirdItemVod!=null) {
            Picasso.with(getActivity()).load(thirdItemVod.getImageURL())
                    .placeholder(R.drawable.icon_banner_waiting)
                    .error(R.drawable.icon_banner_error).into(thirdVodIv);;
        }

        return view;
    }
}
