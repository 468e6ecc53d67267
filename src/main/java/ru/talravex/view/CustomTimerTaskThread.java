package ru.talravex.view;

import java.util.TimerTask;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Run by a Timer once a second: shows on its label the seconds counted since the first run.
 * The panels are painted by PaintPanelsTaskThread, so this task does not touch them.
 */
public class CustomTimerTaskThread extends TimerTask {

    private TestConnections_Old outputLabel;
    private int counter = 0;

    public CustomTimerTaskThread(TestConnections_Old outputLabel, JPanel port1Panel, JPanel port2Panel) {
        this.outputLabel = outputLabel;
    }

    @Override
    public void run() {
        final int t = counter++;
        // The label is touched only on the event dispatch thread.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                outputLabel.setTime(t);
            }
        });
    }
}
