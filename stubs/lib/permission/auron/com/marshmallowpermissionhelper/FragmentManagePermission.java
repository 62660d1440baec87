// Stand-in for the Marshmallow permission helper
// (permission.auron.com.marshmallowpermissionhelper.FragmentManagePermission), which no registry
// serves. The app's fragments only extend it, so it adds nothing to Fragment.
package permission.auron.com.marshmallowpermissionhelper;

import androidx.fragment.app.Fragment;

public class FragmentManagePermission extends Fragment {
}
