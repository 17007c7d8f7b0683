/*
 * Turns a blocking query into a LiveData that already carries its answer.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.declaracionrentaanual.features.listas;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.function.Function;

/**
 * A read of the local store in the way LisCas514Repository reads it: the query runs on the
 * serial AsyncTask executor after the writes queued before it, the caller waits for it, and its
 * answer is posted before the LiveData is returned (so it arrives before a screen change queued
 * afterwards).
 */
public final class ConsultaLocal {

    private ConsultaLocal() {
    }

    /**
     * Blocks the calling thread until the query finishes, so a slow query stalls the UI when
     * called from the main thread. respuesta then runs on the caller's thread, and any exception
     * it throws reaches the caller.
     */
    public static <E, T> LiveData<T> consultar(Callable<E> consulta, Function<E, T> respuesta) {
        MutableLiveData<T> data = new MutableLiveData<>();
        FutureTask<E> tarea = new FutureTask<>(consulta);
        AsyncTask.SERIAL_EXECUTOR.execute(tarea);
        try {
            data.postValue(respuesta.apply(tarea.get()));
        } catch (ExecutionException | InterruptedException e) {
            // If the query fails or the wait is interrupted, nothing is posted, and observers of
            // the returned LiveData are never called.
            e.printStackTrace();
        }
        return data;
    }
}
