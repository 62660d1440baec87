/*
 * Binds three RecyclerViews from one root view into a program guide: channel icons and program
 * rows share one vertical scroll, and an hour header sits inside a horizontal scroll view. setData
 * is the entry point: it builds an EPGDataModel, derives an hour-aligned time window from every
 * program's start and end, stores each program's left offset in minutes, and pushes the channels
 * into both adapters. It then rebuilds the header and, in a posted task, scrolls to the current
 * time. Clicks and scroll events reach the caller only through the listener fields, which are read
 * when each event happens, so the listeners may be set before or after setData.
 */
package normelix.tv2u.com.karaoke2u.epg;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import normelix.tv2u.com.karaoke2u.R;
import normelix.tv2u.com.karaoke2u.epg.adapters.ChannelIconsAdapter;
import normelix.tv2u.com.karaoke2u.epg.adapters.EPGAdapter;
import normelix.tv2u.com.karaoke2u.epg.adapters.EPGTimeAdapter;
import normelix.tv2u.com.karaoke2u.interfaces.EPG.EpgProgramClickListener;
import normelix.tv2u.com.karaoke2u.interfaces.LoadMoreListener;
import normelix.tv2u.com.karaoke2u.interfaces.OnEPGChannelSelectionListener;
import normelix.tv2u.com.karaoke2u.interfaces.OnRenderCompleteListener;
import normelix.tv2u.com.karaoke2u.interfaces.ToggleEpgScreenListener;
import normelix.tv2u.com.karaoke2u.models.HeaderTime;
import normelix.tv2u.com.karaoke2u.models.epg_program.Category;
import normelix.tv2u.com.karaoke2u.models.epg_program.Item;
import normelix.tv2u.com.karaoke2u.models.epg_program.Programs;
import normelix.tv2u.com.karaoke2u.utils.Utility;

/**
 * Drives the program guide grid of a view: the channel icons down the side, one row of programs
 * per channel and the hour header above them, all scrolled together; it marks the playing
 * channel and the current time, and asks for the next page near the end of the channels.
 */
public class EPGManager {

    /**
     * True while a page of channels is being fetched, so scrolling does not ask for it again.
     */
    public static boolean isLoading = false;

    /**
     * 3,600,000 ms; the header gets one entry per step of this size.
     */
    private static final long HOUR_MILLIS = 60 * 60 * 1000L;

    /**
     * Kept for its context, resources and message queue.
     */
    private final View rootView;
    private final ProgressBar progressBar;
    private final TextView tabTv;
    private final TextView noChannelTv;
    private final ImageView toggleImg;
    private final RecyclerView channelIconsRv;
    private final RecyclerView epgRv;
    private final RecyclerView timeRv;
    private final HorizontalScrollView horizontalScroll;

    /**
     * Created once in the constructor; setData refreshes them through updateData instead of
     * replacing them.
     */
    private ChannelIconsAdapter channelIconsAdapter;
    private EPGAdapter epgAdapter;
    private EPGTimeAdapter timeAdapter;
    private EPGDataModel dataModel;
    /**
     * Starts empty and is replaced by the data model's list in setData; updateChannelIndex and the
     * load-more check read whichever list is current.
     */
    private List<Item> channels = new ArrayList<>();
    /**
     * Epoch milliseconds: windowStart is floored to a local hour and windowEnd is the latest
     * program end; both stay 0 until setData runs.
     */
    private long windowStart;
    private long windowEnd;
    private boolean isScrollingTogether = false;

    private OnEPGChannelSelectionListener channelSelectionListener;
    private ToggleEpgScreenListener toggleEpgScreenListener;
    private LoadMoreListener loadMoreListener;
    private OnRenderCompleteListener renderCompleteListener;
    private EpgProgramClickListener epgProgramClickListener;

    public EPGManager(View rootView) {
        this.rootView = rootView;
        // Only tab_tv, toggle_img and epg_horizontal_scroll are checked for null later, so the
        // layout must contain the progress bar, the no-channel text and all three RecyclerViews.
        progressBar = rootView.findViewById(R.id.progress_bar);
        tabTv = rootView.findViewById(R.id.tab_tv);
        noChannelTv = rootView.findViewById(R.id.no_channel_tv);
        toggleImg = rootView.findViewById(R.id.toggle_img);
        channelIconsRv = rootView.findViewById(R.id.channel_icons_rv);
        epgRv = rootView.findViewById(R.id.epg_rv);
        timeRv = rootView.findViewById(R.id.time_rv);
        horizontalScroll = rootView.findViewById(R.id.epg_horizontal_scroll);

        boolean isTablet = rootView.getResources().getBoolean(R.bool.is_tablet);
        channelIconsRv.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        epgRv.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        timeRv.setLayoutManager(new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.HORIZONTAL, false));

        // The adapters get forwarding listeners that read the field at click time, so a listener
        // set after construction still receives clicks; while none is set, clicks are dropped.
        channelIconsAdapter = new ChannelIconsAdapter(channels, false, new OnEPGChannelSelectionListener() {
            @Override
            public void onChannelSelection(int position) {
                if (channelSelectionListener != null) {
                    channelSelectionListener.onChannelSelection(position);
                }
            }
        }, isTablet);
        epgAdapter = new EPGAdapter(channels, new EpgProgramClickListener() {
            @Override
            public void onEpgProgramClick(Programs programs, View view, int channelPosition, int programPosition) {
                if (epgProgramClickListener != null) {
                    epgProgramClickListener.onEpgProgramClick(programs, view, channelPosition, programPosition);
                }
            }
        });
        // The header starts empty; rerenderTimeAdapter fills it.
        timeAdapter = new EPGTimeAdapter(new ArrayList<HeaderTime>());
        channelIconsRv.setAdapter(channelIconsAdapter);
        epgRv.setAdapter(epgAdapter);
        timeRv.setAdapter(timeAdapter);

        // The icons and the program rows scroll up and down together.
        channelIconsRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollTogether(epgRv, dy);
            }
        });
        epgRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollTogether(channelIconsRv, dy);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The next page is asked for when the last channel row comes into view.
                if (dy > 0 && !isLoading && lm.findLastVisibleItemPosition() >= channels.size() - 1) {
                    // isLoading is static, so one pending fetch blocks load-more in every
                    // EPGManager; nothing in this class sets it back to false, so the handler of
                    // onLoadMoreEvent must clear it before another page can be asked for.
                    isLoading = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMoreEvent();
                    }
                }
            }
        });

        if (toggleImg != null) {
            toggleImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (toggleEpgScreenListener != null) {
                        toggleEpgScreenListener.onToggleEpgScreen();
                    }
                }
            });
        }
    }

    /**
     * Calling scrollBy on the other list fires that list's onScrolled right away, which would call
     * back here and scroll the first list again; the flag turns that nested call into a no-op. A
     * dy of 0, as in a horizontal-only scroll, is ignored.
     */
    private void scrollTogether(RecyclerView other, int dy) {
        if (!isScrollingTogether && dy != 0) {
            isScrollingTogether = true;
            other.scrollBy(0, dy);
            isScrollingTogether = false;
        }
    }

    public void setTabText(String text) {
        if (tabTv != null) {
            tabTv.setText(text);
        }
    }

    public void setNoChannelAvailableText(String text) {
        // Unlike setTabText, this has no null check, so the layout must contain no_channel_tv.
        noChannelTv.setText(text);
    }

    public void setNoChannelVisibility(int channelCount) {
        // Shown only when there are exactly zero channels.
        noChannelTv.setVisibility(channelCount == 0 ? View.VISIBLE : View.GONE);
    }

    public void showProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setChannelSelectionListener(OnEPGChannelSelectionListener listener) {
        this.channelSelectionListener = listener;
    }

    public void setToggleEpgScreenListener(ToggleEpgScreenListener listener) {
        this.toggleEpgScreenListener = listener;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setRenderCompleteListener(OnRenderCompleteListener listener) {
        this.renderCompleteListener = listener;
    }

    public void setEpgProgramClickListener(EpgProgramClickListener listener) {
        this.epgProgramClickListener = listener;
    }

    /**
     * Shows the channels and their programs. The header runs in whole hours from the earliest
     * program start to the latest program end, and the grid is scrolled to the current time.
     */
    public void setData(List<Item> items, List<Category> categories) {
        dataModel = new EPGDataModel(items, categories);
        // The adapters still hold the old list, so they are handed the new one below.
        channels = dataModel.getChannels();
        computeTimeWindow();
        for (Item item : channels) {
            if (item != null && item.getPrograms() != null) {
                // Each row starts at the window start: every program is pushed right by the
                // minutes since the end of the one before it (the first, since the window start).
                long previousEnd = windowStart;
                for (Programs program : item.getPrograms()) {
                    // Example: window 10:00 with programs 10:30–11:00 and then 11:15–12:00 gives
                    // offsets of 30 and 15; an overlap, where a start comes before the previous
                    // end, clamps to 0, and integer division drops seconds.
                    program.setMarginOffSet((int) Math.max(0, (Long.parseLong(program.getStartTime()) - previousEnd) / 60000));
                    previousEnd = Long.parseLong(program.getEndTime());
                }
            }
        }
        channelIconsAdapter.updateData(channels);
        epgAdapter.updateData(channels);
        rerenderTimeAdapter();
        showProgress(false);
        setNoChannelVisibility(dataModel.getChannelCount());
        // Posted to the view's queue, so the scroll and the render callback run after setData
        // returns rather than against the old content.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                scrollToCurrentTime();
                if (renderCompleteListener != null) {
                    renderCompleteListener.onEPGRenderComplete();
                }
            }
        });
    }

    /**
     * Example: earliest start 10:25 and latest end 13:10 give windowStart 10:00 and windowEnd
     * 13:10, so the header shows 10:00, 11:00, 12:00 and 13:00; only the start is floored, in the
     * device's default time zone.
     */
    private void computeTimeWindow() {
        long start = Long.MAX_VALUE;
        long end = Long.MIN_VALUE;
        for (Item item : channels) {
            if (item == null || item.getPrograms() == null) {
                continue;
            }
            for (Programs program : item.getPrograms()) {
                // Times are parsed as epoch milliseconds; a non-numeric start or end throws
                // NumberFormatException here, before any adapter is updated.
                start = Math.min(start, Long.parseLong(program.getStartTime()));
                end = Math.max(end, Long.parseLong(program.getEndTime()));
            }
        }
        // With no programs at all, the window is one hour from now, so the header still has at
        // least one entry.
        if (start == Long.MAX_VALUE) {
            start = System.currentTimeMillis();
            end = start + HOUR_MILLIS;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        windowStart = calendar.getTimeInMillis();
        windowEnd = end;
    }

    private void scrollToCurrentTime() {
        if (horizontalScroll != null && windowStart > 0) {
            // Minutes since windowStart, clamped to 0 when now is before the window: now 11:40
            // with a 10:00 window scrolls to 100 minutes' worth of pixels. A windowStart of 0
            // means setData has not run.
            long minutes = Math.max(0, (System.currentTimeMillis() - windowStart) / 60000);
            horizontalScroll.scrollTo(Utility.convertMinsToPixel(rootView.getContext(), (int) minutes), 0);
        }
    }

    /**
     * Marks the playing channel and, when asked, scrolls it into view; -1 marks none.
     */
    public void updateChannelIndex(int position, boolean shouldScroll) {
        // Every row's flag is rewritten, so only the given position is marked; -1 or any
        // out-of-range value clears them all.
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i) != null) {
                channels.get(i).setPlaying(i == position);
            }
        }
        // Only the icon list is refreshed; the program rows are not notified.
        channelIconsAdapter.notifyDataSetChanged();
        // scrollToPosition reports a scroll of 0, which scrollTogether ignores, so each list is
        // positioned here on its own.
        if (shouldScroll && position >= 0 && position < channels.size()) {
            channelIconsRv.scrollToPosition(position);
            epgRv.scrollToPosition(position);
        }
    }

    /**
     * Rebuilds the hour header, so the hour holding the current time is the marked one.
     */
    public void rerenderTimeAdapter() {
        List<HeaderTime> times = new ArrayList<>();
        // Hours are labelled in the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        long now = System.currentTimeMillis();
        // Example: a window from 10:00 to 13:10 gives four entries; before setData, windowStart
        // and windowEnd are both 0 and the loop adds nothing.
        for (long time = windowStart; time < windowEnd; time += HOUR_MILLIS) {
            HeaderTime headerTime = new HeaderTime();
            headerTime.setTime(sdf.format(new Date(time)));
            // Each hour is half-open, so at exactly 11:00 the 11:00 entry is current and the 10:00
            // entry is not.
            headerTime.setCurrent(now >= time && now < time + HOUR_MILLIS);
            times.add(headerTime);
        }
        // The header, and the rows under it, span every hour of the window.
        timeRv.getLayoutParams().width = Utility.convertDpToPixel(rootView.getContext(), times.size() * EPGTimeAdapter.minsWidth);
        timeAdapter.updateData(times);
    }

    /**
     * Redraws the header so the current time marker moves on.
     */
    public void rerenderTimeTicker() {
        // Rebinds the existing items only; which hour is flagged current is recomputed only by
        // rerenderTimeAdapter.
        timeAdapter.notifyDataSetChanged();
    }

    public void updateEpgChildAdapter(int currentIndex, int selectedIndex) {
        // Passes both indexes straight to EPGAdapter.
        epgAdapter.updateEpgChildAdapter(currentIndex, selectedIndex);
    }

    /**
     * In full screen the guide has no toggle to the channel list.
     */
    public void setFullScreenMode(boolean isFullScreen) {
        if (toggleImg != null) {
            toggleImg.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
        }
    }

    public void toggleScreenOrientation(boolean isFullScreen) {
        // The header is rebuilt as well, which refreshes both the current-hour flag and the header
        // width.
        setFullScreenMode(isFullScreen);
        rerenderTimeAdapter();
    }
}
