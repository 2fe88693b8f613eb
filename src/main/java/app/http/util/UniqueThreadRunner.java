/*
 * Runs at most one live thread per string key through a shared singleton map. startUniqueThread
 * starts a new thread only when the key has no thread or its thread has terminated. A daemon timer
 * task prunes terminated entries every minute, and both lock the singleton's map.
 */
package app.http.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class UniqueThreadRunner {
        /**
         * Started threads by key.
         */
        public Map<String, Thread> threadsByKey;

        public static UniqueThreadRunner instance = new UniqueThreadRunner();

        public TimerTask cleanupTask;
        {
            // Instance initializers run before the constructor body, so cleanupTask and
            // cleanupTimer exist by the time the constructor schedules the task.
            cleanupTask = new TimerTask() {
                @Override
                public void run() {
                    synchronized (instance.threadsByKey) {
                        Iterator <Map.Entry<String, Thread> >
                                entryIterator = threadsByKey.entrySet().iterator();

                        while (entryIterator.hasNext()) {
                            Map.Entry<String, Thread> next = entryIterator.next();
                            Thread entryThread = next.getValue();
                            if ((entryThread != null) &&
                                    (entryThread.getState() == Thread.State.TERMINATED)) {
                                entryIterator.remove();
                            }
                        }
                    }
                }
            };
        }
        public Timer cleanupTimer;
        {
            // A daemon timer, so its thread does not keep the JVM alive.
            cleanupTimer = new Timer(true);
        }


        public UniqueThreadRunner(){
            threadsByKey = new HashMap< String, Thread >();
            // The first cleanup runs after one second, then every 60 seconds.
            cleanupTimer.schedule(cleanupTask, 1000, 60000);
        }

        public static boolean startUniqueThread(String key, Runnable runnable){
            boolean lockAcquired;
            // The thread is built before the lock is taken and is simply dropped when the key is
            // busy.
            Thread thread = new Thread(runnable);

            synchronized(instance.threadsByKey){
                Thread thread2 = instance.threadsByKey.get(key);
                if(thread2 == null || thread2.getState() == Thread.State.TERMINATED){
                    instance.threadsByKey.put(key, thread);
                    try{
                        thread.start();
                        lockAcquired = true;
                    }catch (Exception e){
                        // If start throws, the entry is removed so the key is free again, and
                        // false is returned.
                        instance.threadsByKey.remove(key);
                        lockAcquired = false;
                    }
                }else{
                    lockAcquired = false;
                }
            }
            return lockAcquired;
        }

        @Override
        public void finalize() throws Throwable{
            cleanupTimer.cancel();
            super.finalize();
        }
    }
