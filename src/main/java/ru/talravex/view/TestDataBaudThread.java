/*
 * Holds a volatile stop flag and an output panel, and firePaneChanged() queues a task on the event
 * dispatch thread. That task paints the panel green once a stop has been requested and red
 * otherwise, and does nothing when the panel is null.
 */
package ru.talravex.view;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class TestDataBaudThread extends Thread {

    public TestDataBaudThread() {
    }
    private volatile boolean requestForStop = false;

    private JLabel outputLabel;
    private JPanel outputPane;
    private int counter = 0;

    private synchronized void firePaneChanged() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                if (outputPane != null) {
                    // The flag is read when the queued task runs, not when it was posted.
                    if (requestForStop) {
                        outputPane.setBackground(Color.GREEN);
                    } else {
                        outputPane.setBackground(Color.RED);
                    }
                }
            }
        });
    }
}
