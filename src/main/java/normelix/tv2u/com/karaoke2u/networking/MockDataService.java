/*
 * Generates fake guide data: 20 channels, each with an unbroken schedule of randomly titled,
 * randomly sized programs running from EPG.DAYS_BACK_MILLIS before now to EPG.DAYS_FORWARD_MILLIS
 * after it. getMockData takes the current time once and passes it to createEvents for every
 * channel, so all schedules share the same time window. createEvents also writes the static
 * selectedChannelPosition and selectedProgramPosition. Because it runs once per channel, each
 * channel that has a current program overwrites them, and the last such channel decides their
 * final values.
 */
package normelix.tv2u.com.karaoke2u.networking;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

import normelix.tv2u.com.karaoke2u.custom.EPG;
import normelix.tv2u.com.karaoke2u.models.epg_program.Item;
import normelix.tv2u.com.karaoke2u.models.epg_program.Programs;

public class MockDataService {
    private static Random rand = new Random();
    /**
     * Lengths in milliseconds for 15, 30, 45, 60 and 120 minutes; getEventEnd picks any of the
     * five through randomBetween(0, 4).
     */
    private static List<Integer> availableEventLength = Lists.newArrayList(15 * 60 * 1000, 30 * 60 * 1000, 45 * 60 * 1000, 60 * 60 * 1000, 120 * 60 * 1000);
    /**
     * Seven titles; randomBetween(0, 6) can reach each of them.
     */
    private static List<String> availableEventTitles = Lists.newArrayList("Avengers", "How I Met Your Mother", "Silicon Valley", "Late Night with Jimmy Fallon", "The Big Bang Theory", "Leon", "Game of Thrones");

    public static List<String> availableChannelLogos = Lists.newArrayList(
            "http://media.example/upload/live/sb/1.jpg",
            "http://media.example/upload/live/sb/2.jpg",
            "http://media.example/upload/live/sb/3.jpg",
            "http://media.example/upload/live/sb/4.jpg",
            "http://media.example/upload/live/sb/5.jpg",
            "http://media.example/upload/live/sb/6.jpg"
    );

    public static String[] videoUrl = {
            "http://wpc.1885c.deltacdn.net/801885C/apple/apple/live/wa_aljazeera.m3u8",
            "http://wpc.1885c.deltacdn.net/801885C/apple/apple/live/miss_uni.m3u8",
            "http://wpc.1885c.deltacdn.net/801885C/apple/apple/live/wa_cartoon.m3u8",
            "http://rt.ashttp14.visionip.tv/live/rt-doc-live-HD/playlist.m3u8",
            "http://wpc.1885c.deltacdn.net/801885C/apple/apple/live/wa_aljazeera.m3u8"
    };

    public static int selectedChannelPosition;
    public static int selectedProgramPosition;

    public static List<Item> getMockData() {
        List<Item> items = Lists.newArrayList();
        long currentMillis = System.currentTimeMillis();

        for (int i = 0; i < 20; i++) {
            // i % 5 picks only the first five of the six logos and cycles through the five stream
            // URLs. For example, i = 6 gives "Channel 7" with logo and stream index 1.
            Item item = new Item(i, i, "Channel " + (i + 1), availableChannelLogos.get(i % 5), videoUrl[i % 5]);
            item.setPrograms(createEvents(currentMillis));
            items.add(item);
        }

        return items;
    }

    private static List<Programs> createEvents(long currentMillis) {
        List<Programs> programs = Lists.newArrayList();
        long start = currentMillis - EPG.DAYS_BACK_MILLIS;
        long end = currentMillis + EPG.DAYS_FORWARD_MILLIS;

        List<String> actors = Lists.newArrayList();
        actors.add("Jennifer Lawrence");
        actors.add("Chris Pratt");
        actors.add("Michael Sheen");
        actors.add("Andy Garcia");

        List<String> writers = Lists.newArrayList();
        writers.add("Jon Spaihts");
        writers.add("Jon Spaihts II");

        int id = 0;
        int index = 0;
        // Each program starts where the previous one ended, so the schedule has no gaps. A program
        // that starts exactly at end is still added, so the last one can run past the window.
        while (start <= end) {
            long eventEnd = getEventEnd(start);
            // id stays 0 until a current program is found and is 1 for every later program. So it
            // serves both as the program id and as the flag that the current program was already
            // recorded.
            Programs program = new Programs(String.valueOf(id), availableEventTitles.get(randomBetween(0, 6)), "Test Description will go here", actors.toString(), writers.toString(), availableChannelLogos.get(0), String.valueOf(start), String.valueOf(eventEnd));
            // Remember the first program that is currently airing
            if (program.isCurrent() && id == 0) {
                // The channel position is always set to 0, whichever channel's schedule is being
                // built.
                selectedChannelPosition = 0;
                selectedProgramPosition = index;
                id++;
            }
            programs.add(program);

            start = eventEnd;
            index++;
        }

        return programs;
    }

    private static long getEventEnd(long start) {
        int length = availableEventLength.get(randomBetween(0, 4));

        return start + length;
    }

    private static int randomBetween(int start, int end) {
        // Both bounds are inclusive: randomBetween(0, 4) is 0 + nextInt(5), which gives 0 through
        // 4.
        return start + rand.nextInt((end - start) + 1);
    }
}
