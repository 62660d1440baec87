/*
 * Shows ProfileTabFragment in the window's content frame, with no layout of its own.
 */
package normelix.tv2u.com.karaoke2u.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import normelix.tv2u.com.karaoke2u.fragments.ProfileTabFragment;

/**
 * Hosts the edit profile screen.
 */
public class ProfileTabActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment, so it is added only once.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new ProfileTabFragment()).commit();
        }
    }
}
