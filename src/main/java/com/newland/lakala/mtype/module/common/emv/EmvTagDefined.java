/*
 * Field annotation giving the EMV tag a field carries. Runtime retention lets getRelativeTags read
 * it by reflection.
 */
package com.newland.lakala.mtype.module.common.emv;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = { ElementType.FIELD })
public @interface EmvTagDefined {

	/**
	 * TAG值定义，由{@link AbstractEmvPackage#getRelativeTags()}收集
	 * 
	 * @return int
	 */
	int tag();
	
}
