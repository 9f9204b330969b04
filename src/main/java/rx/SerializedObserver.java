package rx;

import bi.t_2;

import d7.bp0;

import ei.c_2;

import ui.d_2;

/**
 * Serializes calls arriving from several threads onto o. Only one thread emits at a time; others
 * queue into bp0, and the emitting thread drains the queue.
 */
public final class SerializedObserver<T> implements t_2<T>, c_2 {
    public final t_2<? super T> o;
    public c_2 s;
    public boolean emitting;
    public bp0 queue;
    public volatile boolean terminated;

    public SerializedObserver(t_2<? super T> o) {
        this.o = o;
    }

    @Override
    public void d(c_2 d) {
        if (gi.c_2.l(this.s, d)) {
            this.s = d;
            this.o.d(this);
        }
    }

    @Override
    public void e(T t) {
        // Fast unlocked read of the volatile flag; it is checked again under the lock.
        if (this.terminated) {
            return;
        }
        // A null item cancels upstream and is reported as an error instead of being delivered.
        if (t == null) {
            this.s.f();
            c(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (this.terminated) {
                return;
            }
            // Another thread is delivering: queue the item and leave it for that thread to drain.
            if (this.emitting) {
                bp0 bp0Var = this.queue;
                if (bp0Var == null) {
                    bp0Var = new bp0(4, 3);
                    this.queue = bp0Var;
                }
                bp0Var.a(t);
                return;
            }
            this.emitting = true;
        }
        this.o.e(t);
        // Take the whole queue under the lock and deliver outside it, repeating until none is
        // left. emitting is cleared only when the queue is found null under the lock, so no queued
        // item is stranded.
        boolean stopped;
        do {
            bp0 bp0Var2;
            synchronized (this) {
                bp0Var2 = this.queue;
                stopped = false;
                if (bp0Var2 == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            t_2<? super T> observer = this.o;
            Object[] array = (Object[]) bp0Var2.a;
            int capacity = bp0Var2.c;
            drain:
            while (array != null) {
                for (int index = 0; index < capacity; index++) {
                    Object item = array[index];
                    // A null slot marks the end of the items in this chunk.
                    if (item == null) {
                        break;
                    }
                    boolean terminal;
                    if (item == d_2.COMPLETE) {
                        observer.b();
                        terminal = true;
                    } else if (!(item instanceof d_2.b_2)) {
                        if (item instanceof d_2.a_2) {
                            d_2.a_2 notification = (d_2.a_2) item;
                            observer.d(null);
                        } else {
                            observer.e((T) item);
                        }
                        terminal = false;
                    } else {
                        observer.c(((d_2.b_2) item).e);
                        terminal = true;
                    }
                    // After a terminal notification the drain stops and emitting stays true, so no
                    // later drain starts.
                    if (terminal) {
                        stopped = true;
                        break drain;
                    }
                }
                // the slot after the last element links to the next chunk
                array = (Object[]) array[capacity];
            }
        } while (!stopped);
    }

    @Override
    public void c(Throwable th) {
        // After termination, errors go to xi.a_2.b instead of o.
        if (this.terminated) {
            xi.a_2.b(th);
            return;
        }
        boolean reportOnly;
        synchronized (this) {
            if (this.terminated) {
                reportOnly = true;
            } else {
                // terminated is set at once, so e and b calls made while the queue drains are
                // dropped.
                if (this.emitting) {
                    this.terminated = true;
                    bp0 bp0Var = this.queue;
                    if (bp0Var == null) {
                        bp0Var = new bp0(4, 3);
                        this.queue = bp0Var;
                    }
                    // the error takes the first queued slot
                    ((Object[]) bp0Var.a)[0] = new d_2.b_2(th);
                    return;
                }
                // emitting stays true from here on, so no other call can deliver to o after the
                // error.
                this.terminated = true;
                this.emitting = true;
                reportOnly = false;
            }
        }
        if (reportOnly) {
            xi.a_2.b(th);
            return;
        }
        this.o.c(th);
    }

    @Override
    public void b() {
        if (this.terminated) {
            return;
        }
        synchronized (this) {
            if (this.terminated) {
                return;
            }
            if (this.emitting) {
                bp0 bp0Var = this.queue;
                if (bp0Var == null) {
                    bp0Var = new bp0(4, 3);
                    this.queue = bp0Var;
                }
                bp0Var.a(d_2.COMPLETE);
                return;
            }
            this.terminated = true;
            this.emitting = true;
        }
        this.o.b();
    }

    @Override
    public void f() {
        // s is set only in d, so f and h need d to have been called first.
        this.s.f();
    }

    @Override
    public boolean h() {
        return this.s.h();
    }
}
