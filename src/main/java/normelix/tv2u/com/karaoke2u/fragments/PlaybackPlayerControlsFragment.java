/*
 * Shows a draggable album-art bubble over the player. onCreateView restores the bubble's saved
 * offset, starts a Handler loop that reloads the image from the "musicImage" preference URL, and
 * installs a touch listener that splits taps from drags. A drag moves pulseEffect by translation.
 * On release the listener nudges it back from the edges and stores "radioX"/"radioY", which
 * setupPosition reads next time. A tap goes to onClick, which opens the full player only while
 * playback is set to play, and onDestroyView stops the image loop.
 */
package normelix.tv2u.com.karaoke2u.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.skyfishjy.library.RippleBackground;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.activities.PlayerScreen;
import normelix.tv2u.com.karaoke2u.child_activities.MusicPlayerMobActivity;
import normelix.tv2u.com.karaoke2u.child_activities.MusicPlayerTabActivity;
import normelix.tv2u.com.karaoke2u.utils.RoundedTransformation;

public class PlaybackPlayerControlsFragment extends Fragment implements View.OnClickListener {
    /**
     * The view that is actually moved: its translation, not its layout position, holds the
     * bubble's place on screen.
     */
    public RippleBackground pulseEffect;
    boolean isTablet;
    SharedPreferences shared;
    public ImageView album_art;
    Handler handler = new Handler();
    /**
     * Reloads the album art every 2 seconds once started, so a new "musicImage" value appears
     * without a direct signal. It reposts itself until it is removed when the view is destroyed.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                setAlbumArtImage();
                // The repost comes after setAlbumArtImage, so if that call throws, the catch runs
                // before rescheduling and the loop ends.
                handler.postDelayed(runnable, 2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private boolean isPause;
    private GestureDetector gestureDetector;
    /**
     * Bounds of the touched view in its parent's coordinates, captured on ACTION_DOWN and compared
     * against on ACTION_MOVE.
     */
    private Rect rect;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // Inflates the layout without attaching it; the fragment manager adds it to container.
        View view = inflater.inflate(R.layout.fragment_music_playback_controls, container, false);
        // SingleTapConfirm returns true on a single tap-up, so gestureDetector.onTouchEvent
        // reports true for taps and the listener can treat them as clicks.
        gestureDetector = new GestureDetector(getActivity(), new SingleTapConfirm());
        isTablet = getResources().getBoolean(R.bool.is_tablet);
        shared = PreferenceManager.getDefaultSharedPreferences(getActivity());

        pulseEffect = view.findViewById(R.id.pulseEffect);
        album_art = view.findViewById(R.id.album_art);
        // The first image load waits 3000 ms; after that runnable reschedules itself every 2000
        // ms.
        handler.postDelayed(runnable, 3000);
        // Must follow the assignments of shared and pulseEffect above, since setupPosition reads
        // both.
        setupPosition();
        isPause = false;
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        album_art.setOnTouchListener(new View.OnTouchListener() {
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Taps are checked before the drag logic: a confirmed single tap calls onClick
                // with album_art and consumes the event.
                if (gestureDetector.onTouchEvent(event)) {
                    onClick(v);
                    return true;
                }

                float posX;
                float posY;
                switch (event.getAction()) {
                    // Records the starting translation of pulseEffect and the raw screen touch
                    // point; later moves are measured as deltas from these.
                    case MotionEvent.ACTION_DOWN:
                        rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                        initialX = (int) pulseEffect.getTranslationX();
                        initialY = (int) pulseEffect.getTranslationY();
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_UP:
                        posX = pulseEffect.getTranslationX();
                        posY = pulseEffect.getTranslationY();

                        // Nudge the bubble back inside the screen edges and save its position
                        if (posX < 50) {
                            posX = posX + 50;
                            pulseEffect.setTranslationX(posX);
                        }
                        if (posX > width - 50) {
                            posX = posX - 50;
                            pulseEffect.setTranslationX(posX);
                        }
                        if (posY < 50) {
                            posY = posY + 50;
                            pulseEffect.setTranslationY(posY);
                        }
                        if (posY > height / 2 - 200) {
                            posY = posY - 100;
                            pulseEffect.setTranslationY(posY);
                        }
                        shared.edit().putFloat("radioX", posX).apply();
                        shared.edit().putFloat("radioY", posY).apply();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Event x/y plus the view's left/top gives parent coordinates, so no drag
                        // happens while the finger stays inside the view's bounds from
                        // ACTION_DOWN.
                        if (!rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                            // New translation is start translation plus raw finger travel: a start
                            // of 100 and a finger moving from 300 to 420 gives 220.
                            int X = initialX + (int) (event.getRawX() - initialTouchX);
                            int Y = initialY + (int) (event.getRawY() - initialTouchY);
                            pulseEffect.setTranslationX(X);
                            pulseEffect.setTranslationY(Y);
                        }
                        return true;
                }
                return false;
            }
        });

        return view;
    }

    /**
     * Places the bubble from saved preferences, falling back to roughly the screen centre. The
     * integer division happens before the float assignment, so on a 1080 x 1920 display the
     * defaults are 390 and 810.
     */
    public void setupPosition() {
        final Display d = getActivity().getWindowManager().getDefaultDisplay();
        int width = d.getWidth();
        int height = d.getHeight();
        float x = width / 2 - 150;
        float y = height / 2 - 150;
        x = shared.getFloat("radioX", x);
        y = shared.getFloat("radioY", y);
        pulseEffect.setTranslationX(x);
        pulseEffect.setTranslationY(y);
    }

    /**
     * With a URL, Picasso shows the placeholder, then the rounded image without a fade; with none,
     * the placeholder drawable is set directly.
     */
    public void setAlbumArtImage() {
        String url = shared.getString("musicImage", null);
        if (url != null) {
            Picasso.with(getActivity())
                    .load(url).placeholder(R.drawable.music_placeholder).noFade()
                    .transform(new RoundedTransformation()).into(album_art, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                }
            });
        } else {
            album_art.setImageResource(R.drawable.music_placeholder);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.album_art:
                try {
                    // The full player opens only when PlayerScreen reports it will play when
                    // ready; otherwise the tap does nothing. Any exception here is printed and
                    // swallowed.
                    if (PlayerScreen.getInstance(getActivity()).getPlayWhenReady()) {
                        Intent mainPlayer;
                        if (getResources().getBoolean(R.bool.is_tablet)) {
                            mainPlayer = new Intent(getActivity(), MusicPlayerTabActivity.class);
                        } else {
                            mainPlayer = new Intent(getActivity(), MusicPlayerMobActivity.class);
                        }
                        Bundle bundle = new Bundle();
                        // The "ItemID" preference is passed on as the "ItemId" extra, null when
                        // nothing is stored.
                        bundle.putString("ItemId", shared.getString("ItemID", null));
                        mainPlayer.putExtras(bundle);
                        startActivity(mainPlayer);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Removing the callback before teardown stops runnable from loading images into album_art
        // after the view is gone.
        handler.removeCallbacks(runnable);
        super.onDestroyView();
    }
}
