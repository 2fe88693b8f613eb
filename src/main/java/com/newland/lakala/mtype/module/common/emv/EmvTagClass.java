/*
 * Class of an EMV tag: universal, application, context-specific or private.
 */
package com.newland.lakala.mtype.module.common.emv;

/**
 * EMV tag类型
 */
public enum EmvTagClass {

	UNIVERSAL, APPLICATION, CONTEXT_SPECIFIC, PRIVATE;

}
