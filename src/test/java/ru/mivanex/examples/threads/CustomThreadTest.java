/*
 * Starts a CustomThread on a fresh label and waits up to 5 s for the label to show a number of at
 * least 1. It then asks the thread to stop and expects it to end within 2 s.
 */
package ru.mivanex.examples.threads;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class CustomThreadTest {

    @Test
    void countsIntoItsLabelUntilRequestForStop() throws Exception {
        JLabel label = new JLabel();
        CustomThread thread = new CustomThread(label);
        thread.start();
        long end = System.currentTimeMillis() + 5000;
        while (label.getText().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(Integer.parseInt(label.getText()) >= 1);

        thread.requestForStop();
        thread.join(2000);
        assertFalse(thread.isAlive());
        // A second stop request after the thread has ended must not throw, or the test fails.
        thread.requestForStop();
    }
}
