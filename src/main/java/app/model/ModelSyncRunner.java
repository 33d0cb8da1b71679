/*
 * Submits the analytics startup task to the SDK executor while holding the ModelInitLock class
 * monitor, skipping the work when CrashShield has flagged ModelManager or the lock class. Failures
 * go to CrashShield instead of escaping the runnable.
 */
package app.model;

import com.facebook.appevents.ml.ModelManager;

import ml.ModelInitLock;

import app.services.StartupTask;

import crash.CrashShield;

import sdk.ExecutorHolder;

public final class ModelSyncRunner implements Runnable {
    public static final ModelSyncRunner instance = new ModelSyncRunner();

    public final void run() {
        ModelManager modelManager = ModelManager.a;
        if (!CrashShield.isCrashing(ModelManager.class)) {
            try {
                ModelInitLock modelInitLock = ModelInitLock.INSTANCE;
                Class<ModelInitLock> lockClass = ModelInitLock.class;
                // The monitor is held only while the task is submitted; the task itself runs later
                // on the executor, outside this lock.
                synchronized (lockClass) {
                    if (!CrashShield.isCrashing(lockClass)) {
                        try {
                            ExecutorHolder executorHolder = ExecutorHolder.INSTANCE;
                            ExecutorHolder.getExecutor().execute(StartupTask.ANALYTICS_INIT);
                        } catch (Throwable th) {
                            // Errors from submission, such as a RejectedExecutionException, are
                            // attributed to the lock class.
                            CrashShield.handleThrowable(th, lockClass);
                        }
                    }
                }
            } catch (Throwable th) {
                CrashShield.handleThrowable(th, ModelManager.class);
            }
        }
    }
}
