/*
 * An IntegerSerializer whose length is set to 8 bytes at construction.
 */
package com.newland.lakala.me.cmd.serializer;

/**
 * 最多八个字节的的整数序列化器
 */
public class Integer8Serializer extends IntegerSerializer {
	public Integer8Serializer() {
		super.setLen(8);
	}
}
