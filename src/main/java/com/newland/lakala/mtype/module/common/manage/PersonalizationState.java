/*
 * Version capability state, either default or personalized.
 */
package com.newland.lakala.mtype.module.common.manage;

/**
 * 版本能力
 * 
 */
public enum PersonalizationState {
	DEFAULT,

	PERSONALIZATION
}
