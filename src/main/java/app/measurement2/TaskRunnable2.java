/*
 * Runnable with five behaviours selected by mode, with owner and payload cast to the types each
 * mode expects. Mode 0 clears a conditional user property from a Bundle, mode 1 prepares and
 * refreshes a ServiceContext, mode 2 passes an AssetPackState to b_2.d, and mode 3 removes a task
 * listener. The PostHandler constructor sets mode 4, whose payload is a fresh PostQueue: publish
 * enqueues a post and submits this runnable, and each run delivers one post.
 */
package app.measurement2;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.measurement.internal.zzat;
import com.google.android.gms.measurement.internal.zzkv;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.b_2;
import events.PendingPost;
import events.PostHandler;
import events.PostQueue;
import events.PostType;
import listeners.ListenerRegistry;
import listeners.Registration;
import tasks.CanceledCallback;
import tasks.TaskListener;

public final class TaskRunnable2 implements Runnable {
    /**
     * Any value above 3 reaches the default branch, so only the PostHandler constructor's 4 should
     * be used there.
     */
    public final int mode;
    public final Object payload;
    public final Object owner;
    
       
    public TaskRunnable2(b_2 payload, AssetPackState owner) {
        mode = 2;
        this.payload = payload;
        this.owner = owner;
    }
    
    
        
    public TaskRunnable2(PostHandler owner) {
        mode = 4;
        this.owner = owner;
        this.payload = new PostQueue();
    }

    /**
     * Callers choose mode 0, 1 or 3 here and must pass owner and payload of the matching types.
     */
    public TaskRunnable2(Object owner, Object payload, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }
    
    
    /**
     * The post is enqueued before execute, so the run that execute starts finds it; one enqueue
     * per submission keeps queue size and pending runs equal.
     */
    public final void publish(PostType type, Object payload) {
        PendingPost pending = PendingPost.obtain(type, payload);
        ((PostQueue) this.payload).enqueue(pending);
        PostHandler handler = ((PostHandler) owner);
        handler.executor.execute(this);
    }

    @Override
    public final void run() {
        switch(mode) {
            case 0:
                {
                    DeferredLinkHandler handler = (DeferredLinkHandler) owner;
                    Bundle bundle = (Bundle) payload;
                    // The worker-thread and initialization checks come before the Bundle is read.
                    handler.checkOnWorkerThread();
                    handler.checkInitialized();
                    Preconditions.checkNotNull(bundle);
                    String name = bundle.getString("name");
                    // A missing or empty "name" throws instead of clearing nothing.
                    Preconditions.checkNotEmpty(name);
                    // When measurement is disabled only a log line is written and no property is
                    // sent.
                    if (!handler.service.isEnabled()) {
                        android.support.v4.media.a_2.l(handler.service,
                                "Conditional property not cleared since app measurement is disabled");
                    } else {
                        // The property is built with timestamp 0 and a null value, the form sent
                        // here to clear it.
                        zzkv property = new zzkv(name, 0L, null, "");
                        zzat expiredEvent;
                        try {
                            expiredEvent = handler.service.getUtils()
                                    .createEvent(bundle.getString("app_id"), bundle.getString("expired_event_name"),
                                    bundle.getBundle("expired_event_params"), "", bundle.getLong("creation_timestamp"), true);
                        } catch (IllegalArgumentException e) {
                            // If the expired event cannot be created, nothing is sent and no error
                            // is logged.
                            return;
                        }
                        // Every other field is copied from the Bundle; absent long keys read as 0
                        // and an absent "active" as false.
                        zzab conditional = new zzab(bundle.getString("app_id"), "", property, bundle.getLong("creation_timestamp"),
                                bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null,
                                bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), expiredEvent);
                        handler.service.getServiceClient().sendConditionalProperty(conditional);
                    }
                    return;
                }
            case 1:         
                // prepare runs before refresh on the same ServiceContext.
                ServiceContext.prepare((ServiceContext) owner);
                ((ServiceContext) owner).refresh();
                break;
            case 2:
                 ((b_2) payload).d((AssetPackState) owner);
                 break;

            case 3:
                // The callback's lock is taken first and the registry's lock inside it; other code
                // locking both should keep this order.
                synchronized (CanceledCallback.getLock((CanceledCallback) owner)) {
                  CanceledCallback callback = (CanceledCallback) owner;
                  // With no listener stored, the run does nothing.
                  if (CanceledCallback.getListener(callback) != null) {
                    Registration registration = (Registration) CanceledCallback.getListener(callback);
                    ListenerRegistry registry = registration.registry;
                    TaskListener listener = registration.listener;
                    synchronized (registry.lock) {
                      registry.listeners.remove(listener);
                    }
                  }
                  return;
               }
               
           default:        
                // Each run takes exactly one post; an empty queue means a run without a matching
                // publish and throws IllegalStateException.
                PendingPost pending = ((PostQueue) payload).poll();
                if (pending == null) {
                    IllegalStateException e = new IllegalStateException("No pending post available");
                    throw e;
                }
                ((PostHandler) owner).deliver(pending);
        }
    }
}
