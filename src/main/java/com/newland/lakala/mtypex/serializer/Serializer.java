/*
 * Contract for turning an object into bytes and back from part of a byte buffer.
 */
package com.newland.lakala.mtypex.serializer;

public interface Serializer {
	public byte[] pack(Object obj) throws Exception;
	
	public Object unpack(byte[] data,int startPos,int dataLen) throws Exception;
}
