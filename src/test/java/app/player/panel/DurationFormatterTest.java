/*
 * Checks that formatDuration turns milliseconds into mm:ss with both fields zero-padded, and adds
 * an unpadded hours field for 3725000 ms, giving 1:02:05.
 */
package app.player.panel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DurationFormatterTest {

    @Test
    public void formatsMinutesAndSecondsPaddedAndHoursUnpadded() {
        DurationFormatter formatter = new DurationFormatter();

        assertEquals("00:00", formatter.formatDuration(0));
        assertEquals("01:05", formatter.formatDuration(65000));
        assertEquals("12:30", formatter.formatDuration(750000));
        assertEquals("1:02:05", formatter.formatDuration(3725000));
    }
}
