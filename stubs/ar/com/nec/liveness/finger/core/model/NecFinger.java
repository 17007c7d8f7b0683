/*
 * Stand-in for the finger-liveness SDK (a vendor SDK no registry serves): one captured finger, its template (WSQ, Base64).
 */
package ar.com.nec.liveness.finger.core.model;

public class NecFinger {
    private final String template;

    public NecFinger(String template) {
        this.template = template;
    }

    public String getTemplate() {
        return template;
    }
}
