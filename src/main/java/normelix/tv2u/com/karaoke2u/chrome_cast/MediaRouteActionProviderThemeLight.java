/*
 * Action-bar route provider whose chooser and controller dialogs use the light control panel
 * theme. The constructor installs a dialog factory that returns the fragment subclasses below.
 * Each fragment overrides dialog creation to pass THEME_DIALOG to the stock MediaRouter dialog.
 */
package normelix.tv2u.com.karaoke2u.chrome_cast;

import android.content.Context;
import android.os.Bundle;

import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteChooserDialog;
import androidx.mediarouter.app.MediaRouteChooserDialogFragment;
import androidx.mediarouter.app.MediaRouteControllerDialog;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;
import androidx.mediarouter.app.MediaRouteDialogFactory;

import normelix.tv2u.com.karaoke2u.R;

public class MediaRouteActionProviderThemeLight extends MediaRouteActionProvider {
        /**
         * Shared by both dialog fragments, so the chooser and the controller use the same theme.
         */
        private static final int THEME_DIALOG = R.style.Theme_MediaRouter_LightControlPanel;

        public MediaRouteActionProviderThemeLight(Context context) {
            super(context);
            // Installed in the constructor, so the factory is in place before the provider creates
            // any dialog.
            setDialogFactory(new MediaRouteDialogFactoryThemeLight());
        }

        /**
         * Private because only this provider's constructor creates it.
         */
        private static class MediaRouteDialogFactoryThemeLight extends MediaRouteDialogFactory {
            @Override
            public MediaRouteControllerDialogFragment onCreateControllerDialogFragment() {
                return new MediaRouteControllerDialogFragmentThemeLight();
            }

            @Override
            public MediaRouteChooserDialogFragment onCreateChooserDialogFragment() {
                return new MediaRouteChooserDialogFragmentThemeLight();
            }
        }

        /**
         * Public and static, so the fragment manager can recreate it after a configuration change
         * through the implicit no-argument constructor.
         */
        public static class MediaRouteChooserDialogFragmentThemeLight extends MediaRouteChooserDialogFragment {
            @Override
            public MediaRouteChooserDialog onCreateChooserDialog(Context context, Bundle savedInstanceState) {
                // savedInstanceState is ignored; the theme is the only change from the stock
                // chooser dialog.
                return new MediaRouteChooserDialog(context, THEME_DIALOG);
            }
        }

        public static class MediaRouteControllerDialogFragmentThemeLight extends MediaRouteControllerDialogFragment {
            @Override
            public MediaRouteControllerDialog onCreateControllerDialog(Context context, Bundle savedInstanceState) {
                // Same as the chooser: only the theme differs from the stock controller dialog.
                return new MediaRouteControllerDialog(context, THEME_DIALOG);
            }
        }

    }
