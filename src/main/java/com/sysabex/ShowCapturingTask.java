/*
 * Posted by FrameTask once a frame is good to capture, this prepares the capture, shows the
 * capturing message if a listener exists, and sets the countdown to zero.
 */
package com.sysabex;

final class ShowCapturingTask implements Runnable {
    private FrameTask task;

    ShowCapturingTask(FrameTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.captureView.prepareCapture();
        if (task.captureView.captureListener != null) {
            task.captureView.captureListener.showMessage(R.string.id_capturing, false);
        }
        task.captureView.showCountdown(0);
    }
}
