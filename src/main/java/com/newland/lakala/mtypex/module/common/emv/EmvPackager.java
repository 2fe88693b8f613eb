package com.newland.lakala.mtypex.module.common.emv;

import com.newland.lakala.mtype.module.common.emv.AbstractEmvPackage;
import com.newland.lakala.mtype.module.common.emv.EmvTagRef;

import java.util.Map;

/**
 * EMV相关数据打包
 */
public interface EmvPackager {

	/**
	 * 要将目标对象T的信息打包为TLV串码
	 * @param <T>
	 * @param source
	 * @return
	 */
	public <T extends AbstractEmvPackage> byte[] pack(T source);

	/**
	 * 要将目标串码TLV解析为T对象
	 * @param <T>
	 * @param source
	 * @param target
	 * @return
	 */
	public <T extends AbstractEmvPackage> T unpack(byte[] source, Class<T> target);
	
	/**
	 * 获取支持标签集合
	 * @return
	 */
	public Map<Integer, EmvTagRef> getSupportTagMapping();
	
}
