/*
 * An IntegerSerializer whose length is set to 4 bytes at construction.
 */
package com.newland.lakala.me.cmd.serializer;

/**
 * 最多四个字节的的整数序列化器
 */
public class Integer4Serializer extends IntegerSerializer {
	public Integer4Serializer() {
		super.setLen(4);
	}
}
