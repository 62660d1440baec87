/*
 * Empty Fragment subclass with only a public no-argument constructor.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import androidx.fragment.app.Fragment;

public class ScheduleBaseFragment extends Fragment {


    public ScheduleBaseFragment() {
        // Required empty public constructor
    }
}
