/*
 * Base for EMV data objects: subclasses declare tagged fields with EmvTagDefined, and any other
 * tag/value pairs go into a private TLV package created per instance. getRelativeTags reads the
 * annotations of the runtime class by reflection. The external methods only touch the TLV package.
 */
package com.newland.lakala.mtype.module.common.emv;

import com.newland.lakala.mtype.tlv.TLVPackage;
import com.newland.lakala.mtype.util.ISOUtils;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * EMV 报文对象（PBOC数据交换载体）<br>
 * 除已定义的字段外，可通过扩展元素存取额外的报文内容
 */
public abstract class AbstractEmvPackage{

	private TLVPackage externalPackage = ISOUtils.newTlvPackage();

	public byte[] getExternal(int tag) {
		return externalPackage.getValue(tag);
	}

	public TLVPackage getExternalPackage() {
		return externalPackage;
	}

	/**
	 * 该包对象通过{@link EmvTagDefined}已定义的tag集合
	 * 
	 * @return tag集合
	 */
	public Set<Integer> getRelativeTags() {
		return getRelativeTags(this.getClass());
	}

	/**
	 * 删除扩展元素
	 * 
	 * @param tag
	 *            the tag ref to remove
	 */
	public void removeExternal(int tag) {
		externalPackage.deleteByTag(tag);
	}

	/**
	 * 设置扩展元素
	 * 
	 * @param tag
	 *            the tag ref
	 * @param value
	 *            字节值
	 */
	public void setExternal(int tag, byte[] value) {
		externalPackage.append(tag, value);
	}


	public static Set<Integer> getRelativeTags(
			Class<? extends AbstractEmvPackage> class1) {
		Set<Integer> tags = new HashSet<Integer>();
		// getDeclaredFields sees only fields declared by this exact class, so tags on superclass
		// fields are not collected.
		Field[] fields = class1.getDeclaredFields();
		for (Field field : fields) {
			EmvTagDefined define = field.getAnnotation(EmvTagDefined.class);
			if (define == null) {
				continue;
			}
			// A HashSet drops duplicates, so two fields sharing one tag count once.
			tags.add(define.tag());
		}
		return tags;
	}

}
