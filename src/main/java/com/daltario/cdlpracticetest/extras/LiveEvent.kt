package com.daltario.cdlpracticetest.extras

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 *
 * LiveData Event
 *
 * LiveEvent
 *
 * A lifecycle-aware observable that sends only new updates after subscription, used for events like
 * navigation and Snackbar messages.
 *
 * This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. This LiveData only calls the observable if there's an
 * explicit call to setValue() or call().
 */
class LiveEvent<T> : MutableLiveData<T>() {

    /**
     * One per observe call, registered with that call's owner, so it follows the owner's lifecycle
     * and LiveData drops it when the owner is destroyed. pending is set by setValue and cleared by
     * the first delivery. A repeat delivery of the same value, such as after rotation, is then
     * dropped.
     */
    private class PendingObserver<T>(val observer: Observer<in T>) : Observer<T> {
        val pending = AtomicBoolean(false)

        override fun onChanged(value: T) {
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }
    }

    private val observers: MutableSet<PendingObserver<T>> = mutableSetOf()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val pendingObserver = PendingObserver(observer)
        observers.add(pendingObserver)
        super.observe(owner, pendingObserver)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        // LiveData removes each of this owner's observers through removeObserver.
        super.removeObservers(owner)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // LiveData passes the registered PendingObserver; a caller passes its own observer.
        val pendingObserver = observers.firstOrNull { it === observer || it.observer === observer }
        if (pendingObserver == null) return super.removeObserver(observer)
        observers.remove(pendingObserver)
        super.removeObserver(pendingObserver)
    }

    @MainThread
    override fun setValue(t: T?) {
        observers.forEach { it.pending.set(true) }
        super.setValue(t)
    }

    @MainThread
    fun call() {
        // Fires an event that carries no payload; observers receive null.
        value = null
    }
}
