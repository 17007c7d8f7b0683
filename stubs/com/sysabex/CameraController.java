package com.sysabex;

/**
 * Stand-in for the camera of a capture session: stopping it stops the session.
 */
public class CameraController {
    private final CaptureSession session;

    public CameraController(CaptureSession session) {
        this.session = session;
    }

    public void stop() {
        if (session != null) {
            session.stop();
        }
    }
}
