// Stand-in for the Marshmallow permission helper
// (permission.auron.com.marshmallowpermissionhelper.ActivityManagePermission), which no registry
// serves. The app's screens only extend it and ask for permissions through ActivityCompat
// themselves, so it adds nothing to AppCompatActivity.
package permission.auron.com.marshmallowpermissionhelper;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityManagePermission extends AppCompatActivity {
}
