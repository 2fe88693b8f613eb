/*
 * An IntegerSerializer whose length is set to 2 bytes at construction.
 */
package com.newland.lakala.me.cmd.serializer;

/**
 * 最多两个字节的的整数序列化器
 */
public class Integer2Serializer extends IntegerSerializer {

	public Integer2Serializer() {
		super.setLen(2);
	}
}
