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
     * Set by setValue and cleared by the first delivery. A repeat delivery of the same value, such
     * as after rotation, is then dropped.
     */
    private val pending = AtomicBoolean(false)
    private val observers: MutableSet<Observer<in T>> = mutableSetOf()

    private val internalObserver = Observer<T> {
        // Only one dispatch happens per set, and every collected observer gets the value in that
        // one pass.
        if (pending.compareAndSet(true, false)) {
            observers.forEach { observer -> observer.onChanged(it) }
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        observers.add(observer)
        // hasObservers() counts only internalObserver, so it is registered just once, with the
        // first owner. Later observers only join the set.
        if (!hasObservers()) super.observe(owner, internalObserver)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        observers.clear()
        super.removeObservers(owner)
    }

    override fun removeObserver(observer: Observer<in T>) {
        observers.remove(observer)
        super.removeObserver(observer)
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    @MainThread
    fun call() {
        // Fires an event that carries no payload; observers receive null.
        value = null
    }
}
