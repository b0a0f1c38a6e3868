/*
 * Plays two callback roles with one held object: onSuccess passes a task result to target as a
 * Function1, and create returns target itself whatever the container. Neither method reads kind,
 * so the role depends only on where the instance is registered.
 */
package adapters;

import app.di.ComponentFactory;

import com.google.android.gms.tasks.OnSuccessListener;

import core.RestrictedContainer;

import kotlin.jvm.functions.Function1;

/**
 * kind 3 is a task success listener that hands the result to a Function1; kind 6 is a
 * component factory that always returns the same instance.
 */
public final class CallbackAdapter implements ComponentFactory, OnSuccessListener {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        ((Function1) target).invoke(result);
    }

    @Override
    public final Object create(RestrictedContainer container) {
        return target;
    }
}
