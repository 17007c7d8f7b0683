/*
 * Stand-in for the app-store in-app review service (the review prompt of the store's library).
 * No store runs on the host: asking for the review flow does nothing.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.utils.review;

import android.app.Activity;
import android.content.Context;

public class ApiReview {

    public ApiReview(Context context, Activity activity) {
    }

    public void requestReviewInfoFlow() {
    }
}
