/*
 * Hooks field injection into the fragment lifecycle. init registers an Application callback that,
 * for each FragmentActivity created afterwards, registers a fragment callback on its support
 * FragmentManager. When an Injectable fragment is about to attach, inject sets its factory fields
 * from the AppComponent. init must run before the first activity is created, because activities
 * created earlier are never hooked.
 */
package pe.gob.sellarel.contribuyente.servicio.persona.natural.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;

import javax.inject.Inject;

/**
 * Fills the @Inject fields of every Injectable fragment when it attaches, in any activity of the
 * app. The fragments inject only the ViewModel factory.
 */
public final class AppInjector {

    private AppInjector() {
    }

    public static void init(Application application, AppComponent appComponent) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                // Plain Activity instances have no support FragmentManager and are skipped; the
                // true flag passed below makes fragments nested in child managers report here too.
                if (activity instanceof FragmentActivity) {
                    ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                            new FragmentManager.FragmentLifecycleCallbacks() {
                                @Override
                                public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
                                    // Pre-attach fires before the fragment's onAttach, so the
                                    // factory is set before any of the fragment's own lifecycle
                                    // code can read it.
                                    if (f instanceof Injectable) {
                                        inject(f, appComponent);
                                    }
                                }
                            }, true);
                }
            }

            // The remaining callbacks are empty; the interface declares them abstract.
            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    /** Sets each @Inject ViewModelProvider.Factory field of the fragment and its superclasses. */
    public static void inject(Object target, AppComponent appComponent) {
        // Walks from the concrete class up to, but not including, Object. For a fragment B
        // extending A where only A declares the field, B is scanned first, then A, and A's field
        // is set. target must not be null.
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // The declared type must be exactly ViewModelProvider.Factory, so a field typed as
                // a subtype, or any other @Inject field, is left untouched.
                if (field.isAnnotationPresent(Inject.class) && field.getType() == ViewModelProvider.Factory.class) {
                    try {
                        // Lets private fields be written; each matching field gets its own
                        // viewModelFactory() call.
                        field.setAccessible(true);
                        field.set(target, appComponent.viewModelFactory());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException("cannot inject " + field, e);
                    }
                }
            }
        }
    }
}
