/*
 * Runs a counter on its own thread, adding one about every 100 ms and posting each new value to a
 * Swing label on the event dispatch thread. The loop ends when the thread is interrupted or when
 * requestForStop() sets the volatile flag; that method also interrupts, so a thread waiting in
 * sleep() wakes at once.
 */
package ru.mivanex.examples.threads;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

class CustomThread extends Thread {
    private volatile boolean requestForStop = false;
    
    private JLabel outputLabel;
    private int counter = 0;

    public CustomThread(JLabel outputLabel) {
        this.outputLabel = outputLabel;
    }

    private synchronized void fireCounterChanged() {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // A null label is allowed, and the counter still runs without showing anything.
                if (outputLabel != null) {
                    outputLabel.setText(Integer.toString(counter));
                }
            }
        });
    }

    @Override
    public void run() {
        System.out.println("run: entry");
        try {
            // interrupted() clears the interrupt status as it reads it, so the requestForStop flag
            // is what keeps the stop request visible.
            while (!interrupted() && !requestForStop) {
                counter++;
                fireCounterChanged();
                sleep(100);
            }
        } catch (InterruptedException ex) {
            System.out.println("run: thread interrupted!");
        } catch (Exception ex) {
            System.out.println(ex.toString());
        }
        System.out.println("run: exit");
    }

    public synchronized void requestForStop() {
        System.out.println("requestForStop: entry");

        // Only the first call sets the flag and interrupts; later calls print just the entry line.
        if (!requestForStop) {
            requestForStop = true;
            this.interrupt();
            System.out.println("requestForStop: exit");
        }
    }
}
