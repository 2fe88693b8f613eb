/*
 * Passes elements between threads in FIFO order, guarded by the queue's own monitor. poll waits
 * for an element up to a timeout, and offer waits while the queue holds capacity elements. Each
 * successful poll or offer calls notify, which wakes one thread waiting on this monitor; that
 * thread may be a consumer or a producer.
 */
package app.logqueue;

import java.util.LinkedList;
import java.util.Queue;

/**	同步队列，用于多线程间传递数据。
 *  和|Java.util.Queue|+Synchronized代码块实现类似功能的区别在于，它的读取具有超时失败机制，因此读取不会永远阻塞。<br>
 *
 *	<p>使用了泛型<notice>(Generic Type)</notice>设计，内部元素类型使用泛型(T)标注。<br>
 *	
 */  
public class SyncQueue<T>
{
    public Queue<T> items = new LinkedList<T>();
    /**
     * With the default of Integer.MAX_VALUE, offer blocks only once that many elements are queued.
     */
    public int capacity = Integer.MAX_VALUE;
    
    /**	清空队列。<br>
     */
    public synchronized void clear()
    {
        items.clear();
    }
    
    /**	从队列头读取并移除一个元素，设置读取超时时间(毫秒)。<br>
     *
     *	@param timeoutMillis - 读取超时时间(毫秒)<br>
     *  @return T - 队列头的元素<br>
     */
    public synchronized T poll(long timeoutMillis)
    {
        while(items.size() <= 0)
        {
            try
            {
                long startTimeMillis = System.currentTimeMillis();
                // The timeout is checked per wait: with 500, a wake after 200 ms on a still-empty
                // queue starts another wait of up to 500 ms.
                wait(timeoutMillis);
                long endTimeMillis = System.currentTimeMillis();
                
                if(endTimeMillis - startTimeMillis >= timeoutMillis)
                {
                    return null;
                }
            }
            catch(InterruptedException e)
            {
                // Interruption ends the waiting; the check below then returns null if nothing
                // arrived.
                break;
            }
        }
        
        if(items.size() <= 0)
        {
            return null;
        }
        
        T item = items.poll();
        
        notify();
        
        return item;
    }
    
    /**	添加元素到队列尾，如果队列元素已到达容量限制值，则直到有线程调用了|poll()|方法，
     *  这种情况发生将调用线程挂起，然后在该|poll()|方法方法中释放挂起的线程。
     *  调用|poll()|方法后，也可能已经有其它线程再次调用了|offer()|添加了新元素，从而导致队列再次满，继而重复上面的过程。
     *  重复的过程直到有新元素被成功添加，或者直到线程被中断，否则将一直持续。
     *
     *	@param item - 添加的元素<br>
     */
    public boolean offer(T item)
    {
        synchronized (this)
        {
        	while(items.size() >= capacity)
        	{
	            try
	            {
	                long startTimeMillis = System.currentTimeMillis();
	                // Waits with no practical limit, until a poll notifies or the thread is
	                // interrupted.
	                this.wait(Long.MAX_VALUE);
	                long endTimeMillis = System.currentTimeMillis();
	                
	                if(endTimeMillis - startTimeMillis >= Long.MAX_VALUE)
	                {
	                    return false;
	                }
	            }
	            catch(InterruptedException e)
	            {
	                break;
	            }
        	}
            
            if(items.size() >= capacity)
            {
                return false;
            }
            
            items.offer(item);
            
            this.notify();
            return true;
        }
    }
}
