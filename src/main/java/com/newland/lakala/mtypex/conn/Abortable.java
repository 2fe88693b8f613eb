package com.newland.lakala.mtypex.conn;

/**
 * 指令可终止的接口<br>
 * 
 * 实现者需要定义此指令的终止逻辑
 *
 */
public interface Abortable {
    
    /**
     * 终止指令
     */
    void abort();
}
