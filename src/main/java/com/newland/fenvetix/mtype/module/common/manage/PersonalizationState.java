package com.newland.fenvetix.mtype.module.common.manage;

/**
 * 版本能力
 * 
 */
public enum PersonalizationState {
	/**
	 * Reordering these constants changes their ordinal() values.
	 */
	DEFAULT,

	PERSONALIZATION
}
