/*
 * Drives a TestConnections_Old window on the event dispatch thread, pointing its two port checks
 * at local sockets through the bskp.port1 and bskp.port2 system properties, which are set before
 * each window is built. waitFor polls a condition on that same thread, so Swing state is read
 * where it is changed.
 */
package ru.talravex.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class TestConnections_OldTest {

    /** Asks the event dispatch thread until the condition holds, for at most 5 s. */
    static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        final boolean[] held = new boolean[1];
        while (!held[0] && System.currentTimeMillis() < end) {
            // invokeAndWait runs the check on the event dispatch thread; the one-element array
            // carries the result out of the lambda, which can only capture effectively final
            // variables.
            SwingUtilities.invokeAndWait(() -> held[0] = condition.getAsBoolean());
            Thread.sleep(50);
        }
        assertTrue(held[0]);
    }

    @Test
    void startTimesBothPortsAndPaintsTheActiveOneGreenUntilStop() throws Exception {
        // Port 0 lets the system pick free ports; the second socket is closed at once so its
        // address refuses connections and its panel should stay red.
        try (ServerSocket port1 = new ServerSocket(0); ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("bskp.port1", "localhost:" + port1.getLocalPort());
            System.setProperty("bskp.port2", "localhost:" + closed.getLocalPort());
            closed.close();
            TestConnections_Old window = new TestConnections_Old(22);
            SwingUtilities.invokeAndWait(() -> window.initComponents());

            SwingUtilities.invokeAndWait(() -> window.buttonStart.doClick());
            assertTrue(window.timerLabelPort1Timer.isVisible() && window.timerLabelPort2Timer.isVisible());
            assertEquals("00:00", window.timerLabelPort1Timer.getText());
            waitFor(() -> "00:01".equals(window.timerLabelPort1Timer.getText())
                    && "00:01".equals(window.timerLabelPort2Timer.getText()));
            waitFor(() -> Color.GREEN.equals(window.timerLabelPort1TimerPanel.getBackground()));
            assertEquals(Color.RED, window.timerLabelPort2TimerPanel.getBackground());

            SwingUtilities.invokeAndWait(() -> window.buttonStop.doClick());
            assertFalse(window.timerLabelPort1Timer.isVisible() || window.timerLabelPort2Timer.isVisible());
            assertEquals(Color.RED, window.timerLabelPort1TimerPanel.getBackground());
            assertEquals(Color.RED, window.timerLabelPort2TimerPanel.getBackground());
            window.frame.dispose();
        }
    }

    @Test
    void stopAfterStartPressedTwiceLeavesNoTimerOrPortCheckRunning() throws Exception {
        // The port is freed before use so nothing listens while both checks run; it is opened
        // again only after Stop.
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty("bskp.port1", "localhost:" + port);
        System.setProperty("bskp.port2", "localhost:" + port);
        TestConnections_Old window = new TestConnections_Old(22);
        SwingUtilities.invokeAndWait(() -> {
            window.initComponents();
            window.buttonStart.doClick();
            window.buttonStart.doClick();
            window.buttonStop.doClick();
        });
        // Listening here and then waiting over a second means any timer or port check still
        // running would have moved the label past 00:00 or painted the panel green.
        try (ServerSocket opened = new ServerSocket(port)) {
            Thread.sleep(1300);
            SwingUtilities.invokeAndWait(() -> {
                assertEquals("00:00", window.timerLabelPort1Timer.getText());
                assertEquals(Color.RED, window.timerLabelPort1TimerPanel.getBackground());
                window.frame.dispose();
            });
        }
    }

    @Test
    void setTimeShowsMinutesAndSecondsWithMinutesUncapped() {
        TestConnections_Old label = new TestConnections_Old(22);
        // 125 s is 2 min 5 s, shown as 02:05; 6000 s is 100 min, so minutes grow past two digits.
        label.setTime(125);
        assertEquals("02:05", label.getText());
        label.setTime(6000);
        assertEquals("100:00", label.getText());
    }
}
